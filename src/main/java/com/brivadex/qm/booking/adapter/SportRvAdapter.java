/*
 * Drives a booking list in a RecyclerView whose first three rows are fixed: a banner carousel, a
 * paged grid of sport menus, and a filter bar. After them comes one row per shop, or a single
 * empty-state row when there are no shops. Callers push data through the update and set methods;
 * each one swaps a field and calls notifyDataSetChanged, so every row rebinds from the current
 * fields. getItemCount and getItemViewType map positions to row types, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder fills it, while clicks go to whichever handler field
 * is set when the click happens.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BannerBean;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.bean.ScreenMenuBean;
import com.brivadex.qm.booking.iml.OnBannerClickHandler;
import com.brivadex.qm.booking.iml.OnMenuProItemClickHandler;
import com.brivadex.qm.booking.iml.OnSportITemClickHandler;
import com.brivadex.qm.booking.ui.view.OnSwitchMenuClickView;
import com.brivadex.qm.util.CornerTransform;
import com.brivadex.qm.util.DisplayUtil;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.widget.ChildViewPager;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class SportRvAdapter extends RecyclerView.Adapter {

    /**
     * Shop rows, where list index i is shown at adapter position i + Default_Item_Count. A null or
     * empty list produces the empty-state row instead.
     */
    List<BusiShopDataBean> mList;
    Context mContext;
    List<BannerBean> bannerList;
    CornerTransform transformation;
    List<BookMenuBean.MenuChildBean> menuList;
    /**
     * Current choices for the first three filter labels. A null value leaves that label's text and
     * colour as they already are.
     */
    ScreenMenuBean categoryMenuBean, areaMenuBean, distanceMenuBean;
    /**
     * Extra screening choices. Only whether the list is empty matters here: it decides the colour
     * of the fourth filter label.
     */
    List<ScreenMenuBean> screenList;

    /**
     * Row type ids returned by getItemViewType. onCreateViewHolder maps the first four explicitly
     * and treats any other value as a shop row.
     */
    private static final int Type_Banner = 0;
    private static final int Type_GridView = 1;
    private static final int Type_Selector = 2;
    private static final int Type_NoContent = 3;
    private static final int Type_Produce = 4;
    /**
     * These handlers are read when a click fires, not when a row binds, so setting one after
     * binding still takes effect. While a handler is null, its clicks are dropped.
     */
    OnSportITemClickHandler clickHandler;
    OnMenuProItemClickHandler itemClickHandler;
    OnSwitchMenuClickView menuClickHandler;
    OnBannerClickHandler bannerClickHandler;
    /**
     * Number of fixed rows ahead of the shop rows. Shop lookups subtract it from the adapter
     * position, and getItemCount adds it.
     */
    private static final int Default_Item_Count = 3;
    private static final int Menu_Count_gride = 10;  //每页10个菜单

    public SportRvAdapter(Context context) {
        this.mContext = context;
        // Banner images are clipped through this transform, built with a 10 dp radius converted to
        // pixels; setExceptCorner receives false for all four corners.
        transformation = new CornerTransform(context, DisplayUtil.dp2Pix(context, 10));
        transformation.setExceptCorner(false, false, false, false);
    }

    /**
     * Replacing the shop list also changes getItemCount, so the whole data set is invalidated. The
     * list is held by reference, so later changes the caller makes to it show up on the next bind.
     */
    public void updateBusiShopData(List<BusiShopDataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void updateBanner(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    /**
     * The menu grid row repaginates from this list on its next bind, rebuilding every page and
     * dot.
     */
    public void updateMenu(List<BookMenuBean.MenuChildBean> menuList) {
        this.menuList = menuList;
        notifyDataSetChanged();
    }

    public void setCategoryMenuSelect(ScreenMenuBean bean) {
        categoryMenuBean = bean;
        notifyDataSetChanged();
    }

    public void setAreaMenuSelect(ScreenMenuBean bean) {
        areaMenuBean = bean;
        notifyDataSetChanged();
    }

    public void setDistanceSelect(ScreenMenuBean bean) {
        distanceMenuBean = bean;
        notifyDataSetChanged();
    }

    public void setScreenSelect(List<ScreenMenuBean> screenList) {
        this.screenList = screenList;
        notifyDataSetChanged();
    }


    /**
     * None of the listener setters triggers a rebind, because the handlers are only read inside
     * click callbacks.
     */
    public void setOnItemClickListener(OnSportITemClickHandler handler) {
        this.clickHandler = handler;
    }

    public void setOnChildItemClickListener(OnMenuProItemClickHandler handler) {
        itemClickHandler = handler;
    }

    public void setOnBannerClickListener(OnBannerClickHandler handler) {
        bannerClickHandler = handler;
    }

    public void setOnSwitchClickListener(OnSwitchMenuClickView handler) {
        menuClickHandler = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is chosen purely by viewType. The banner holder gets the parent's context for
        // Glide, and the others use mContext.
        if (viewType == Type_Banner) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_banner, parent, false);
            return new BannerViewHolder(view, parent.getContext());
        } else if (viewType == Type_GridView) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_banner_sport, parent, false);
            return new SportProViewHolder(view);
        } else if (viewType == Type_Selector) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_select_drow, parent, false);
            return new SelectMenuViewHolder(view, mContext);
        } else if (viewType == Type_NoContent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sport_nocontent_tip, parent, false);
            return new NoContentViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_stadiums, parent, false);
            return new StadiumsViewHolder(view);
        }
    }

    /**
     * Dispatches on getItemViewType(position) and casts the holder to the class onCreateViewHolder
     * built for that type, so the two methods must agree on the type ids.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == Type_Banner) {
            BannerViewHolder viewHodler = (BannerViewHolder) holder;
            viewHodler.setData();
        } else if (getItemViewType(position) == Type_GridView) {
            SportProViewHolder viewHodler = (SportProViewHolder) holder;
            // With no menus the method returns before touching the views, so the pager keeps
            // whatever pages and dots an earlier bind gave it.
            if (menuList == null || menuList.isEmpty()) {
                return;
            }
            // The page count is a ceiling division by Menu_Count_gride. For example, 23 menus give
            // 23 / 10 = 2, plus 1 for the remainder of 3, making 3 pages, while 20 menus give
            // exactly 2.
            int pageSize = 0;
            pageSize = menuList.size() / Menu_Count_gride;
            if (menuList.size() % Menu_Count_gride > 0)
                pageSize++;

            viewHodler.layoutInditor.removeAllViews();
            viewHodler.layoutInditor.removeAllViews();

            // The dot strip is shown only when there is more than one page.
            if (pageSize > 1)
                viewHodler.layoutInditor.setVisibility(View.VISIBLE);
            else
                viewHodler.layoutInditor.setVisibility(View.GONE);
            List<View> viewList = new ArrayList<>();
            // Each page gets its own grid and SportProjectAdapter. Its click listener reads from
            // that page's adapter, so the position it receives counts from the start of the page,
            // not the whole list.
            for (int i = 0; i < pageSize; i++) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_booking_banner_sport_grid, null);
                GridView gridView = layout.findViewById(R.id.gridview_item_banner_sport);
                SportProjectAdapter adapter = new SportProjectAdapter(mContext);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        BookMenuBean.MenuChildBean bean = adapter.getItem(position);
                        if (itemClickHandler != null) {
                            itemClickHandler.onMenuClick(bean);
                        }
                    }
                });
                viewList.add(layout);
                List<BookMenuBean.MenuChildBean> subList = new ArrayList<>();
                // A page takes the slice from start up to end, with end clamped to the list size.
                // With 23 menus, page index 2 runs from 20 to min(30, 23) = 23, which is three
                // items.
                int leavenSize = menuList.size();
                int start = i * Menu_Count_gride;
                int end = start + Menu_Count_gride;
                if (leavenSize > end) {
                    //当前页面绰席位充足
                } else {
                    end = menuList.size();
                }
                for (int k = start; k < end; k++) {
                    subList.add(menuList.get(k));
                }
                adapter.update(subList);

                // One dot is added per page, so dot index k matches page index k. Only the first
                // dot gets the highlighted image here.
                LinearLayout point = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_booking_point, null);
                viewHodler.layoutInditor.addView(point);
                //--选中第一个
                if (i == 0) {
                    ImageView imgPoint = point.findViewById(R.id.img_booking_item_point);
                    imgPoint.setImageResource(R.drawable.nav_banner_point_high);
                }
            }
            ViewPAdapter adapter = new ViewPAdapter(viewList);
            viewHodler.viewPager.setAdapter(adapter);
            // The height depends on the total menu count, not the page: up to 5 menus use the
            // single-row dimension, and more use the two-row one.
            int height = mContext.getResources().getDimensionPixelOffset(R.dimen.sport_menu_height_two);
            // 菜单不超过5个时只占一行高度
            if (menuList.size() <= 5) {
                height = mContext.getResources().getDimensionPixelOffset(R.dimen.sport_menu_height);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            viewHodler.viewPager.setLayoutParams(params);

            // The holder remembers its listener, so a rebind of a recycled holder removes the old
            // one before adding the new one. Without this, listeners would pile up on the pager,
            // each one repainting the dots.
            if (viewHodler.pageListener != null) {
                viewHodler.viewPager.removeOnPageChangeListener(viewHodler.pageListener);
            }
            viewHodler.pageListener = new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Repaints every dot, highlighting only the one whose index equals the
                    // selected page and resetting all the others to the plain image.
                    int count = viewHodler.layoutInditor.getChildCount();
                    for (int k = 0; k < count; k++) {
                        LinearLayout layout = (LinearLayout) viewHodler.layoutInditor.getChildAt(k);
                        ImageView imgPoint = layout.findViewById(R.id.img_booking_item_point);
                        if (k == position) {
                            imgPoint.setImageResource(R.drawable.nav_banner_point_high);
                        } else {
                            imgPoint.setImageResource(R.drawable.nav_banner_point_bg);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            viewHodler.viewPager.addOnPageChangeListener(viewHodler.pageListener);

            adapter.notifyDataSetChanged();
        } else if (getItemViewType(position) == Type_Selector) {
            SelectMenuViewHolder viewHolder = (SelectMenuViewHolder) holder;

            // Only a non-null selection overwrites a label's text and colour. A null selection
            // leaves what the view already shows.
            if (categoryMenuBean != null) {
                viewHolder.tvCategory.setText(categoryMenuBean.getName());
                viewHolder.tvCategory.setTextColor(mContext.getResources().getColor(R.color.yellow_select_high));
            }
            if (areaMenuBean != null) {
                viewHolder.tvLocation.setText(areaMenuBean.getName());
                viewHolder.tvLocation.setTextColor(mContext.getResources().getColor(R.color.yellow_select_high));
            }
            if (distanceMenuBean != null) {
                viewHolder.tvDistance.setText(distanceMenuBean.getName());
                viewHolder.tvDistance.setTextColor(mContext.getResources().getColor(R.color.yellow_select_high));
            }
            // The fourth label is recoloured both ways: highlighted when screening choices exist,
            // gray otherwise.
            if (screenList != null && !screenList.isEmpty()) {
                viewHolder.tvSelector.setTextColor(mContext.getResources().getColor(R.color.yellow_select_high));
            } else {
                viewHolder.tvSelector.setTextColor(mContext.getResources().getColor(R.color.gray_8f));
            }

            // Each child of the bar is tagged with its index, and a click passes that index to
            // menuClickHandler. The order of the children in the layout therefore defines the
            // switch index, with 0 for the first child.
            for (int k = 0; k < viewHolder.layoutMain.getChildCount(); k++) {
                viewHolder.layoutMain.getChildAt(k).setTag(k);
                viewHolder.layoutMain.getChildAt(k).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuClickHandler != null) {
                            menuClickHandler.onSwitchClick((Integer) v.getTag());
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == Type_NoContent) {
        } else {
            StadiumsViewHolder viewHolder = (StadiumsViewHolder) holder;
            // Shop rows start after the fixed rows, so position 5 reads mList index 2.
            BusiShopDataBean bean = mList.get(position - Default_Item_Count);
            if (bean != null) {
                viewHolder.tvEvaluate.setText(bean.getScore() + mContext.getString(R.string.score));
                viewHolder.tvPrice.setText(mContext.getString(R.string.ckj_) + bean.getAveragePrice());
                viewHolder.tvName.setText(bean.getName());
                viewHolder.ratingBar.setRating(bean.getScore());

                // Distances above 1 are formatted with two decimals (3.5 becomes 3.50), passed
                // through TxtUtil.replacePrice, and given a km suffix. A distance of 1 or less is
                // multiplied by 1000 and truncated to whole metres, so 0.5 shows as 500m and
                // exactly 1 shows as 1000m.
                if (bean.getDistance() > 1) {
                    viewHolder.tvDistance.setText(TxtUtil.replacePrice(String.format("%.2f", bean.getDistance()))+"km");
                } else {
                    viewHolder.tvDistance.setText((int) (1000 * bean.getDistance()) + "m");
                }

                // The signup flag picks between the yuding and yuyue strings for the button text.
                if (bean.isSignUpFlag()) {
                    viewHolder.btnYuyue.setText(mContext.getString(R.string.yuding));
                } else {
                    viewHolder.btnYuyue.setText(mContext.getString(R.string.yuyue));
                }

                // Images are tried in order: the logo's thumb URL when it is non-empty, then the
                // first cover photo's thumb URL, and otherwise the placeholder is set directly.
                BusiShopDataBean.LogoAvatarBean logo = bean.getLogoAvatar();
                if (logo != null && !StringUtil.isEmpty(logo.getUrlOfThumb200())) {
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(logo.getUrlOfThumb200()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.nav_loading_scene)
                            .error(R.mipmap.nav_loading_scene)
                            .into(viewHolder.imgIcon);
                } else {
                    List<BusiShopDataBean.CoverPhotoBean> list = bean.getCoverPhotoList();
                    if (list != null && !list.isEmpty()) {
                        BusiShopDataBean.CoverPhotoBean coverData = list.get(0);
                        if (coverData != null) {
                            Glide.with(mContext)
                                    .load(new MySelfGlideUrl(coverData.getUrlOfThumb200()).MySelfGlideUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(R.mipmap.nav_loading_scene)
                                    .error(R.mipmap.nav_loading_scene)
                                    .into(viewHolder.imgIcon);
                        } else {
                            viewHolder.imgIcon.setImageResource(R.mipmap.nav_loading_scene);
                        }
                    } else {
                        viewHolder.imgIcon.setImageResource(R.mipmap.nav_loading_scene);
                    }
                }
            }
            // Both listeners capture the bind-time position and look the shop up again when
            // clicked, so they pass whatever mList holds at that index at click time.
            viewHolder.btnYuyue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    BusiShopDataBean bean = mList.get(position - Default_Item_Count);
                    if (clickHandler != null) {
                        clickHandler.onYuyueClick(bean);
                    }
                }
            });
            viewHolder.rLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusiShopDataBean bean = mList.get(position - Default_Item_Count);
                    if (clickHandler != null) {
                        clickHandler.onItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is the number of shop rows, or 1 for the empty-state row when there are none,
        // plus the fixed rows. No shops gives 4, and five shops give 8.
        int count = 0;
        if (mList == null) {
            count = 0;
        } else {
            count = mList.size();
        }
        if (count == 0) {
            count = 1; // 固定一个类型 就是 没有内容，可以直接在布局中写死
        }
        return count + Default_Item_Count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Type_Banner;
        }
        if (position == 1) {
            return Type_GridView;
        }
        if (position == 2) {
            return Type_Selector;
        }
        // Position 3 is the empty-state row only when there are no shops. Otherwise it is the
        // first shop row, like every later position.
        if (position == 3) {
            if (mList == null || mList.isEmpty()) {
                return Type_NoContent;
            }
        }
        return Type_Produce;
    }

    /**
     * Holds the XBanner carousel. setData reapplies the data, image loader, click listener,
     * transformer and autoplay on every bind of this row.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        XBanner banner;

        public BannerViewHolder(@NonNull View itemView, Context c) {
            super(itemView);
            mContext = c;
            banner = itemView.findViewById(R.id.banner_booking_ad);
        }

        public void setData() {
            // Without banner data, the carousel keeps the content from its previous bind.
            if (bannerList == null) return;
            // The image loader closes over this list reference. The click listener instead reads
            // the bannerList field when a click happens.
            final List<BannerBean> data = bannerList;
            banner.setBannerData(R.layout.item_part_booking_bannder_img, bannerList);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Entries without a picture are skipped, leaving that page's view as it was
                    // inflated.
                    if (data.get(position) != null && data.get(position).getPic() != null) {

                        // Images skip the memory cache, load a 10% size thumbnail first, fall back
                        // to ic_ad on error, and are clipped by the adapter's shared corner
                        // transform.
                        Glide.with(mContext)
                                .load(new MySelfGlideUrl(data.get(position).getPic().getUrl()).MySelfGlideUrl())
                                .skipMemoryCache(true)
                                .thumbnail(0.1f)
                                .error(R.drawable.ic_ad)
                                .transform(transformation)
                                .into((ImageView) view);
                    }

                }
            });
            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object o, View view, int position) {

                    // The bounds check ignores positions beyond the current list, for example
                    // after updateBanner has swapped in a shorter one.
                    if (bannerClickHandler != null && bannerList != null && position < bannerList.size()) {
                        bannerClickHandler.onBannerClick(bannerList.get(position));
                    }
                }
            });
            banner.setPageTransformer(Transformer.Default);
            banner.startAutoPlay();
        }
    }

    class SportProViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager_item_booking_sport)
        ChildViewPager viewPager;
        @BindView(R.id.layout_item_booking_sport_indetor)
        LinearLayout layoutInditor;
        /**
         * Not bound from the layout. It holds the listener added in onBindViewHolder so that the
         * next bind can remove it.
         */
        androidx.viewpager.widget.ViewPager.OnPageChangeListener pageListener;

        public SportProViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    class StadiumsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_booking_raduim_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_item_booking_raduim_name)
        TextView tvName;
        @BindView(R.id.tv_item_booking_raduim_ckj)
        TextView tvPrice;
        @BindView(R.id.tv_item_booking_raduim_distance)
        TextView tvDistance;
        @BindView(R.id.ratingbar_item_booking)
        RatingBar ratingBar;
        @BindView(R.id.tv_item_booking_score)
        TextView tvEvaluate;
        @BindView(R.id.btn_item_booking_yuyue)
        TextView btnYuyue;

        RelativeLayout rLayout;

        public StadiumsViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
            rLayout = item.findViewById(R.id.rlayout_booking_raduims);
        }
    }

    class SelectMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_booking_sport_menu_category)
        TextView tvCategory;
        @BindView(R.id.tv_booking_sport_menu_location)
        TextView tvLocation;
        @BindView(R.id.tv_booking_sport_menu_distance)
        TextView tvDistance;
        @BindView(R.id.tv_booking_sport_menu_select)
        TextView tvSelector;
        @BindView(R.id.layout_booking_sport_menu)
        LinearLayout layoutMain;

        public SelectMenuViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class NoContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_no_content_tip)
        TextView tvTip;
        @BindView(R.id.img_item_no_content_tip)
        ImageView imgIcon;

        /**
         * The tip text and icon never change, so they are set once here from the adapter's
         * mContext, and onBindViewHolder does nothing for this row type.
         */
        public NoContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTip.setText(mContext.getText(R.string.had_not_business_to_inject_now));
            imgIcon.setImageResource(R.mipmap.nav_no_business_ad);
        }
    }
}
