/*
 * Feeds a RecyclerView one banner row followed by video rows that show two videos side by side.
 * Position 0 is always the banner. Each later position p shows list entries (p-1)*2 and (p-1)*2+1,
 * and the row count rounds half the list size up, so an odd last video gets a row whose second
 * cell is hidden. update and updateBanner swap in new lists and redraw every row. Tapping a video
 * starts VideoActivity with the constructor's page number and the video's list index, and tapping
 * a banner passes its link to BannerLinkUtil.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BannerBean;
import com.brivadex.qm.booking.util.BannerLinkUtil;
import com.brivadex.qm.pingan.bean.VideoBean;
import com.brivadex.qm.pingan.ui.VideoActivity;
import com.brivadex.qm.util.ClickUtils;
import com.brivadex.qm.util.CornerTransform;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.DisplayUtil;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.List;

/**
 * Raw Adapter type, so onBindViewHolder casts each holder to the class that matches its view type.
 */
public class VideoRvAdapter extends RecyclerView.Adapter{
    Context mContext;
    /**
     * Null until update is called, and getVideoCount counts null as zero videos.
     */
    List<VideoBean> videoList;
    CornerTransform transformation;
    /**
     * May be null, in which case the banner row is created but setData binds nothing.
     */
    List<BannerBean> bannerList;
    /**
     * The banner row, which is counted even when no banner data has been set.
     */
    private static final int Default_Item_Count = 1;

    //类型
    private static final int Type_Banner = 0;//banner
    private static final int Type_VideoList = 1;//视频

    OnShareListener onShareListener;
    /**
     * Passed unchanged in every video click intent, together with the tapped index.
     */
    private int currentPage;

    public VideoRvAdapter(Context mContext, int currentPage, OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
        this.currentPage = currentPage;
        this.mContext = mContext;
        // Corner radius of 10 dp, converted to pixels for this screen; the transform is shared by
        // all banner images.
        transformation = new CornerTransform(mContext, DisplayUtil.dp2Pix(mContext, 10));
        transformation.setExceptCorner(false, false, false, false);
    }

    /**
     * Keeps the given list reference and redraws every row, banner included; a null list leaves
     * only the banner row.
     */
    public void update(List<VideoBean> list) {
        this.videoList = list;
        notifyDataSetChanged();
    }

    /**
     * Also redraws the video rows, because notifyDataSetChanged covers the whole adapter.
     */
    public void updateBanner(List<BannerBean> list) {
        this.bannerList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only Type_Banner or Type_VideoList, so one of the two branches
        // always runs.
        RecyclerView.ViewHolder holder = null;
        if (viewType == Type_Banner) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_banner, parent, false);
            // The parent's context is used by the holder for Glide and for banner link handling.
            holder = new BannerViewHolder(view, parent.getContext());
        } else if (viewType == Type_VideoList) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingan_video, parent, false);
            holder = new VideoViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and the row keeps whatever it showed before.
        try {
            if (getItemViewType(position) == Type_Banner) {
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                bannerViewHolder.setData();
            } else if (getItemViewType(position) == Type_VideoList) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                // Row p holds two list entries: position 1 gives index 0 (and 1), position 3 gives
                // index 4 (and 5).
                int index = (position - 1) * 2;
                // Keeps get within the list's bounds for the first cell.
                if (index < videoList.size()) {
                    VideoBean bean = videoList.get(index);
                    // The tag holds the list index of the video shown in this cell.
                    videoViewHolder.itemLayout1.setTag(index);
                    videoViewHolder.title1.setText(bean.getTitle());
                    videoViewHolder.playCount1.setText(bean.getReadCount() + "次播放");
                    videoViewHolder.playTime1.setText(DateTiemUtil.secondToTime(bean.getVideoDuration()));
                    // The cover image is preferred; the video's own URL is the fallback, and the
                    // default image shows when both are null.
                    if (bean.getCoverImage() != null) {//优先显示封面图
                        Object imgUrl = new MySelfGlideUrl(bean.getCoverImage().getUrl()).MySelfGlideUrl();
                        // RESOURCE caches the decoded image on disk; the default image shows while
                        // loading and when loading fails.
                        Glide.with(mContext)
                                .load(imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.default_video_img)
                                .error(R.mipmap.default_video_img)
                                .into(videoViewHolder.bgImg1);
                    } else if (bean.getVideo() != null) {
                        Object imgUrl = new MySelfGlideUrl(bean.getVideo().getUrl()).MySelfGlideUrl();
                        Glide.with(mContext)
                                .load(imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.default_video_img)
                                .error(R.mipmap.default_video_img)
                                .into(videoViewHolder.bgImg1);
                    } else {
                        // Cancels any load still running from this recycled holder's earlier
                        // binding, so it cannot replace the default image set next.
                        Glide.with(mContext).clear(videoViewHolder.bgImg1);
                        videoViewHolder.bgImg1.setImageResource(R.mipmap.default_video_img);
                    }
                    //跳转播放页
                    videoViewHolder.itemLayout1.setOnClickListener(view -> {
                        // When ClickUtils refuses the click, no activity is started.
                        if (!ClickUtils.isClickAllowed()) {
                            return;
                        }
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("currentPage", currentPage);
                        intent.putExtra("position", index);
                        mContext.startActivity(intent);
                    });
                }
                // A second cell only exists when the list holds an entry after index; with 5
                // videos, row 3 has index 4 and no second cell.
                if (index + 1 < videoList.size()) {
                    VideoBean bean2 = videoList.get(index + 1);
                    // Made visible again because a recycled holder may have had this cell hidden
                    // at an earlier bind.
                    videoViewHolder.itemLayout2.setVisibility(View.VISIBLE);
                    videoViewHolder.itemLayout2.setTag(index + 1);
                    videoViewHolder.title2.setText(bean2.getTitle());
                    videoViewHolder.playCount2.setText(bean2.getReadCount() + "次播放");
                    videoViewHolder.playTime2.setText(DateTiemUtil.secondToTime(bean2.getVideoDuration()));
                    if (bean2.getCoverImage() != null) {//优先显示封面图
                        Object imgUrl = new MySelfGlideUrl(bean2.getCoverImage().getUrl()).MySelfGlideUrl();
                        Glide.with(mContext)
                                .load(imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.default_video_img)
                                .error(R.mipmap.default_video_img)
                                .into(videoViewHolder.bgImg2);
                    } else if (bean2.getVideo() != null) {
                        Object imgUrl = new MySelfGlideUrl(bean2.getVideo().getUrl()).MySelfGlideUrl();
                        Glide.with(mContext)
                                .load(imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.default_video_img)
                                .error(R.mipmap.default_video_img)
                                .into(videoViewHolder.bgImg2);
                    } else {
                        Glide.with(mContext).clear(videoViewHolder.bgImg2);
                        videoViewHolder.bgImg2.setImageResource(R.mipmap.default_video_img);
                    }
                    //跳转播放页
                    videoViewHolder.itemLayout2.setOnClickListener(view -> {
                        if (!ClickUtils.isClickAllowed()) {
                            return;
                        }
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("currentPage", currentPage);
                        intent.putExtra("position", index + 1);
                        mContext.startActivity(intent);
                    });
                } else {
                    // INVISIBLE rather than GONE, so the empty cell still takes its place in the
                    // layout.
                    videoViewHolder.itemLayout2.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One banner row plus half the videos rounded up: 5 videos give 1 + ceil(2.5) = 4 rows,
        // and none gives 1.
        return Default_Item_Count + (int) Math.ceil(getVideoCount() / 2.0);//+1 banner
    }

    private int getVideoCount() {
        return videoList == null ? 0 : videoList.size();
    }

    //判断当前的position代表的类型
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the banner; all other positions are video rows.
        if (position == 0) {//第一个为banner
            return Type_Banner;
        } else {
            return Type_VideoList;
        }
    }

    /**
     * 视频列表，每行两个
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

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Inner class, so it reads the adapter's current bannerList and shared transformation.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        XBanner banner;

        public BannerViewHolder(View view, Context context) {
            super(view);
            mContext = context;
            // Looked up directly by id, without ButterKnife.
            banner = view.findViewById(R.id.banner_booking_ad);
        }

        /**
         * Runs on every bind of row 0, setting the data, image loader and click listener again and
         * restarting autoplay.
         */
        public void setData() {
            if (bannerList == null) {
                return;
            }
            // Each banner page is inflated from the given layout and fed one entry of bannerList.
            banner.setBannerData(R.layout.item_part_booking_bannder_img, bannerList);
            // The loader reads the adapter's bannerList at the page position rather than the model
            // argument, and skips entries with no picture.
            banner.loadImage((banner, model, view, position) -> {
                if (bannerList.get(position) != null && bannerList.get(position).getPic() != null) {
                    Glide.with(mContext)
                            .load(bannerList.get(position).getPic().getUrl())
                            .skipMemoryCache(true)
                            .transform(transformation)
                            .into((ImageView) view);
                }
            });
            // The cast picks the XBanner.OnItemClickListener overload for the lambda.
            banner.setOnItemClickListener((XBanner.OnItemClickListener) (banner, model, view, position) -> {
                // Position is checked against the current list, which update can have replaced
                // since the banner was filled.
                if (bannerList != null && bannerList.size() > position && bannerList.get(position) != null) {
                    BannerLinkUtil.doBannerQmyyUrl(mContext, bannerList.get(position).getLinkUrl());
                }
            });
            banner.setPageTransformer(Transformer.Default);
            banner.startAutoPlay();
        }
    }
    /**
     * Callback handed a VideoBean; the constructor stores it in onShareListener.
     */
    public interface OnShareListener {
        void onShare(VideoBean bean);
    }
}
