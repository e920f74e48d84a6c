/*
 * Shows articles in a list with no header row, so position p is article p directly. Each row uses
 * the small layout when the article type is "0" and the big layout otherwise. Binding fills the
 * update time, title and cover, opens the article page on tap when the article has content, and
 * hands the article to the share listener from the share icon. update replaces the list and
 * redraws all rows.
 */
package com.brivadex.qm.pingan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.pingan.bean.ArticleBean;
import com.brivadex.qm.util.CornerTransform;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.DisplayUtil;
import com.brivadex.qm.util.UniUtil;

import java.util.List;

public class ArticleRvResultAdapter extends RecyclerView.Adapter {

    List<ArticleBean> articleList;
    Context mContext;
    CornerTransform transformation;
    OnShareListener onShareListener;

    public ArticleRvResultAdapter(Context context,OnShareListener listener) {
        onShareListener=listener;
        mContext = context;
        float radius = DisplayUtil.dp2Pix(context, 10);
        transformation = new CornerTransform(context, radius);
        transformation.setExceptCorner(false, false, false, false);
    }


    public void update(List<ArticleBean> list) {
        articleList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is the small layout and 1 the big one, matching the values from getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingan_article_sm, parent, false);
            return new ArticleViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingan_article_big, parent, false);
            return new ArticleViewHolder(view);
        }


    }

    @Override
    public int getItemViewType(int position) {
        ArticleBean bean = articleList.get(position);
        // A null entry gets the big layout.
        return bean != null && "0".equals(bean.getArticleType()) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleBean bean = articleList.get(position);
        if (bean == null) {
            return;
        }
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        viewHolder.createTimeView.setText(DateTiemUtil.getTimeBefore(bean.getUpdatedTime()));
        viewHolder.titleView.setText(bean.getTitle());
        // Clearing the image when there is no cover stops a recycled row from showing the previous
        // article's picture.
        if (bean.getCoverImage() != null) {
            Glide.with(mContext).load(bean.getCoverImage().getUrl()).into(viewHolder.imageView);
        } else {
            Glide.with(mContext).clear(viewHolder.imageView);
        }
        // Only articles with content open on tap; the token and user id are read from DemoCache
        // when tapped.
        if (bean.getContent() != null) {
            viewHolder.layoutMain.setOnClickListener(v -> {
                UniUtil.openUniPage(mContext, "/pages/information/article?dataId=" + bean.getId() + "&token=" + DemoCache.getToken() + "&userId=" + DemoCache.getUserId());
            });
        } else {
            viewHolder.layoutMain.setOnClickListener(null);
        }
        // The share icon is wired for each non-null article, with or without content.
        viewHolder.shareView.setOnClickListener(v -> {
            onShareListener.onShare(bean);
        });
    }

    @Override
    public int getItemCount() {
        // A null article list counts as empty.
        return getVideoCount();
    }

    private int getVideoCount() {
        if (articleList == null) {
            return 0;
        } else {
            return articleList.size();
        }

    }


    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.layoutMain)
        LinearLayout layoutMain;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One holder class serves both layouts, so both must define these five ids.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView titleView;
        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.create_time)
        TextView createTimeView;
        @BindView(R.id.share_icon)
        ImageView shareView;
        @BindView(R.id.layoutMain)
        RelativeLayout layoutMain;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback that receives the bean of the article whose share icon was tapped.
     */
    public static interface OnShareListener {
        void onShare(ArticleBean bean);
    }


}
