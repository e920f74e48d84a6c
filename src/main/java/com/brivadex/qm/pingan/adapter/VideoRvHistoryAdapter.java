/*
 * Shows history entries, one row each, with the update time as text, the title and a cover image,
 * and opens VideoOneActivity for the entry's info id when a row is tapped. update replaces the
 * list and redraws, and a null list gives zero rows. Rows without a cover or without an info id
 * are reset on bind, so a recycled row keeps no image or tap action from an earlier entry.
 */
package com.brivadex.qm.pingan.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.brivadex.qm.R;
import com.brivadex.qm.pingan.bean.HistoryBean;
import com.brivadex.qm.pingan.ui.VideoOneActivity;
import com.brivadex.qm.util.CornerTransform;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.DisplayUtil;

import java.util.List;

public class VideoRvHistoryAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<HistoryBean> historyList;
    CornerTransform transformation;

    public VideoRvHistoryAdapter(Context context) {
        mContext = context;
        transformation = new CornerTransform(mContext, DisplayUtil.dp2Pix(mContext, 10));
        transformation.setExceptCorner(false, false, false, false);
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void update(List<HistoryBean> list) {
        this.historyList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingan_history, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Relies on getItemCount matching the list size, so position is always a valid index.
        HistoryBean bean = historyList.get(position);
        ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
        // DateTiemUtil.getTimeBefore turns the entry's update time into the text shown.
        articleViewHolder.createTimeView.setText(DateTiemUtil.getTimeBefore(bean.getUpdatedTime()));
        articleViewHolder.titleView.setText(bean.getTitle());
        if (bean.getCoverImage() != null) {
            Glide.with(mContext)
                    .load(bean.getCoverImage().getUrl())
                    .into(articleViewHolder.imageView);
        } else {
            // Cancels any load left from this holder's earlier binding before the image is
            // emptied.
            Glide.with(mContext).clear(articleViewHolder.imageView);
            articleViewHolder.imageView.setImageDrawable(null);
        }
        //跳到详情
        if (bean.getInfoId() != null) {
            articleViewHolder.layoutMain.setOnClickListener((view) -> {
                Intent intent = new Intent(mContext, VideoOneActivity.class);
                // The info id is passed under the key "id".
                intent.putExtra("id",bean.getInfoId());
                mContext.startActivity(intent);
            });
        } else {
            // Removes a listener left from an earlier bind, so rows without an info id do nothing
            // when tapped.
            articleViewHolder.layoutMain.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return getVideoCount();
    }

    private int getVideoCount() {
        return historyList == null ? 0 : historyList.size();
    }

    /**
     * 历史记录列表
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

        public ArticleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
