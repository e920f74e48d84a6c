/*
 * Feeds a RecyclerView with three fixed rows followed by the shop rows. Row 0 is an auto-playing
 * banner, row 1 is a paged grid of menu items with indicator dots, and row 2 is the shop section
 * header. After them come either one empty-state row or one row per shop. getItemViewType and
 * onBindViewHolder both rely on these fixed positions, and a shop at adapter position p is mList
 * entry p minus Default_Item_Count. The update methods swap one list reference and rebind every
 * row. The banner and shop click paths read the adapter's fields when a click happens, so their
 * handlers and lists may change after binding.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BannerBean;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.iml.OnBannerClickHandler;
import com.brivadex.qm.booking.iml.OnMenuProItemClickHandler;
import com.brivadex.qm.booking.ui.ArroundBusinessActivity;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.booking.util.LifeDeliveryUtil;
import com.brivadex.qm.util.ClickUtils;
import com.brivadex.qm.util.CornerTransform;
import com.brivadex.qm.util.DisplayUtil;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.widget.ChildViewPager;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class LifeRvAdapter extends RecyclerView.Adapter {
    /**
     * Returned by getItemViewType and matched in onCreateViewHolder to choose the layout and
     * holder class.
     */
    private static final int Type_Banner = 0x000;
    private static final int Type_GridView = 0x001;
    private static final int Type_Shop_Tab = 0x002;
    private static final int Type_NoContent = 0x003;
    private static final int Type_Shop = 0x004;

    /**
     * Count of fixed rows before the shop rows, also subtracted from a position to get the mList
     * index.
     */
    private static final int Default_Item_Count = 3;
    Context mContext;
    List<BannerBean> bannerList;
    List<BookMenuBean.MenuChildBean> menuList;
    List<BusiShopDataBean> mList;
    /**
     * Shared by every banner image load; its radius is built once in the constructor.
     */
    CornerTransform transformation;
    /**
     * Menu items per pager page; for example, 23 items make three pages of 10, 10 and 3.
     */
    private static final int Menu_Count_gride = 10;
    /**
     * Both handlers may stay null; the click code checks for null and then does nothing.
     */
    OnMenuProItemClickHandler itemClickHandler;
    OnBannerClickHandler bannerClickHandler;

    public LifeRvAdapter(Context context) {
        mContext = context;
        // The corner radius is 10dp converted to pixels for this context.
        transformation = new CornerTransform(mContext, DisplayUtil.dp2Pix(mContext, 10));
        transformation.setExceptCorner(false, false, false, false);
    }

    /**
     * Stores the caller's list itself, not a copy. notifyDataSetChanged rebinds every row, so the
     * banner and menu pages are also rebuilt.
     */
    public void update(List<BusiShopDataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Rebinding row 0 makes BannerViewHolder.setData reload the banner from this list.
     */
    public void updateBanner(List<BannerBean> list) {
        bannerList = list;
        notifyDataSetChanged();
    }

    /**
     * Rebinding row 1 rebuilds all menu pages and dots from this list.
     */
    public void updateMenu(List<BookMenuBean.MenuChildBean> list) {
        menuList = list;
        notifyDataSetChanged();
    }

    public void setOnChildItemClickListener(OnMenuProItemClickHandler handler) {
        itemClickHandler = handler;
    }

    public void setOnBannerClickListener(OnBannerClickHandler handler) {
        bannerClickHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown type; getItemViewType only returns the five types handled
        // here.
        RecyclerView.ViewHolder holder = null;
        if (viewType == Type_Banner) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_booking_banner, parent, false);
            // This holder finds its banner with findViewById instead of ButterKnife and keeps the
            // parent's context for Glide.
            holder = new BannerViewHolder(itemView, parent.getContext());
        } else if (viewType == Type_GridView) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_booking_menu_life, parent, false);
            holder = new SportProViewHolder(itemView);
        } else if (viewType == Type_Shop_Tab) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arround_shop, parent, false);
            holder = new ShopTabViewHolder(itemView);
        } else if (viewType == Type_NoContent) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sport_nocontent_tip, parent, false);
            holder = new NoContentViewHolder(itemView);
        } else if (viewType == Type_Shop) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_shop, parent, false);
            holder = new ShopViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Works only because getItemViewType always makes row 0 a banner and row 1 a grid, so
        // these casts match.
        if (position == 0) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.setData();
        } else if (position == 1) {
            SportProViewHolder sportProViewHolder = (SportProViewHolder) holder;
            // Returns before touching the pager, so no pages or dots are built until updateMenu
            // supplies items.
            if (menuList == null || menuList.isEmpty()) {
                return;
            }
            // Ceiling division: 23 items give 23 / 10 = 2 plus 1 for the remainder 3, so 3 pages;
            // 20 items give exactly 2.
            int pageCount = menuList.size() / Menu_Count_gride;
            if (menuList.size() % Menu_Count_gride > 0) {
                pageCount++;
            }
            // Removes the dots of an earlier bind, so that a rebind does not add a second set of
            // dots.
            sportProViewHolder.layoutInditor.removeAllViews();
            // A single page needs no indicator, so the dot row is hidden.
            if (pageCount > 1) {
                sportProViewHolder.layoutInditor.setVisibility(View.VISIBLE);
            } else {
                sportProViewHolder.layoutInditor.setVisibility(View.GONE);
            }
            List<View> viewList = new ArrayList<>();
            for (int j = 0; j < pageCount; j++) {
                // Each bind inflates new page views, and each page gets its own
                // LifeProjectAdapter.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_booking_banner_sport_grid, null);
                GridView gview = (GridView) layout.findViewById(R.id.gridview_item_banner_sport);
                final LifeProjectAdapter projectAdapter = new LifeProjectAdapter(mContext);
                gview.setAdapter(projectAdapter);
                gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position is local to this page's grid, so this page's adapter
                        // resolves it to the matching menu item.
                        BookMenuBean.MenuChildBean menuChildBean = projectAdapter.getItem(position);
                        if (itemClickHandler != null) {
                            itemClickHandler.onMenuClick(menuChildBean);
                        }
                    }
                });
                viewList.add(layout);
                List<BookMenuBean.MenuChildBean> markets = new ArrayList<>();
                // The end index is exclusive and capped at the list size. With 23 items, page 2
                // covers indices 20 to 22.
                int remain = menuList.size() > (Menu_Count_gride * (j + 1)) ? Menu_Count_gride * (j + 1) : menuList.size();
                for (int i = Menu_Count_gride * j; i < remain; i++) {
                    markets.add(menuList.get(i));
                }
                projectAdapter.update(markets);
                LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_booking_point, null);
                sportProViewHolder.layoutInditor.addView(itemLayout);
                // The first dot starts highlighted, to match the first page.
                if (j == 0) {
                    final ImageView viewIndator = (ImageView) itemLayout.findViewById(R.id.img_booking_item_point);
                    viewIndator.setImageResource(R.drawable.nav_banner_point_high);
                }
            }
            ViewPAdapter viewPAdapter = new ViewPAdapter(viewList);
            sportProViewHolder.viewPager.setAdapter(viewPAdapter);
            // Lists longer than 5 items use the taller menu height, and lists of 5 or fewer use
            // the shorter one.
            int height = mContext.getResources().getDimensionPixelOffset(R.dimen.life_menu_height_two);

            if (menuList.size() <= 5) {
                height = mContext.getResources().getDimensionPixelOffset(R.dimen.life_menu_height);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            sportProViewHolder.viewPager.setLayoutParams(layoutParams);
            viewPAdapter.notifyDataSetChanged();
            // Removes the previous bind's listener, so listeners do not pile up on the reused
            // pager.
            if (sportProViewHolder.pageChangeListener != null) {
                sportProViewHolder.viewPager.removeOnPageChangeListener(sportProViewHolder.pageChangeListener);
            }
            sportProViewHolder.pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Highlights the dot whose index equals the selected page and dims all the
                    // others; the dots and pages are created in the same order.
                    int childCount = sportProViewHolder.layoutInditor.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        LinearLayout linearLayout = (LinearLayout) sportProViewHolder.layoutInditor.getChildAt(i);
                        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.img_booking_item_point);
                        if (i == position) {
                            imageView.setImageResource(R.drawable.nav_banner_point_high);
                        } else {
                            imageView.setImageResource(R.drawable.nav_banner_point_bg);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            sportProViewHolder.viewPager.addOnPageChangeListener(sportProViewHolder.pageChangeListener);
        } else if (getItemViewType(position) == Type_Shop) {
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            // For example, adapter position 3 is mList index 0. This branch runs only when mList
            // is non-empty, because an empty list gives position 3 the empty-state type.
            BusiShopDataBean bean = mList.get(position - Default_Item_Count);
            // The tag holds the list index, which the row's click listener reads to find which
            // shop to open.
            shopViewHolder.rlayoutMian.setTag(position - Default_Item_Count);
            if (bean != null) {
                BusiShopDataBean.LogoAvatarBean logoAvatarBean = bean.getLogoAvatar();
                // Image priority is the logo's 200 thumbnail, then the first cover photo's
                // thumbnail, then the loading placeholder drawable.
                if (logoAvatarBean == null || StringUtil.isEmpty(logoAvatarBean.getUrlOfThumb200())) {
                    List<BusiShopDataBean.CoverPhotoBean> coverPhotoBeans = bean.getCoverPhotoList();
                    if (coverPhotoBeans == null || coverPhotoBeans.isEmpty()) {
                        shopViewHolder.imgIcon.setImageResource(R.mipmap.nav_loading_scene);
                    } else {
                        BusiShopDataBean.CoverPhotoBean coverPhotoBean = coverPhotoBeans.get(0);
                        if (coverPhotoBean != null) {
                            Glide.with(mContext).load(new MySelfGlideUrl(coverPhotoBean.getUrlOfThumb200()).MySelfGlideUrl())
                                    .placeholder(R.mipmap.nav_loading_scene)
                                    .error(R.mipmap.nav_loading_scene)
                                    .into(shopViewHolder.imgIcon);
                        } else {
                            shopViewHolder.imgIcon.setImageResource(R.mipmap.nav_loading_scene);
                        }
                    }
                } else {
                    Glide.with(mContext).load(new MySelfGlideUrl(logoAvatarBean.getUrlOfThumb200()).MySelfGlideUrl())
                            .placeholder(R.mipmap.nav_loading_scene)
                            .error(R.mipmap.nav_loading_scene)
                            .into(shopViewHolder.imgIcon);
                }
                shopViewHolder.tvName.setText(bean.getName());
                // Casting truncates, so a score of 4.7 sets 4 stars, while the text below shows
                // 4.7 in full.
                shopViewHolder.ratingBar.setNumStars((int) bean.getScore());
                shopViewHolder.tvScore.setText(bean.getScore() + mContext.getResources().getString(R.string.score));
                shopViewHolder.tvSendLimit.setText(mContext.getString(R.string.send_limit_money) + NumberUtil.removeDouble0(bean.getMinDeliveryPrice()));
                // Distances above 1 are shown in km with two decimals, so 2.5 is formatted as
                // "2.50" before TxtUtil.replacePrice. Other distances are shown in metres, so 0.35
                // becomes 350m and 1.0 becomes 1000m.
                if (bean.getDistance() > 1) {
                    shopViewHolder.tvDistance.setText(TxtUtil.replacePrice(String.format("%.2f", bean.getDistance())) + "km");
                } else {
                    shopViewHolder.tvDistance.setText(((int) (bean.getDistance() * 1000)) + "m");
                }
                shopViewHolder.tvMonthSale.setText(mContext.getString(R.string.month_salse) + " " + bean.getMonthlySales());
                if (bean.isCanUsePingAnDou()) {
                    shopViewHolder.layoutPingAnZheKou.setVisibility(View.VISIBLE);
                    // The fraction becomes a truncated percentage, so 0.2 is shown as 20%.
                    shopViewHolder.tvPingAndouDikou.setText(mContext.getString(R.string.pingandou_max_dikou_price) + (int) (bean.getPingAnDeduction() * 100.0) + "%");
                } else {
                    shopViewHolder.layoutPingAnZheKou.setVisibility(View.GONE);
                }
                // The delivery text is built entirely by LifeDeliveryUtil from the shop bean.
                String deliveryMethod = LifeDeliveryUtil.getDeliveryMethod(mContext, bean);
                shopViewHolder.tvDelivery.setText(deliveryMethod);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still counts one row, for the empty-state tip, so the count is 3 +
        // 1 = 4. Five shops give 8 rows.
        int shopCount = getShopCount();
        if (shopCount == 0) {
            shopCount = 1;
        }
        return Default_Item_Count + shopCount;
    }

    private int getShopCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 is the empty-state row only when mList is null or empty. Every other position
        // from 3 onward is a shop row.
        if (position == 0) {
            return Type_Banner;
        } else if (position == 1) {
            return Type_GridView;
        } else if (position == 2) {
            return Type_Shop_Tab;
        } else if (position == 3) {
            if (mList == null || mList.isEmpty()) {
                return Type_NoContent;
            }
        }
        return Type_Shop;
    }

    /**
     * Inner class that reads the adapter's bannerList and click handler directly, so later
     * updateBanner calls change what it loads and what a click reports.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        XBanner banner;

        public BannerViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            banner = itemView.findViewById(R.id.banner_booking_ad);
        }

        public void setData() {
            // A null list stops auto-play and leaves the earlier banner content as it is. An empty
            // but non-null list goes on to setBannerData.
            if (bannerList == null) {
                banner.stopAutoPlay();
                return;
            }

            banner.setBannerData(R.layout.item_part_booking_bannder_img, bannerList);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {

                    // Reads bannerList again at load time and skips entries that are null or have
                    // no picture.
                    if (bannerList == null || bannerList.get(position) == null || bannerList.get(position).getPic() == null) {
                        return;
                    }

                    // Bypasses the memory cache, loads a thumbnail at 0.1 of full size first and
                    // rounds the corners with the shared transform. If the load fails, it shows
                    // the ic_ad drawable instead.
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(bannerList.get(position).getPic().getUrl()).MySelfGlideUrl())
                            .skipMemoryCache(true)
                            .thumbnail(0.1f)
                            .error(R.drawable.ic_ad)
                            .transform(transformation)
                            .into((ImageView) view);
                }
            });
            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    if (bannerClickHandler != null && bannerList != null) {
                        // Ignores positions beyond the current list, which can happen if
                        // bannerList was replaced by a shorter list after setBannerData.
                        if (position >= bannerList.size()) {
                            return;
                        }
                        bannerClickHandler.onBannerClick(bannerList.get(position));
                    }
                }
            });
            banner.setPageTransformer(Transformer.Default);
            // Auto-play restarts on every bind that has data.
            banner.startAutoPlay();
        }
    }

    class SportProViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager_item_booking_sport)
        ChildViewPager viewPager;
        @BindView(R.id.layout_item_booking_sport_indetor)
        LinearLayout layoutInditor;
        /**
         * Holds the listener added during the last bind, so the next bind can remove it first.
         */
        ViewPager.OnPageChangeListener pageChangeListener;

        public SportProViewHolder(View itemView) {
            super(itemView);
            // Throws if either bound view is missing from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 附近商家
     */
    class ArroundBusinessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_booking_business_more)
        TextView tvMore;
        @BindView(R.id.rlayout_booking_arround_business)
        RelativeLayout rlayoutBusiness;

        public ArroundBusinessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both views share this handler. Only the layout's id starts ArroundBusinessActivity; any
         * other id does nothing.
         */
        @OnClick({R.id.rlayout_booking_arround_business, R.id.tv_booking_business_more})
        public void onClick(View view){
            switch (view.getId()) {
                case R.id.rlayout_booking_arround_business:
                    mContext.startActivity(new Intent(mContext,ArroundBusinessActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    class ShopTabViewHolder extends RecyclerView.ViewHolder {
        public ShopTabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_booking_shop_more)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_booking_shop_more:
                    break;
                default:
                    break;
            }
        }
    }

    class NoContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_no_content_tip)
        TextView tvTip;
        @BindView(R.id.img_item_no_content_tip)
        ImageView imgIcon;

        public NoContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, which fills tvTip and imgIcon; the text and image
            // come from the adapter's context.
            tvTip.setText(mContext.getText(R.string.had_not_business_to_inject_now));
            imgIcon.setImageResource(R.mipmap.nav_no_business_ad);
        }
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_booking_shop_icon)
        RoundedImageView imgIcon;

        @BindView(R.id.tv_item_booking_shop_name)
        TextView tvName;

        @BindView(R.id.ratingbar_item_shop_business)
        RatingBar ratingBar;

        @BindView(R.id.tv_item_booking_shop_score)
        TextView tvScore;

        @BindView(R.id.tv_item_booking_shop_distance)
        TextView tvDistance;

        @BindView(R.id.tv_item_booking_shop_start_send)
        TextView tvSendLimit;

        @BindView(R.id.tv_shop_detail_evaluate)
        TextView tvMonthSale;

        @BindView(R.id.rlayout_booking_arround_business)
        RelativeLayout rlayoutMian;

        @BindView(R.id.tv_shop_detail_pingandou_dikou_price)
        TextView tvPingAndouDikou;

        @BindView(R.id.tv_item_booking_shop_free_send)
        TextView tvDelivery;

        @BindView(R.id.layout_shop_detail_discount)
        LinearLayout layoutPingAnZheKou;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Added once per holder. The index comes from the tag that each bind sets, so a
            // recycled row opens the shop it shows at the time of the click.
            rlayoutMian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // Ignores an index the current list no longer holds, for example after
                    // update() replaced mList with a shorter list.
                    if (getShopCount() > position) {
                        // The detail screen opens only when ClickUtils.isClickAllowed() returns true.
                        if (ClickUtils.isClickAllowed()) {
                            BusiShopDataBean stateBean = mList.get(position);
                            // A shop whose mall flag is false only shows a toast and does not
                            // open.
                            if (!stateBean.isMallFlag()) {
                                ToastUtil.showLongToast(mContext, mContext.getString(R.string.this_shop_will_open));
                                return;
                            }
                            Intent intent = new Intent(mContext, ShopDetailInfoActivity.class);
                            // Passes the shop id, its mall flag, the fixed business type "3" and
                            // the full-size cover photo URL to the detail screen.
                            intent.putExtra("MerchantId", stateBean.getId());
                            intent.putExtra("MallFlag", stateBean.isMallFlag());
                            intent.putExtra("OrderBusinessType", "3");
                            intent.putExtra("MerchantShopPhoto", getBusiShopPhoto(stateBean));
                            mContext.startActivity(intent);
                        }
                    }
                }
            });

        }
    }

    /**
     * Returns the full URL of the first cover photo. It returns an empty string when the bean, the
     * photo list or that first photo is null, or when the list is empty.
     */
    private String getBusiShopPhoto(BusiShopDataBean shopDataBean) {
        if (shopDataBean == null) {
            return "";
        } else {
            List<BusiShopDataBean.CoverPhotoBean> coverPhotoBeans = shopDataBean.getCoverPhotoList();
            if (coverPhotoBeans == null || coverPhotoBeans.isEmpty()) {
                return "";
            } else {
                BusiShopDataBean.CoverPhotoBean coverPhotoBean = coverPhotoBeans.get(0);
                if (coverPhotoBean != null) {
                    return coverPhotoBean.getUrl();
                }
            }
        }
        return "";
    }
}
