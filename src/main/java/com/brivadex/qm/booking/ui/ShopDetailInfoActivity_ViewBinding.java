/*
 * Connects a ShopDetailInfoActivity to its layout. The constructor looks up each view by resource
 * id under a given root, stores it in the activity's fields, and attaches debounced click
 * listeners that all call the activity's single onClick method. Views that get a listener are also
 * kept in this object's own fields, so that unbind can later null the activity's fields and detach
 * those same listeners. Binding has to happen once the activity's layout is in place, and unbind
 * may run only once per binding.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.widget.ShopCarView;
import com.stx.xhb.xbanner.XBanner;

/**
 * Holds the bound activity until unbind clears it; a null target marks a binding that has already
 * been released.
 */
public class ShopDetailInfoActivity_ViewBinding implements Unbinder {
    private ShopDetailInfoActivity target;

    /**
     * Each view field below keeps one view that was given a click listener, so unbind can remove
     * the listener from exactly that view. Twenty are kept, and four of them belong to views the
     * activity has no field for.
     */
    private View view7f0903b6;

    private View view7f090db0;

    private View view7f0903bb;

    private View view7f0903b8;

    private View view7f0903b9;

    private View view7f0903ba;

    private View view7f0903bc;

    private View view7f0903b7;

    private View view7f090db3;

    private View view7f0903bf;

    private View view7f0907c9;

    private View view7f090aac;

    private View view7f090aab;

    private View view7f090aaa;

    private View view7f0903c0;

    private View view7f0903bd;

    private View view7f090aad;

    private View view7f0903be;

    private View view7f090dad;

    private View view7f090aa7;

    /**
     * Searches the window's decor view, so setContentView must already have run; otherwise the
     * required lookups in the other constructor throw.
     */
    public ShopDetailInfoActivity_ViewBinding(ShopDetailInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id listed here must exist under source. A missing id, or a view of an unexpected
     * class, makes the library helpers throw IllegalStateException, and the message names the
     * field or method from the description string.
     */
    public ShopDetailInfoActivity_ViewBinding(final ShopDetailInfoActivity target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a listener: the view is found once, cast
        // into the activity field, kept in a view field, and then given its listener.
        View view;
        target.rootview = Utils.findRequiredViewAsType(source, R.id.coordinatiorlayout_shop_inforootview, "field 'rootview'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.img_shop_detail_info_back, "field 'imgBack' and method 'onClick'");
        // castView checks the found view against ImageView before assigning it, so a layout that
        // swaps the widget type fails here rather than at first use.
        target.imgBack = Utils.castView(view, R.id.img_shop_detail_info_back, "field 'imgBack'", ImageView.class);
        view7f0903b6 = view;
        // The debouncing listener ignores a click that comes right after an accepted one, until
        // clicking is enabled again, so a quick double tap does not start the same action twice.
        // It routes accepted clicks to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to this same target.onClick with the clicked view, so
                // that method tells the controls apart only by the view it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_detail_info_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_shop_detail_info_search, "field 'tvSearch'", TextView.class);
        view7f090db0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_detail_info_more, "field 'imgMore' and method 'onClick'");
        target.imgMore = Utils.castView(view, R.id.img_shop_detail_info_more, "field 'imgMore'", ImageView.class);
        view7f0903bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_detail_info_cart, "field 'imgShopCart' and method 'onClick'");
        target.imgShopCart = Utils.castView(view, R.id.img_shop_detail_info_cart, "field 'imgShopCart'", ImageView.class);
        view7f0903b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_detail_info_fav, "field 'imgFav' and method 'onClick'");
        target.imgFav = Utils.castView(view, R.id.img_shop_detail_info_fav, "field 'imgFav'", ImageView.class);
        view7f0903b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_detail_info_fav2, "field 'imgFav2' and method 'onClick'");
        target.imgFav2 = Utils.castView(view, R.id.img_shop_detail_info_fav2, "field 'imgFav2'", ImageView.class);
        view7f0903ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_detail_info_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = Utils.castView(view, R.id.img_shop_detail_info_share, "field 'imgShare'", ImageView.class);
        view7f0903bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The background image gets a listener too, so taps on the header image also reach
        // onClick.
        view = Utils.findRequiredView(source, R.id.img_shop_detail_info_bg, "field 'imgBg' and method 'onClick'");
        target.imgBg = Utils.castView(view, R.id.img_shop_detail_info_bg, "field 'imgBg'", ImageView.class);
        view7f0903b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The shop name and logo are clickable as well, and both are kept in view fields for
        // detaching later.
        view = Utils.findRequiredView(source, R.id.tv_shop_detail_name, "field 'tvShopName' and method 'onClick'");
        target.tvShopName = Utils.castView(view, R.id.tv_shop_detail_name, "field 'tvShopName'", TextView.class);
        view7f090db3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_detail_logo, "field 'imgShopLogo' and method 'onClick'");
        target.imgShopLogo = Utils.castView(view, R.id.img_shop_detail_logo, "field 'imgShopLogo'", ImageView.class);
        view7f0903bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The views from here up to the report panel are bound for reading or updating only. They
        // get no listener, so unbind simply nulls their fields.
        target.tvShopTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_peisong, "field 'tvShopTipInfo'", TextView.class);
        target.tvShopNotice = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_tip, "field 'tvShopNotice'", TextView.class);
        target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_shop_detail_banner, "field 'layoutBanner'", LinearLayout.class);
        target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner_shop_detail_ad, "field 'xBanner'", XBanner.class);
        target.layoutMenuMain = Utils.findRequiredViewAsType(source, R.id.ll_cut, "field 'layoutMenuMain'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_shop_detail_info, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_shop_detail_info, "field 'toolbar'", Toolbar.class);
        target.layoutYouHui = Utils.findRequiredViewAsType(source, R.id.layout_shop_detail_youhui, "field 'layoutYouHui'", LinearLayout.class);
        target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hscrollview_shop_detail_info, "field 'hScrollView'", HorizontalScrollView.class);
        // Lookup is by id only: the activity field name and the id name need not match, as with
        // layoutMenuMain and ll_cut.
        target.rlayoutShopClose = Utils.findRequiredViewAsType(source, R.id.rlayout_shop_is_close, "field 'rlayoutShopClose'", RelativeLayout.class);
        target.layoutData = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'layoutData'", LinearLayout.class);
        target.rlayoutHeaderInfo = Utils.findRequiredViewAsType(source, R.id.rlayout_shop_info_header, "field 'rlayoutHeaderInfo'", RelativeLayout.class);
        // The report panel and its three text entries each get a listener. The panel's cancel
        // entry is bound further down for its click alone.
        view = Utils.findRequiredView(source, R.id.rlayout_coordinator_report, "field 'rlayoutReport' and method 'onClick'");
        target.rlayoutReport = Utils.castView(view, R.id.rlayout_coordinator_report, "field 'rlayoutReport'", RelativeLayout.class);
        view7f0907c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coordinator_report, "field 'tvContactMer' and method 'onClick'");
        target.tvContactMer = Utils.castView(view, R.id.tv_coordinator_report, "field 'tvContactMer'", TextView.class);
        view7f090aac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coordinator_other, "field 'tvMerPhone' and method 'onClick'");
        target.tvMerPhone = Utils.castView(view, R.id.tv_coordinator_other, "field 'tvMerPhone'", TextView.class);
        view7f090aab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coordinator_block, "field 'tvReport' and method 'onClick'");
        target.tvReport = Utils.castView(view, R.id.tv_coordinator_block, "field 'tvReport'", TextView.class);
        view7f090aaa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the lookup is done for the tabs and pager; any pairing of them or adapter setup is
        // left to the activity.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_shop_detail_info, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_shop_detail_info, "field 'viewPager'", ViewPager.class);
        target.tvProSum = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_info_totla_count, "field 'tvProSum'", TextView.class);
        // The pay and customer-service images follow the same find, cast, keep and listen sequence
        // as the header buttons.
        view = Utils.findRequiredView(source, R.id.img_shop_detail_pays, "field 'imgPayNow' and method 'onClick'");
        target.imgPayNow = Utils.castView(view, R.id.img_shop_detail_pays, "field 'imgPayNow'", ImageView.class);
        view7f0903c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_detail_kefu, "field 'imgKefu' and method 'onClick'");
        target.imgKefu = Utils.castView(view, R.id.img_shop_detail_kefu, "field 'imgKefu'", ImageView.class);
        view7f0903bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cart view is a custom ShopCarView, so a layout using a plain view under this id
        // would fail the type check here.
        target.shopCarView = Utils.findRequiredViewAsType(source, R.id.car_mainfl, "field 'shopCarView'", ShopCarView.class);
        // From here on, the views have no field in the activity. They are found with
        // findRequiredView alone, and this object keeps them only so their listeners can be
        // removed.
        view = Utils.findRequiredView(source, R.id.tv_coordinator_report_cancel, "method 'onClick'");
        view7f090aad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_detail_location, "method 'onClick'");
        view7f0903be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The clear-cart and submit controls are bound the same way, with no activity field.
        view = Utils.findRequiredView(source, R.id.tv_shop_detail_info_clear_cart, "method 'onClick'");
        view7f090dad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_shop_detail_cart_submit, "method 'onClick'");
        view7f090aa7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the nulling below still reaches
        // the activity.
        ShopDetailInfoActivity target = this.target;
        // A second call finds target null and throws, which makes double unbinding show up at once
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released with the layout even if
        // the activity object outlives it. Activity code that touches these fields after unbind
        // will see null.
        target.rootview = null;
        target.imgBack = null;
        target.tvSearch = null;
        target.imgMore = null;
        target.imgShopCart = null;
        target.imgFav = null;
        target.imgFav2 = null;
        target.imgShare = null;
        target.imgBg = null;
        target.tvShopName = null;
        target.imgShopLogo = null;
        target.tvShopTipInfo = null;
        target.tvShopNotice = null;
        target.layoutBanner = null;
        target.xBanner = null;
        target.layoutMenuMain = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.layoutYouHui = null;
        target.hScrollView = null;
        target.rlayoutShopClose = null;
        target.layoutData = null;
        target.rlayoutHeaderInfo = null;
        target.rlayoutReport = null;
        target.tvContactMer = null;
        target.tvMerPhone = null;
        target.tvReport = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvProSum = null;
        target.imgPayNow = null;
        target.imgKefu = null;
        target.shopCarView = null;

        // Each anonymous listener holds the target, so removing it keeps a view that stays alive
        // from keeping the activity reachable. Each pair only needs its view field to be still set
        // when setOnClickListener runs.
        view7f0903b6.setOnClickListener(null);
        view7f0903b6 = null;
        view7f090db0.setOnClickListener(null);
        view7f090db0 = null;
        view7f0903bb.setOnClickListener(null);
        view7f0903bb = null;
        view7f0903b8.setOnClickListener(null);
        view7f0903b8 = null;
        view7f0903b9.setOnClickListener(null);
        view7f0903b9 = null;
        view7f0903ba.setOnClickListener(null);
        view7f0903ba = null;
        view7f0903bc.setOnClickListener(null);
        view7f0903bc = null;
        view7f0903b7.setOnClickListener(null);
        view7f0903b7 = null;
        view7f090db3.setOnClickListener(null);
        view7f090db3 = null;
        view7f0903bf.setOnClickListener(null);
        view7f0903bf = null;
        view7f0907c9.setOnClickListener(null);
        view7f0907c9 = null;
        view7f090aac.setOnClickListener(null);
        view7f090aac = null;
        view7f090aab.setOnClickListener(null);
        view7f090aab = null;
        view7f090aaa.setOnClickListener(null);
        view7f090aaa = null;
        view7f0903c0.setOnClickListener(null);
        view7f0903c0 = null;
        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
        view7f090aad.setOnClickListener(null);
        view7f090aad = null;
        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
        view7f090dad.setOnClickListener(null);
        view7f090dad = null;
        // The last view bound in the constructor is the last one detached. Any new listener added
        // there needs a matching pair here, or its view keeps the listener after unbind.
        view7f090aa7.setOnClickListener(null);
        view7f090aa7 = null;
    }
}
