/*
 * Shows a flat list of history entries, one row each, all in the same history layout. update
 * replaces the list and redraws all rows. Each row shows the entry's update time, title and cover,
 * and a tap opens the article page for the entry's info id when it has one.
 */
package com.brivadex.qm.pingan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.pingan.bean.HistoryBean;
import com.brivadex.qm.util.CornerTransform;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.DisplayUtil;
import com.brivadex.qm.util.UniUtil;

import java.util.List;

public class ArticleRvHistoryAdapter extends RecyclerView.Adapter {

    List<HistoryBean> historyList;
    Context mContext;
    CornerTransform transformation;

    public ArticleRvHistoryAdapter(Context context) {
        mContext = context;
        float radius = DisplayUtil.dp2Pix(context, 10);
        transformation = new CornerTransform(context, radius);
        transformation.setExceptCorner(false, false, false, false);
    }


    public void update(List<HistoryBean> list) {
        historyList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored because this adapter has a single layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingan_history, parent, false);
            return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions map one to one onto historyList, since there is no header row.
        HistoryBean bean = historyList.get(position);
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        viewHolder.createTimeView.setText(DateTiemUtil.getTimeBefore(bean.getUpdatedTime()));
        viewHolder.titleView.setText(bean.getTitle());
        // Clearing the image when there is no cover keeps a recycled row from showing the previous
        // entry's picture.
        if (bean.getCoverImage() != null) {
            Glide.with(mContext).load(bean.getCoverImage().getUrl()).into(viewHolder.imageView);
        } else {
            Glide.with(mContext).clear(viewHolder.imageView);
        }
        // The page is opened by the entry's info id; entries without one lose any click action
        // left on the recycled row.
        if (bean.getInfoId() != null) {
            viewHolder.layoutMain.setOnClickListener(v -> {
                UniUtil.openUniPage(mContext, "/pages/information/article?dataId=" + bean.getInfoId() + "&token=" + DemoCache.getToken()+"&userId="+DemoCache.getUserId());
            });
        } else {
            viewHolder.layoutMain.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null history list counts as empty.
        return getVideoCount();
    }

    private int getVideoCount() {
        if (historyList == null) {
            return 0;
        } else {
            return historyList.size();
        }

    }



    /**
     * Same fields as the article row holder, without the share icon.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView titleView;
        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.create_time)
        TextView createTimeView;
        @BindView(R.id.layoutMain)
        RelativeLayout layoutMain;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
