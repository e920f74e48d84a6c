/*
 * Shows a list of videos two per row in a RecyclerView, with one row holding a left slot and a
 * right slot. update swaps in the list and redraws, and getItemCount halves the list size,
 * rounding up. onBindViewHolder maps row position p to list indices 2p and 2p+1. For each slot it
 * fills the title, play count and duration and loads a rounded cover with Glide. A tap on a slot
 * opens VideoActivity with the page number and that video's absolute index.
 */
package com.brivadex.qm.pingan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.pingan.bean.VideoBean;
import com.brivadex.qm.pingan.ui.VideoActivity;
import com.brivadex.qm.pingan.ui.view.RoundTransform;
import com.brivadex.qm.util.CornerTransform;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.DisplayUtil;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

/**
 * Raw adapter type, so onBindViewHolder casts each holder to VideoViewHolder itself.
 */
public class VideoRvResultAdapter extends RecyclerView.Adapter {
    /**
     * Passed unchanged as the "currentPage" extra whenever a slot is tapped.
     */
    private int currentPage;// 当前是第几页数据
    /**
     * Null until update is called; rows are counted from it, and only its reference is kept.
     */
    List<VideoBean> videoList;
    Context mContext;
    CornerTransform transformation;
    OnShareListener onShareListener;

    public VideoRvResultAdapter(Context mContext, int currentPage, OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
        this.currentPage = currentPage;
        this.mContext = mContext;
        transformation = new CornerTransform(mContext, DisplayUtil.dp2Pix(mContext, 10.0F));
        transformation.setExceptCorner(false, false, false, false);
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change notice.
     */
    public void update(List<VideoBean> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    /**
     * One row with two video slots; suffix 1 is the left slot and suffix 2 is the right slot.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title1)
        TextView title1;
        @BindView(R.id.title2)
        TextView title2;
        @BindView(R.id.bgImg1)
        RoundedImageView bgImg1;
        @BindView(R.id.bgImg2)
        RoundedImageView bgImg2;
        @BindView(R.id.play_count1)
        TextView playCount1;
        @BindView(R.id.play_count2)
        TextView playCount2;
        @BindView(R.id.play_time1)
        TextView playTime1;
        @BindView(R.id.play_time2)
        TextView playTime2;
        @BindView(R.id.item_layout1)
        RelativeLayout itemLayout1;
        @BindView(R.id.item_layout2)
        RelativeLayout itemLayout2;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingan_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, leaving the row partly filled.
        try {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // Row 3 shows indices 6 and 7; row 0 shows 0 and 1.
            int index = position * 2;
            // Reused for the left item and then the right item.
            VideoBean videoBean;
            // 创建RequestOptions对象
            RequestOptions options = new RequestOptions();

            // 设置圆角半径
            options.centerCrop().transform(new RoundTransform(mContext, 6));
            // Holds for every row below getItemCount. For example, with 5 videos there are 3 rows,
            // and the largest index is 4, which is below 5.
            if (index < videoList.size()) {
                videoBean = videoList.get(index);
                // The tag stores the video's absolute position in videoList, not the row position.
                viewHolder.itemLayout1.setTag(index);
                viewHolder.title1.setText(videoBean.getTitle());
                // The play count is followed by a fixed text suffix.
                viewHolder.playCount1.setText(videoBean.getReadCount() + "次播放");
                viewHolder.playTime1.setText(DateTiemUtil.secondToTime(videoBean.getVideoDuration()));

                // The image source is tried in order: cover image URL, then the video URL, then
                // the default image.
                if (videoBean.getCoverImage() != null) {
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(videoBean.getCoverImage().getUrl()).MySelfGlideUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.default_video_img)
                            .error(R.mipmap.default_video_img)
                            .apply(options)
                            .into(viewHolder.bgImg1);
                } else {
                    if (videoBean.getVideo() != null) {
                        Glide.with(mContext)
                                .load(new MySelfGlideUrl(videoBean.getVideo().getUrl()).MySelfGlideUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.default_video_img)
                                .error(R.mipmap.default_video_img).apply(options)
                                .into(viewHolder.bgImg1);
                    } else {
                        // Clearing cancels any Glide load still pending from the holder's earlier
                        // use, so it cannot replace the default image set next.
                        Glide.with(mContext).clear(viewHolder.bgImg1);
                        viewHolder.bgImg1.setImageResource(R.mipmap.default_video_img);
                    }
                }

                // The lambda captures this slot's index, so VideoActivity gets the absolute list
                // position together with the page and a search-result flag.
                viewHolder.itemLayout1.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("currentPage", currentPage);
                    intent.putExtra("position", index);
                    intent.putExtra("fromSearchResult", true);
                    mContext.startActivity(intent);
                });
            }
            // With an odd list size, the last row has only a left item. For example, with 5
            // videos, row 2 gets nextIndex 5, which fails this check.
            int nextIndex = index + 1;
            if (nextIndex < videoList.size()) {
                videoBean = videoList.get(nextIndex);
                // A recycled holder may have had this slot hidden by an earlier bind, so it is
                // made visible again.
                viewHolder.itemLayout2.setVisibility(View.VISIBLE);
                viewHolder.itemLayout2.setTag(nextIndex);
                viewHolder.title2.setText(videoBean.getTitle());
                viewHolder.playCount2.setText(videoBean.getReadCount() + "次播放");
                viewHolder.playTime2.setText(DateTiemUtil.secondToTime(videoBean.getVideoDuration()));

                if (videoBean.getCoverImage() != null) {
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(videoBean.getCoverImage().getUrl()).MySelfGlideUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.default_video_img)
                            .error(R.mipmap.default_video_img)
                            .apply(options)
                            .into(viewHolder.bgImg2);
                } else {
                    if (videoBean.getVideo() != null) {
                        Glide.with(mContext)
                                .load(new MySelfGlideUrl(videoBean.getVideo().getUrl()).MySelfGlideUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.default_video_img)
                                .error(R.mipmap.default_video_img).apply(options)
                                .into(viewHolder.bgImg2);
                    } else {
                        // Same reason as the left slot: a stale pending load must not overwrite
                        // the default image.
                        Glide.with(mContext).clear(viewHolder.bgImg2);
                        viewHolder.bgImg2.setImageResource(R.mipmap.default_video_img);
                    }
                }

                // Captures nextIndex so the right slot opens its own video position.
                viewHolder.itemLayout2.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("currentPage", currentPage);
                    intent.putExtra("position", nextIndex);
                    intent.putExtra("fromSearchResult", true);
                    mContext.startActivity(intent);
                });
            } else {
                // INVISIBLE rather than GONE keeps the slot's space in the layout, so the left
                // item keeps its place.
                viewHolder.itemLayout2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Two videos per row, rounded up: 5 videos give 3 rows, 4 give 2, and 0 give 0.
        return (int) Math.ceil(getVideoCount() / 2.0);
    }

    private int getVideoCount() {
        // A null list counts as empty, so no row is bound before update runs.
        return videoList == null ? 0 : videoList.size();
    }

    public interface OnShareListener {
        void onShare(VideoBean item);
    }
}
