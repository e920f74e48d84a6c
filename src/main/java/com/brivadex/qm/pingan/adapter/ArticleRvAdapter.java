/*
 * Feeds a RecyclerView with one banner row followed by one row per article. Position 0 is always
 * the banner carousel; each later position p shows article p - 1, in the small layout when the
 * article type is "0" and in the big layout otherwise. update and updateBanner replace their lists
 * wholesale and redraw all rows, and either list may still be null when rows are drawn. Article
 * rows show the update time, title and cover, open the article page on tap when the article has
 * content, and hand the article to the share listener from the share icon.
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
import com.brivadex.qm.booking.bean.BannerBean;
import com.brivadex.qm.booking.util.BannerLinkUtil;
import com.brivadex.qm.pingan.bean.ArticleBean;
import com.brivadex.qm.util.CornerTransform;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.DisplayUtil;
import com.brivadex.qm.util.UniUtil;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.List;

public class ArticleRvAdapter extends RecyclerView.Adapter {
    /**
     * View type codes; Type_ArticleList stands for the big layout and also takes the default
     * branch when binding.
     */
    private static final int Type_Banner = 0;
    private static final int Type_ArticleList = 1;
    private static final int Type_ArticleSmall = 2;

    /**
     * Number of rows ahead of the first article, which is the single banner row.
     */
    private static final int Default_Item_Count = 1;
    /**
     * Both lists stay null until the first update call; getItemCount counts a null article list as
     * empty.
     */
    List<BannerBean> bannerList;
    List<ArticleBean> articleList;
    Context mContext;
    /**
     * Rounded-corner transform with a 10 dp radius, applied only to banner images, not to article
     * covers.
     */
    CornerTransform transformation;
    /**
     * Receives the article whose share icon was tapped.
     */
    OnShareListener onShareListener;

    public ArticleRvAdapter(Context context,OnShareListener onShareListener) {
        this.onShareListener=onShareListener;
        mContext = context;
        // The 10 dp radius is converted to pixels for this context's display density.
        float radius = DisplayUtil.dp2Pix(context, 10);
        transformation = new CornerTransform(context, radius);
        transformation.setExceptCorner(false, false, false, false);
    }


    /**
     * Keeps the caller's list reference rather than a copy, and rebinds every row, the banner
     * included.
     */
    public void update(List<ArticleBean> list) {
        articleList = list;
        notifyDataSetChanged();
    }

    /**
     * Redrawing also rebinds the banner row, which reloads the carousel through setData.
     */
    public void updateBanner(List<BannerBean> list) {
        bannerList = list;
        notifyDataSetChanged();
    }


    /**
     * The view type names the layout of the row, so a holder is reused only for a row that takes
     * the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Type_Banner;
        }
        // Example: position 3 reads articleList index 2; a null entry falls through to the big
        // layout.
        ArticleBean bean = articleList.get(position - Default_Item_Count);
        return bean != null && "0".equals(bean.getArticleType()) ? Type_ArticleSmall : Type_ArticleList;
    }

    /**
     * The view type is the layout: the banner, the small article or the big article.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Type_Banner) {
            // The banner is inflated with the adapter's context, while the article rows use the
            // parent's context.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_banner, parent, false);
            return new BannerViewHolder(view, parent.getContext());
        } else {
            if (viewType == Type_ArticleSmall) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingan_article_sm, parent, false);
                return new ArticleViewHolder(view);

            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingan_article_big, parent, false);
                return new ArticleViewHolder(view);
            }
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only position 0 is the banner; both article layouts are bound by the article case.
        switch (getItemViewType(position)) {
            case Type_Banner:
                // This cast holds because onCreateViewHolder built a BannerViewHolder for the same
                // view type.
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                bannerViewHolder.setData();
                break;

            case Type_ArticleList:
            default:
                ArticleBean bean = articleList.get(position - Default_Item_Count);
                ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
                // A recycled holder may still carry listeners for the article it showed before, so
                // they are removed before leaving the row.
                if (bean == null) {
                    viewHolder.layoutMain.setOnClickListener(null);
                    viewHolder.shareView.setOnClickListener(null);
                    break;
                }
                viewHolder.createTimeView.setText(DateTiemUtil.getTimeBefore(bean.getUpdatedTime()));
                viewHolder.titleView.setText(bean.getTitle());
                // Clearing Glide when there is no cover stops a recycled row from keeping or later
                // receiving the previous article's image.
                if (bean.getCoverImage() != null) {
                    Glide.with(mContext).load(bean.getCoverImage().getUrl()) .into(viewHolder.imageView);
                } else {
                    Glide.with(mContext).clear(viewHolder.imageView);
                }
                // Only articles with content open on tap; the page path carries the article id
                // plus the cached token and user id, which are read when tapped, not when bound.
                if (bean.getContent() != null) {
                    viewHolder.layoutMain.setOnClickListener(v -> {
                        UniUtil.openUniPage(mContext, "/pages/information/article?dataId="+bean.getId()+"&token="+ DemoCache.getToken()+"&userId="+DemoCache.getUserId());
                    });
                } else {
                    viewHolder.layoutMain.setOnClickListener(null);
                }
                // The share icon is wired for each non-null article, whether or not it has
                // content.
                viewHolder.shareView.setOnClickListener(v -> {
                    onShareListener.onShare(bean);
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: three articles give four rows; a null or empty list still gives the single
        // banner row.
        return getVideoCount() + Default_Item_Count;
    }

    private int getVideoCount() {
        if (articleList == null) {
            return 0;
        } else {
            return articleList.size();
        }

    }


    /**
     * Holder for a row with a title and a LinearLayout main area, filled by ButterKnife.
     */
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
     * One holder class serves both the small and the big article layouts, so both must define
     * these five view ids.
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
     * Finds the carousel by id directly instead of through ButterKnife.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        XBanner banner;

        public BannerViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            mContext = context;
            banner = itemView.findViewById(R.id.banner_booking_ad);
        }

        public void setData() {
            // Without banner data the carousel is left as it was.
            if (bannerList == null) {
                return;
            }
            // Each banner page uses item_part_booking_bannder_img, whose root view is cast to
            // ImageView in loadBanner.
            banner.setBannerData(R.layout.item_part_booking_bannder_img, bannerList);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {

                    // A page with a null entry or no picture is left without an image.
                    if (bannerList.get(position) == null || bannerList.get(position).getPic() == null) {
                        return;
                    }

                    // Banner images skip Glide's memory cache and get the rounded-corner
                    // transform.
                    Glide.with(mContext).load(bannerList.get(position).getPic().getUrl()).skipMemoryCache(true)
                            .transform(transformation)
                            .into((ImageView) view);
                }
            });

            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {

                    // The list is checked again at tap time because updateBanner may have swapped
                    // in a shorter or null list after this listener was set.
                    if (bannerList != null && bannerList.size() > position && bannerList.get(position) != null) {
                        BannerLinkUtil.doBannerQmyyUrl(mContext, bannerList.get(position).getLinkUrl());
                    }

                }
            });
            banner.setPageTransformer(Transformer.Default);
            // Autoplay is started again each time the banner row is bound.
            banner.startAutoPlay();
        }
    }

    /**
     * Callback that receives the bean of the article whose share icon was tapped.
     */
    public static interface OnShareListener{
        void onShare(ArticleBean bean);
    }

}
