/*
 * Shows one group-buy item as a vertical list of rows: a header with name, price, monthly sales
 * and a picture banner, an optional goods-content row, then one row per other-content section.
 * getItemCount, getItemViewType and the offset in onBindViewHolder all hinge on hasGoodsContent,
 * so rows line up only while all three see the same data. Content and other-content rows each host
 * a nested RecyclerView whose adapter is rebuilt on every bind, and sections nest further through
 * GroupBuyOtherConsAdapter and GroupBuyOtherCons2Adapter. Tapping a banner picture opens
 * PhotoViewActivity with the picture list.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PicBean;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;
import com.brivadex.qm.booking.bean.ShopGroupBuyDetailBean;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团详情适配器
 **/

public class GroupBuyDetailAdapter extends RecyclerView.Adapter {
    /**
     * Used for strings, dimensions, Glide loads and starting the photo viewer, and passed on to
     * the nested adapters.
     */
    Context context;
    /**
     * May be null; getItemCount then reports no rows, which is why the content and other-content
     * branches dereference it without a check.
     */
    ShopGroupBuyBean mShopGroupBuyBean;
    /**
     * View types depend on position: 0 is the header, 1 the goods content when present, and every
     * later row an other-content entry.
     */
    private final int Type_GroupBuy_Header = 0;
    private final int Type_GroupBuy_Content = 1;
    /**
     * onCreateViewHolder treats any type other than header and content as this one, so it selects
     * the other-content layout.
     */
    private final int Type_GroupBuy_Know = 2;

    public GroupBuyDetailAdapter(Context context, ShopGroupBuyBean shopGroupBuyBean) {
        this.context = context;
        this.mShopGroupBuyBean = shopGroupBuyBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Type_GroupBuy_Header) {
            // attachToRoot is false so the row gets the parent's layout params while RecyclerView
            // adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group_buy_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == Type_GroupBuy_Content) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group_buy_content, parent, false);
            return new ContentViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group_buy_other_content, parent, false);
            return new OtherContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from position with the same rules onCreateViewHolder used, so
        // each cast below matches the holder that was built.
        if (getItemViewType(position) == Type_GroupBuy_Header) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (mShopGroupBuyBean != null) {
                headerViewHolder.tvTitle.setText(mShopGroupBuyBean.getName());
                // The price is converted to double and formatted through NumberUtil; getPrice must
                // not return null here.
                headerViewHolder.tvPrice.setText(NumberUtil.removeDouble0(mShopGroupBuyBean.getPrice().doubleValue()));
                headerViewHolder.tvMonthSale.setText(context.getString(R.string.month_salse) + " " + mShopGroupBuyBean.getMonthlySales());
                // With no pictures the bind ends here, so the banner gets no data, click handler
                // or auto-play.
                if (mShopGroupBuyBean.getPicList() == null || mShopGroupBuyBean.getPicList().isEmpty()) {
                    return;
                }
                headerViewHolder.xBannerPic.setBannerData(R.layout.item_part_round_img, mShopGroupBuyBean.getPicList());
                headerViewHolder.xBannerPic.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        List<PicBean> theUrlBeanList = mShopGroupBuyBean.getPicList();
                        if (theUrlBeanList == null || position >= theUrlBeanList.size()) {
                            return;
                        }
                        ImageView imageView = (ImageView) view;
                        // A null entry or URL gets the gray placeholder instead of a network load.
                        if (theUrlBeanList.get(position) == null || theUrlBeanList.get(position).getUrl() == null) {
                            imageView.setImageResource(R.drawable.bg_radius_gray_f0);
                        } else {
                            // The URL is wrapped by MySelfGlideUrl before loading; a failed load
                            // shows the same gray placeholder, and a copy at one tenth of the size
                            // is requested as a quick preview.
                            String url = theUrlBeanList.get(position).getUrl();
                            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(new MySelfGlideUrl(url).MySelfGlideUrl())
                                    .skipMemoryCache(true))  //不将图片缓存到内存中
                                    .error(R.drawable.bg_radius_gray_f0))
                                    .thumbnail(0.1f)
                                    .into(imageView);
                        }
                    }
                });
                headerViewHolder.xBannerPic.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // Null entries are left out of the list handed to the viewer. "Current" is
                        // the tapped banner page's index within that list.
                        List<PicBean> theUrlBeanList = mShopGroupBuyBean.getPicList();
                        if (theUrlBeanList == null) {
                            return;
                        }
                        ArrayList<String> imgAbsolutePathList = new ArrayList<>();
                        int current = 0;
                        for (int i = 0; i < theUrlBeanList.size(); i++) {
                            PicBean urlBean = theUrlBeanList.get(i);
                            if (urlBean == null) {
                                continue;
                            }
                            // For example, with entries [A, null, B, C] and a tap on page 3, A and
                            // B precede it, so current is 2 and the viewer list [A, B, C] opens at
                            // C.
                            if (i < position) {
                                current++;
                            }
                            imgAbsolutePathList.add(urlBean.getUrl());
                        }
                        Intent photoview = new Intent(context, PhotoViewActivity.class);
                        // The viewer reads the URLs under PhotoListData and the start index under
                        // Current.
                        photoview.putStringArrayListExtra("PhotoListData", imgAbsolutePathList);
                        photoview.putExtra("Current", current);
                        context.startActivity(photoview);
                    }
                });
                headerViewHolder.xBannerPic.setPageTransformer(Transformer.Default);
                headerViewHolder.xBannerPic.startAutoPlay();
            }
        } else if (getItemViewType(position) == Type_GroupBuy_Content) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Reached only when hasGoodsContent holds, so the detail and a non-empty goods list
            // are present here.
            if (mShopGroupBuyBean.getDetailDto() != null) {
                List<ShopGroupBuyDetailBean.GoodsContentBean> contentList = mShopGroupBuyBean.getDetailDto().getGoodsContent();
                GroupBuyContentAdapter groupBuyContentAdapter = new GroupBuyContentAdapter(context, contentList);
                int spaceDecorationSpace = context.getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_20dp);
                // Recycled holders keep their decorations, so spacing is added only when none
                // exists; otherwise each rebind would widen the gaps.
                if (contentViewHolder.recyclerView.getItemDecorationCount() == 0) {
                    contentViewHolder.recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spaceDecorationSpace));
                }
                // A fresh layout manager and adapter per bind keep the nested list tied to the
                // current bean's goods content.
                contentViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                contentViewHolder.recyclerView.setAdapter(groupBuyContentAdapter);
            }
        } else {
            OtherContentViewHolder otherViewHolder = (OtherContentViewHolder) holder;
            if (mShopGroupBuyBean.getDetailDto() != null) {
                // Other-content rows come after the header and the content row, so position 2 maps
                // to list index 0 (position 1 when there is no content row). For example, position 4
                // shows the third entry.
                int mPisition = position - (hasGoodsContent() ? 2 : 1);
                // Non-null here, because getItemCount adds other-content rows only when this list
                // has entries.
                List<ShopGroupBuyDetailBean.OtherContentBean> mList = mShopGroupBuyBean.getDetailDto().getOtherContent();
                if (mPisition < 0 || mPisition >= mList.size()) {
                    return;
                }
                ShopGroupBuyDetailBean.OtherContentBean otherContentBean = mList.get(mPisition);
                if (otherContentBean == null) return;
                otherViewHolder.tvOtherContent.setText(otherContentBean.getTitle());
                int spaceDecorationSpace = context.getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_20dp);
                // Same guard as the content row against stacking spacing on a recycled holder.
                if (otherViewHolder.recyclerViewOther.getItemDecorationCount() == 0) {
                    otherViewHolder.recyclerViewOther.addItemDecoration(new SpaceItemDecorationRecyclerView(spaceDecorationSpace));
                }
                otherViewHolder.recyclerViewOther.setLayoutManager(new LinearLayoutManager(context));
                // Each section's content feeds GroupBuyOtherConsAdapter, which builds a
                // GroupBuyOtherCons2Adapter for each of its entries.
                GroupBuyOtherConsAdapter otherConsAdapter = new GroupBuyOtherConsAdapter(context, otherContentBean.getContent());
                otherViewHolder.recyclerViewOther.setAdapter(otherConsAdapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returning zero means onBindViewHolder never runs without a bean.
        if (mShopGroupBuyBean == null) {
            return 0;
        }
        // Starts at one for the header. Example: 3 goods items and 2 sections give 1 + 1 + 2 = 4
        // rows; without goods content the same data gives 3; a null detail gives the header alone.
        int mCount = 1;
        if (mShopGroupBuyBean.getDetailDto() != null) {
            ShopGroupBuyDetailBean detailBean = mShopGroupBuyBean.getDetailDto();
            if (hasGoodsContent()) {
                mCount++;
            }
            if (detailBean.getOtherContent() != null && !detailBean.getOtherContent().isEmpty()) {
                mCount += detailBean.getOtherContent().size();
            }
        }
        return mCount;
    }

    /**
     * The type comes from position and whether goods content is present.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Type_GroupBuy_Header;
        } else if (position == 1 && hasGoodsContent()) {
            return Type_GroupBuy_Content;
        }
        return Type_GroupBuy_Know;
    }

    /**
     * Null-safe check shared by getItemCount, getItemViewType and onBindViewHolder; true only for
     * a non-empty goods list.
     */
    private boolean hasGoodsContent() {
        ShopGroupBuyDetailBean detailBean = mShopGroupBuyBean == null ? null : mShopGroupBuyBean.getDetailDto();
        return detailBean != null && detailBean.getGoodsContent() != null && !detailBean.getGoodsContent().isEmpty();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xbanner_shop_group_buy_pic)
        XBanner xBannerPic;
        @BindView(R.id.tv_shop_group_buy_header_title)
        TextView tvTitle;
        @BindView(R.id.tv_shop_group_buy_price)
        TextView tvPrice;
        @BindView(R.id.tv_shop_group_buy_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.tv_shop_group_buy_zhekou)
        TextView tvZheKou;
        @BindView(R.id.tv_shop_group_buy_header_intro)
        TextView tvIntro;
        @BindView(R.id.tv_shop_group_buy_header_salse)
        TextView tvMonthSale;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fields are filled through the matching _ViewBinding class; the returned Unbinder is
            // not kept, so the bindings last as long as the holder.
            ButterKnife.bind(this, itemView);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview_groupbuy_content)
        RecyclerView recyclerView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OtherContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_groupbuy_other_content_title)
        TextView tvOtherContent;
        @BindView(R.id.recyclerview_groupbuy_othercontent)
        RecyclerView recyclerViewOther;

        public OtherContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
