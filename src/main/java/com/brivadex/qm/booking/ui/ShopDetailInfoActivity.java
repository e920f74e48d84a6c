/*
 * Shows one merchant's storefront: a collapsing header with logo, cover and banner, a pager with a
 * dishes page and a group-buy page, a bottom-sheet shopping cart, and a second bottom sheet with
 * contact and report actions. initView builds the views, injects the presenter through Dagger, and
 * asks it for the favourite state and the shop details. The presenter answers through the view
 * callbacks implemented here. Each cart change (add, change, delete, clear) goes to the presenter
 * and, on success, is followed by a fresh cart load. loadShopCartData is therefore where the
 * badge, totals, cart list and dish counts are rebuilt. The cart can only be matched to the menu
 * once the shop details in mInfoBean are known, so refreshShopCartInfo does nothing until they
 * arrive and runs again when they do.
 */
package com.brivadex.qm.booking.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.MPagerAdapter;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.ShopDetailCartAdapter;
import com.brivadex.qm.booking.bean.IsHadFavBean;
import com.brivadex.qm.booking.bean.MyShopGoodAttriBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.bean.ShopDetailInfoBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.di.component.DaggerShopDInfoComponent;
import com.brivadex.qm.booking.di.module.AddFavModule;
import com.brivadex.qm.booking.di.module.ShopCartInfoModule;
import com.brivadex.qm.booking.di.module.ShopDInfoModule;
import com.brivadex.qm.booking.iml.OnShopCartHandler;
import com.brivadex.qm.booking.iml.ShopInfoFrgaHandler;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entitystr.AddCartSuccessStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopCardInfoStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopDetailInfoStrBean;
import com.brivadex.qm.booking.presenter.LoadShopDInfoPresenter;
import com.brivadex.qm.booking.ui.fragment.GroupBuyFragment;
import com.brivadex.qm.booking.ui.fragment.ShopInfoFragment;
import com.brivadex.qm.booking.util.BannerLinkUtil;
import com.brivadex.qm.booking.util.BuildCartBeanUtil;
import com.brivadex.qm.booking.util.ShopCartUtil;
import com.brivadex.qm.booking.util.ViewUtils;
import com.brivadex.qm.booking.view.LoadShopCartDataView;
import com.brivadex.qm.booking.view.LoadShopDetailInfoView;
import com.brivadex.qm.explore.ui.DisplayMarkerMapActivity;
import com.brivadex.qm.message.chat.session.SessionHelper;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.my.di.module.ReportInfoModule;
import com.brivadex.qm.my.model.entity.AddFavSubBean;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.my.util.BuildFavUtil;
import com.brivadex.qm.my.view.AddFavResultView;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.widget.ShopCarView;
import com.brivadex.qm.window.ShopInfoAttributeWindow;
import com.brivadex.qm.window.activity.ShareActivityWindow;
import com.brivadex.qm.window.dialog.TipDialog;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the presenter's view interfaces for shop details, favourites, reports and cart data,
 * plus the ViewPager page listener and the cart handler interface. The activity passes itself as
 * that handler to the cart adapter and the attribute window.
 */
public class ShopDetailInfoActivity extends BaseActivity implements LoadShopDetailInfoView, AddFavResultView, OnReportInfoView,
        ViewPager.OnPageChangeListener, OnShopCartHandler, LoadShopCartDataView {

    /**
     * Full alpha value; the toolbar fade scales it by how much of the header has collapsed.
     */
    private static final int Argb_RGB = 255;
    /**
     * Red, green and blue channel value of the near-white toolbar colour used while the header
     * fades.
     */
    private static final int Color_RGB_Number_While = 250;

    /**
     * Assigned only by the Dagger injection at the end of initView; any code that can run before
     * that point has to check it for null, as onResume does.
     */
    @Inject
    LoadShopDInfoPresenter mPresenter;

    @BindView(R.id.appbar_shop_detail_info)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatiorlayout_shop_inforootview)
    CoordinatorLayout rootview;
    @BindView(R.id.rlayout_coordinator_report)
    RelativeLayout rlayoutReport;
    @BindView(R.id.tv_coordinator_report)
    TextView tvContactMer;
    @BindView(R.id.tv_coordinator_other)
    TextView tvMerPhone;
    @BindView(R.id.tv_coordinator_block)
    TextView tvReport;
    @BindView(R.id.toolbar_shop_detail_info)
    Toolbar toolbar;

    @BindView(R.id.tv_shop_detail_info_search)
    TextView tvSearch;
    @BindView(R.id.img_shop_detail_info_back)
    ImageView imgBack;
    @BindView(R.id.img_shop_detail_info_fav)
    ImageView imgFav;
    @BindView(R.id.img_shop_detail_info_fav2)
    ImageView imgFav2;
    @BindView(R.id.img_shop_detail_info_more)
    ImageView imgMore;
    @BindView(R.id.img_shop_detail_info_bg)
    ImageView imgBg;
    @BindView(R.id.img_shop_detail_info_share)
    ImageView imgShare;
    @BindView(R.id.img_shop_detail_info_cart)
    ImageView imgShopCart;
    @BindView(R.id.img_shop_detail_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_detail_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_detail_tip)
    TextView tvShopNotice;
    @BindView(R.id.tv_shop_detail_peisong)
    TextView tvShopTipInfo;
    @BindView(R.id.tv_shop_detail_info_totla_count)
    TextView tvProSum;
    @BindView(R.id.img_shop_detail_kefu)
    ImageView imgKefu;
    @BindView(R.id.img_shop_detail_pays)
    ImageView imgPayNow;
    ImageView imgPay;

    @BindView(R.id.ll_cut)
    LinearLayout layoutMenuMain;
    @BindView(R.id.layout_shop_detail_youhui)
    LinearLayout layoutYouHui;

    @BindView(R.id.rlayout_shop_info_header)
    RelativeLayout rlayoutHeaderInfo;

    @BindView(R.id.tab_shop_detail_info)
    TabLayout tabLayout;
    @BindView(R.id.rlayout_shop_is_close)
    RelativeLayout rlayoutShopClose;
    @BindView(R.id.scroll_container)
    LinearLayout layoutData;

    @BindView(R.id.layout_shop_detail_banner)
    LinearLayout layoutBanner;

    @BindView(R.id.banner_shop_detail_ad)
    XBanner xBanner;

    @BindView(R.id.viewpager_shop_detail_info)
    ViewPager viewPager;

    @BindView(R.id.hscrollview_shop_detail_info)
    HorizontalScrollView hScrollView;

    @BindView(R.id.car_mainfl)
    ShopCarView shopCarView;

    /**
     * Pages in tab order: dishes at index 0 and group buy at index 1, or only group buy after
     * removeShopTabInfo. setPageChangeStatus reads its size and contents to decide whether the
     * cart bar and service button are shown.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Cart list adapter created in initShopCar with this activity as its handler;
     * refreshShopCartInfo, loadShopCartData and deleteAllCar feed it.
     */
    public static ShopDetailCartAdapter cartAdapter;

    /**
     * Merchant being shown, read from the MerchantId extra; passed to the presenter for the
     * detail, favourite, report and cart-load requests and written into every cart bean built
     * here.
     */
    String merchantId;

    /**
     * Last known favourite state. It stays null until isHadFavResult succeeds and is flipped
     * locally by addFavResult.
     */
    IsHadFavBean mIsHadFavBean;

    MPagerAdapter fragmentAdapter;

    ShopInfoFragment shopInfoFragment;

    GroupBuyFragment groupBuyFragment;

    /**
     * Carts from the last cart load, possibly for several merchants; refreshShopCartInfo picks out
     * this merchant's entry.
     */
    List<ShopCardInfoBean> loadCartList;


    /**
     * Bottom sheet that holds the cart list; dealTheCar checks whether it is expanded.
     */
    public BottomSheetBehavior behavior;
    /**
     * Bottom sheet with the contact, phone and report actions, opened by the more button and
     * collapsed by each of its actions.
     */
    BottomSheetBehavior reportHavior;

    /**
     * Shop details from the last successful load. Several refresh methods return early while it is
     * null.
     */
    ShopDetailInfoBean mInfoBean;

    /**
     * Collapsible range of the header, equal to the app bar height minus the toolbar height;
     * recomputed on every offset change.
     */
    int appBarHeight;

    ShopCartOrderBroadcastReceiver mReceiver;

    /**
     * Dialogs created on first use and reused afterwards: the closed-shop notice, the clear-cart
     * confirmation and the report confirmation.
     */
    TipDialog tipDialog, clearCartDialog, reportTipDialog;

    /**
     * View tapped for the last add. addShopCartInfo starts the fly-to-cart animation from it once
     * the server confirms the add.
     */
    View mView;

    /**
     * Cover image URL. It comes from the MerchantShopPhoto extra and is replaced by the first
     * cover photo from the details. When it is empty, the header background falls back to the
     * logo.
     */
    String mShopPhoto;

    /**
     * Business type handed to the order screen; "2" hides the favourite icons. It defaults to "3",
     * can be overridden by the extra, and is then set from the shop type in refreshShopData.
     */
    String mOrderBusinessType = "3";

    //弹出
    ShopInfoAttributeWindow attributeWindow;

    /**
     * This merchant's entry in loadCartList, or null when there is none. checkFoodOrder validates
     * it, and the submit button sends it to the order screen.
     */
    ShopCardInfoBean mCurShopCardInfoBean;

    /**
     * Toast currently showing, kept so showToast can cancel it before showing the next one.
     */
    Toast mToast;


    /**
     * Opens the shop with an explicit business type. MallFlag is set to true, so initView shows no
     * closed-shop notice based on the intent.
     */
    public static void start(Context context, String merchantId, String orderBusinessType) {
        Intent intent = new Intent();
        intent.putExtra("MerchantId", merchantId);
        intent.putExtra("MallFlag",true);
        intent.putExtra("OrderBusinessType", orderBusinessType);
        intent.setClass(context, ShopDetailInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }


    /**
     * Opens the shop without MallFlag or a business type, so mOrderBusinessType keeps "3" until
     * the details load.
     */
    public static void start(Context context, String merchantId) {
        Intent intent = new Intent();
        intent.putExtra("MerchantId", merchantId);
        intent.setClass(context, ShopDetailInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_shop_detail_info;
    }


    /**
     * Setup runs in dependency order: intent extras, then the pages and tabs, header scroll
     * handling, the cart sheet and the receiver. Dagger injection and the first two requests come
     * last, because mPresenter is null before injection.
     */
    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        if (intent.hasExtra("MerchantId")) {
            merchantId = intent.getStringExtra("MerchantId");
        }

        // Only an explicit false MallFlag shows the notice. The notice's confirm button finishes
        // the activity.
        if(intent.hasExtra("MallFlag") && intent.getBooleanExtra("MallFlag",true) == false){
            showTipDialog();
        }

        if (getIntent().hasExtra("OrderBusinessType")) {
            mOrderBusinessType = getIntent().getStringExtra("OrderBusinessType");
        }
        // A cover photo passed with the intent lets the header show it before the details arrive;
        // refreshShopData may replace it later.
        if (getIntent().hasExtra("MerchantShopPhoto")) {
            mShopPhoto = getIntent().getStringExtra("MerchantShopPhoto");
            if (!StringUtil.isEmpty(mShopPhoto)) {
                Glide.with(this).load(new MySelfGlideUrl(mShopPhoto).MySelfGlideUrl()).error(R.mipmap.nav_shop_detail_bg).into(imgBg);
            }
        }


        shopInfoFragment = new ShopInfoFragment(merchantId);
        groupBuyFragment = new GroupBuyFragment(merchantId);
        // After a rotation or process death the pager shows the fragments the system restored,
        // so those are kept instead of the new ones.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof ShopInfoFragment) {
                shopInfoFragment = (ShopInfoFragment) restored;
            } else if (restored instanceof GroupBuyFragment) {
                groupBuyFragment = (GroupBuyFragment) restored;
            }
        }

        // Set after the restore loop so the listener is attached to the fragment instance the
        // pager actually shows.
        setShopInfoFragmentHandler();

        fragmentList.add(shopInfoFragment);
        fragmentList.add(groupBuyFragment);

        fragmentAdapter = new MPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);

        // An off-screen limit equal to the page count keeps both fragments alive while the other
        // tab is shown.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager creates one tab per page. addTabView later gives those tabs custom
        // views, and the listener below recolours their titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab != null && tab.getCustomView() != null){
                    TextView titleTextView = tab.getCustomView().findViewById(R.id.tv_shop_detail_title);
                    titleTextView.setTextColor(getResources().getColor(R.color.black_1a19));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab != null && tab.getCustomView() != null){
                    TextView titleTextView = tab.getCustomView().findViewById(R.id.tv_shop_detail_title);
                    titleTextView.setTextColor(getResources().getColor(R.color.gray_7c));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Applies the business type from the intent before the header scroll listener starts
        // switching the icons.
        changeFavVisiableInfo();

        reportHavior = BottomSheetBehavior.from(rlayoutReport);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and negative as it
                // collapses, so the absolute value is the collapsed distance in pixels.
                int abs = Math.abs(verticalOffset);
                int absHeight = toolbar.getHeight();

                appBarHeight = appBarLayout.getHeight() - absHeight;


                if (abs > 0 && appBarHeight > 0) {
                    // Alpha grows linearly with the collapsed share. Example: an app bar of 600 px
                    // and a toolbar of 150 px give appBarHeight 450. At offset -225 the alpha is
                    // 225 / 450 × 255 = 127.5, truncated to 127.
                    int cou = (int) (((float) abs / appBarHeight) * Argb_RGB);
                    toolbar.setBackgroundColor(Color.argb(Math.round(cou), Color_RGB_Number_While, Color_RGB_Number_While, Color_RGB_Number_While));
                } else if (abs == 0 && appBarHeight > 0) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

                // Once fully collapsed, changeUI(true) switches to the alternate icon set, and the
                // opaque grey toolbar colour overrides the alpha colour set just above.
                if (Math.round(abs) >= Math.round(appBarHeight) && Math.round(abs) > 0) {
                    changeUI(true);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.gray_fa));
                } else {
                    changeUI(false);
                }
            }
        });


        // Labels for the report sheet; the phone and report actions and their divider lines are
        // hidden by default and made visible here.
        tvContactMer.setText(getString(R.string.contacts_business));
        tvMerPhone.setText(getString(R.string.merchant_phone));
        tvReport.setText(getString(R.string.report));

        tvMerPhone.setVisibility(View.VISIBLE);
        tvReport.setVisibility(View.VISIBLE);
        findViewById(R.id.line_coordinator_other).setVisibility(View.VISIBLE);
        findViewById(R.id.line_coordinator_block).setVisibility(View.VISIBLE);

        // Must run after setupWithViewPager, because it fetches the tabs at index 0 and 1 that the
        // pager created.
        addTabView();

        initShopCar();

        // Registered here and unregistered in onDestroy.
        registerShopCartReceiver();

        // Every module receives this activity as its view, so all presenter results come back
        // through the callbacks below.
        DaggerShopDInfoComponent.builder()
                .shopDInfoModule(new ShopDInfoModule(this))
                .addFavModule(new AddFavModule(this))
                .shopCartInfoModule(new ShopCartInfoModule(this))
                .reportInfoModule(new ReportInfoModule(this))
                .build().inject(this);

        // Two independent requests; their answers arrive in isHadFavResult and loadShopDetailData.
        mPresenter.isHadFav("1", merchantId);
        mPresenter.loadShopDetailData(merchantId);
    }

    /**
     * 如果商家没有菜品数据的话就移除视图信息
     */
    private void removeShopTabInfo() {
        // Rebuilds the list instead of removing the dishes page, so that group buy ends up at
        // index 0, where setPageChangeStatus looks for it.
        if(groupBuyFragment != null) {
            fragmentList.clear();
            fragmentList.add(groupBuyFragment);
            groupBuyFragment.hideLoading();
        }
        // The adapter and the off-screen limit follow the shortened list.
        fragmentAdapter.update(fragmentList);
        viewPager.setOffscreenPageLimit(fragmentList.size());

        RelativeLayout tabLayoutTitle1 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.part_shop_detail_info_title, null);
        TextView tv_title1_tab = tabLayoutTitle1.findViewById(R.id.tv_shop_detail_title);
        TextView iv_title1_tab = tabLayoutTitle1.findViewById(R.id.tv_shop_detail_title_tab);
        tv_title1_tab.setText(getString(R.string.group_purchase_package));
        iv_title1_tab.setVisibility(View.VISIBLE);
        tv_title1_tab.setTextColor(getResources().getColor(R.color.black_1a19));


        // Tab 0 now belongs to group buy, so its custom view is replaced with the group-buy title
        // and marker in the selected colour.
        tabLayout.getTabAt(0).setCustomView(tabLayoutTitle1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(mPresenter != null) {
            // Reloads the cart every time the shop returns to the front, so changes made on other
            // screens show up here. The null check skips the reload while the presenter is not yet
            // injected.
            mPresenter.loadShopCardData(merchantId);
        }
    }

    private void setShopInfoFragmentHandler() {
        // Routes the dish page's taps to this activity: the attribute-select tap opens the
        // attribute window, while plus and minus on a dish go to onAddClick and onSubClick.
        shopInfoFragment.setOnShopInfoListener(new ShopInfoFrgaHandler() {
            @Override
            public void onAddWinBtnSelectClick(ShopGoodCategoryBean.ShopGoodBean goodBean) {
                if (goodBean != null) {
                    showAttributeWindow(goodBean);
                }
            }

            @Override
            public void onSubShopInfoClick(View view, ShopGoodCategoryBean.ShopGoodBean goodBean) {
                onSubClick(view, goodBean);
            }

            @Override
            public void onAddShopInfoClick(View view, ShopGoodCategoryBean.ShopGoodBean goodBean) {
                onAddClick(view, goodBean);
            }
        });
    }

    private void initShopCar() {

        // The cart sheet is handed to ShopCarView together with the dim overlay view.
        behavior = BottomSheetBehavior.from(findViewById(R.id.car_container));

        View dimView = findViewById(R.id.blackview);
        shopCarView.setBehavior(behavior, dimView);

        RecyclerView carRecyclerView = findViewById(R.id.car_recyclerview);
        // Nested scrolling stays enabled so the list scrolls inside the bottom sheet.
        carRecyclerView.setNestedScrollingEnabled(true);
        carRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) (carRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);  //关闭动画防闪烁

        // The activity is passed as the adapter's handler; row taps reach onReduceClick,
        // onAddClick, onClearUnusedClick and onItemDetailClick.
        cartAdapter = new ShopDetailCartAdapter(this);

        carRecyclerView.setAdapter(cartAdapter);
    }

    private void registerShopCartReceiver() {
        //开启广播监听
        mReceiver = new ShopCartOrderBroadcastReceiver();
        // This action makes the receiver clear cart items. RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps from being delivered.
        IntentFilter filter = new IntentFilter("com.brivadex.qm.refresh_ShopCart_Buy");
        registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    /**
     * 添加Tab 视图
     */
    private void addTabView() {
        // Both tabs use the same layout. Only the group-buy tab shows its extra marker view, and
        // the first tab starts in the selected colour because tab 0 is selected at start.
        RelativeLayout tabLayoutTitle1 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.part_shop_detail_info_title, null);
        RelativeLayout tabLayoutTitle2 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.part_shop_detail_info_title, null);

        TextView tv_title1_tab = tabLayoutTitle1.findViewById(R.id.tv_shop_detail_title);
        TextView tv_title2_tab = tabLayoutTitle2.findViewById(R.id.tv_shop_detail_title);
        TextView iv_title2_tab = tabLayoutTitle2.findViewById(R.id.tv_shop_detail_title_tab);


        tv_title1_tab.setText(getString(R.string.variety_of_dishes));
        tv_title2_tab.setText(getString(R.string.group_purchase_package));
        iv_title2_tab.setVisibility(View.VISIBLE);

        tv_title1_tab.setTextColor(getResources().getColor(R.color.black_1a19));


        tabLayout.getTabAt(0).setCustomView(tabLayoutTitle1);
        tabLayout.getTabAt(1).setCustomView(tabLayoutTitle2);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Changing page re-evaluates whether the cart bar and service button are shown. That
        // depends on the page and on whether the shop is open.
        shopIsCloseRefresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only hides the icons and never shows them. changeUI calls it after its own visibility switch
     * so that type "2" stays hidden.
     */
    private void changeFavVisiableInfo() {
        if ("2".equals(mOrderBusinessType)) {
            imgFav.setVisibility(View.GONE);
            imgFav2.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the details into the header, cart limit, delivery line, closed overlay and banner.
     * loadShopDetailData calls it twice; the second run re-evaluates visibility after the page
     * list may have shrunk.
     */
    private void refreshShopData() {
        if (mInfoBean == null) {
            return;
        }
        if (tvShopName != null && !StringUtil.isEmpty(mInfoBean.getName())) {
            tvShopName.setText(mInfoBean.getName());
        }

        // Shop type "0" maps to business type "2"; any other type maps to "3".
        if("0".equals(mInfoBean.getType())){
            mOrderBusinessType = "2";
        }else{
            mOrderBusinessType = "3";
        }

        // When the details report isMallFlag false, the same blocking notice appears; confirming
        // it finishes the activity.
        if(!mInfoBean.isMallFlag()) {
            showTipDialog();
        }

        // The first cover photo, when present and non-null, replaces any photo taken from the
        // intent.
        if(mInfoBean.getCoverPhotoList() != null){
            List<ShopDetailInfoBean.CoverPhotoBean> coverPhotoList = mInfoBean.getCoverPhotoList();

            if(coverPhotoList != null && !coverPhotoList.isEmpty()){
                if(coverPhotoList.get(0) != null){
                    mShopPhoto = coverPhotoList.get(0).getUrl();
                }
            }
        }


        if (mInfoBean.getLogoAvatar() != null) {
            Glide.with(this).load(new MySelfGlideUrl(mInfoBean.getLogoAvatar().getUrlOfThumb200()).MySelfGlideUrl()).error(R.mipmap.nav_scene_logo).into(imgShopLogo);
        }
        // The header background prefers the cover photo and falls back to the full-size logo URL.
        // The logo view itself uses the 200 px thumbnail.
        if (!StringUtil.isEmpty(mShopPhoto)) {
            Glide.with(this).load(new MySelfGlideUrl(mShopPhoto).MySelfGlideUrl()).error(R.mipmap.nav_shop_detail_bg).into(imgBg);
        } else if (mInfoBean.getLogoAvatar() != null && !StringUtil.isEmpty(mInfoBean.getLogoAvatar().getUrl())) {
            Glide.with(this).load(new MySelfGlideUrl(mInfoBean.getLogoAvatar().getUrl()).MySelfGlideUrl()).error(R.mipmap.nav_shop_detail_bg).into(imgBg);
        }

        // Minimum order amount; checkFoodOrder compares the cart total against it.
        shopCarView.setLimitPrice(mInfoBean.getMinDeliveryPrice());


        if (!StringUtil.isEmpty(mInfoBean.getAnnouncement())) {
            tvShopNotice.setText(getString(R.string.notice_) + mInfoBean.getAnnouncement());
        }

        if (!StringUtil.isEmpty(mInfoBean.getMallSlogan())) {
            tvShopTipInfo.setText(mInfoBean.getMallSlogan());
        }
        setDeliveryMethodTip();
        shopIsCloseRefresh();

        final List<ShopDetailInfoBean.MallCarousePicBean> carousePicBeanList = mInfoBean.getMallCarouselPicList();

        // With a banner, the menu block moves up: its top margin becomes shop_info_margtop minus
        // shop_banner_margin_height minus half of banner_height. Example: 200, 10 and 120 px give
        // 200 − 10 − 60 = 130 px.
        if (carousePicBeanList != null && !carousePicBeanList.isEmpty()) {
            layoutBanner.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutMenuMain.getLayoutParams();
            params.setMargins(0, (getResources().getDimensionPixelOffset(R.dimen.shop_info_margtop) - getResources().getDimensionPixelOffset(R.dimen.shop_banner_margin_height) - getResources().getDimensionPixelOffset(R.dimen.banner_height) / 2), 0, 0);
            layoutMenuMain.setLayoutParams(params);

        } else {
            layoutBanner.setVisibility(View.GONE);
        }
        // The data is set even when the list is null or empty. The loader below checks the
        // position and the picture, so no image is requested for a missing entry.
        xBanner.setBannerData(R.layout.item_part_round_img_12, carousePicBeanList);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                if (carousePicBeanList != null && position < carousePicBeanList.size() && carousePicBeanList.get(position) != null && carousePicBeanList.get(position).getPic() != null) {
                    Glide.with(mContext).load(new MySelfGlideUrl(carousePicBeanList.get(position).getXBannerUrl()).MySelfGlideUrl())
                            .skipMemoryCache(true).thumbnail(0.1f).error(R.drawable.ic_ad)
                            .into(((ImageView) view));
                }
            }
        });


        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object o, View view, int position) {
                // Reads the list from mInfoBean again at click time and checks the index against
                // its current size.
                if (mInfoBean != null && mInfoBean.getMallCarouselPicList() != null && !mInfoBean.getMallCarouselPicList().isEmpty() &&
                        mInfoBean.getMallCarouselPicList().size() > position) {
                    ShopDetailInfoBean.MallCarousePicBean bean = mInfoBean.getMallCarouselPicList().get(position);
                    if (bean != null && !StringUtil.isEmpty(bean.getLinkUrl())) {
                        String url = bean.getLinkUrl();

                        //应用内链接
                        if(url.startsWith("qmyy") || url.startsWith("https://qm1.example/#/pages/codeUrl/index?")){
                            // Links with either of these in-app prefixes are handled inside the
                            // app along with the shop name. Any other link opens in
                            // WebDetailActivity with the banner title.
                            BannerLinkUtil.doBannerQmyyUrl(mContext,url,mInfoBean.getName());
                        }else {
                            Intent intent = new Intent(mContext, WebDetailActivity.class);
                            intent.putExtra("WebDetailUrl", bean.getLinkUrl());
                            intent.putExtra("WebTitle", bean.getTitle());
                            ShopDetailInfoActivity.this.startActivity(intent);
                        }
                    }
                }
            }
        });

        xBanner.setPageTransformer(Transformer.Default);
        // Auto-play starts after the adapter, click listener and transformer are all set.
        xBanner.startAutoPlay();
    }


    private void shopIsCloseRefresh(){
        // Starts as closed, so the closed overlay is visible while mInfoBean is still null.
        boolean isOpen = false;
        if(mInfoBean != null){
            isOpen = mInfoBean.isInBusiness();
        }

        // Runs first and may show the cart bar; a visible closed overlay then hides the cart bar
        // again, so a closed shop never shows it.
        setPageChangeStatus();
        if (isOpen) {
            rlayoutShopClose.setVisibility(View.GONE);
        } else {
            rlayoutShopClose.setVisibility(View.VISIBLE);
        }
        if (rlayoutShopClose.getVisibility() == View.VISIBLE) {
            shopCarView.setVisibility(View.GONE);
        }
    }

    private void setPageChangeStatus() {
        if (fragmentList == null) {
            return;
        }
        // The cart bar and service button show only on the dishes page. With two pages they follow
        // the current index; with one page they hide when that page is group buy.
        if (fragmentList.size() > 1) {
            if (viewPager.getCurrentItem() == 0) {
                shopCarView.setVisibility(View.VISIBLE);
                imgKefu.setVisibility(View.VISIBLE);
            } else {
                shopCarView.setVisibility(View.GONE);
                imgKefu.setVisibility(View.GONE);
            }
        } else {
            if (!fragmentList.isEmpty() && fragmentList.get(0) != null && fragmentList.get(0) instanceof GroupBuyFragment) {
                shopCarView.setVisibility(View.GONE);
                imgKefu.setVisibility(View.GONE);
            } else {
                shopCarView.setVisibility(View.VISIBLE);
                imgKefu.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 设置配送方式
     */
    private void setDeliveryMethodTip() {
        if(mInfoBean == null){
            return;
        }
        List<String> deliveryTypeInfos = mInfoBean.getDeliveryTypeSet();
        //0:商家配送  1:自取 2:快递 3:仅支持到店
        int deliverCount = deliveryTypeInfos == null ? 0 : deliveryTypeInfos.size();

        // Builds the single delivery line in the cart bar from the delivery codes. Example: types
        // ["0"] with fee 5 set tip1 to the fee text. tip2 stays empty, so tip3 becomes the in-shop
        // text, and because tip1 and tip3 are both set, tip1 is kept. Types ["2"] alone leave tip1
        // empty, so tip1 takes the in-shop text from tip3.
        String tip1 = "", tip2 = "", tip3 = "";

        for (int n = 0; n < deliverCount; n++) {
            if ("0".equals(deliveryTypeInfos.get(n))) {

                // A fee of 0 or less shows the free-delivery text instead of an amount.
                if (mInfoBean.getDeliveryFee() > 0) {
                    tip1 = getString(R.string.peisongfei_) + NumberUtil.removeDouble0(mInfoBean.getDeliveryFee()) + getString(R.string.yuan);
                } else {
                    tip1 = getString(R.string.free_send);
                }
            }

            if ("3".equals(deliveryTypeInfos.get(n))) {
                tip3 = " " + getString(R.string.only_support_pay_in_shop);
            }

            if ("1".equals(deliveryTypeInfos.get(n))) {
                getString(R.string.support_ziqu);
            }

            if ("2".equals(deliveryTypeInfos.get(n))) {
                tip2 = " " + mContext.getString(R.string.support_kuaidi_send);
            }

        }

        if(StringUtil.isEmpty(tip1) || StringUtil.isEmpty(tip2)){
            tip3 = " " + getString(R.string.only_support_pay_in_shop);
        }

        if(StringUtil.isEmpty(tip1)){
            tip1 = tip3;
        }else if(StringUtil.isEmpty(tip3)){
            tip1 = tip2;
        }

        if(StringUtil.isEmpty(tip1)){
            tip1 = getString(R.string.only_support_pay_in_shop);
        }


        // The cart bar shows whatever tip1 holds after these fallbacks.
        shopCarView.setDeliveryContent(tip1);
    }


    /**
     * 刷新购物车商品信息
     */
    private void refreshShopCartInfo() {

        // Matching cart items to dishes needs the menu from the details, so this does nothing
        // until they load; loadShopDetailData calls it again once they have.
        if(mInfoBean == null){
            return;
        }

        // Built from all loaded carts, this merchant id and the menu; the adapter receives it next
        // to this merchant's own goods list.
        List<ShopCardInfoBean.GoodsInfoBean> allCartList = BuildCartBeanUtil.loadShopCartData(loadCartList,merchantId,mInfoBean.getGoodsList());

        List<ShopCardInfoBean.GoodsInfoBean> curGoodsList = null;

        int loadCartCount = loadCartList == null ? 0 : loadCartList.size();

        // Reset before the search, so a merchant missing from the new load leaves no stale cart
        // behind.
        mCurShopCardInfoBean = null;

        for(int n = 0;n < loadCartCount;n++){
            ShopCardInfoBean tempCartBean = loadCartList.get(n);
            // The first entry whose merchant id matches wins.
            if(merchantId.equals(tempCartBean.getMerchantId())){
                mCurShopCardInfoBean = tempCartBean;
                break;
            }
        }


        if(mCurShopCardInfoBean != null){
            curGoodsList = mCurShopCardInfoBean.getGoodsList();
        }
        // A null curGoodsList (no entry for this merchant) is passed as is, and dealTheCar then
        // counts zero items.
        cartAdapter.update(curGoodsList,allCartList);
        if(shopInfoFragment != null){
            // The dish page is notified so its per-dish counts follow the cart.
            shopInfoFragment.notifyFoodAdapter();
        }
        dealTheCar(curGoodsList);
    }


    /**
     * 刷新弹出框数据信息
     */
    private void refreshWindInfo() {
        // Only an open attribute window is refreshed. It gets the menu dish whose id the window
        // reports; if no dish matches, the window is left unchanged.
        if (attributeWindow != null && attributeWindow.isShowing()) {
            String needRefreshId = attributeWindow.getNeedRefreshGoodId();
            List<ShopGoodCategoryBean.ShopGoodBean> goodBeanList = mInfoBean.getGoodsList();
            int goodCount = goodBeanList == null ? 0 : goodBeanList.size();

            for (int n = 0; n < goodCount; n++) {
                ShopGoodCategoryBean.ShopGoodBean tempGoodsBean = goodBeanList.get(n);
                if (needRefreshId.equals(tempGoodsBean.getId())) {
                    attributeWindow.refreshDataInfo(tempGoodsBean);
                    break;
                }
            }
        }
    }


    @Override
    public void loadShopDetailData(ShopDetailInfoStrBean bean) {
        // A failed or missing response leaves the previous details and UI untouched.
        if (bean == null || !bean.isSuccess(mContext)) {
            return;
        }

        mInfoBean = bean.getData();

        // Hands the group-buy page the two deduction values from the details.
        if(mInfoBean != null && groupBuyFragment!=null){
            groupBuyFragment.setGroupBuyPingAnInfo(mInfoBean.isCanUsePindAndouDikou(),mInfoBean.getPingAnDeduction());
        }

        // The header and cart limit are filled before the dish page and the cart use the details.
        refreshShopData();

        if(shopInfoFragment != null) {
            shopInfoFragment.loadShopDetailData(bean);
        }

        // The cart can only be matched now that the menu is known; a cart that loaded earlier was
        // skipped by refreshShopCartInfo.
        refreshShopCartInfo();

        // Stops here if the activity is already finishing, leaving the page list as it is.
        if (isFinishing()) {
            return;
        }

        // A shop without dishes keeps only the group-buy page.
        if(mInfoBean != null && (mInfoBean.getGoodsList() == null || mInfoBean.getGoodsList().isEmpty())) {
            removeShopTabInfo();
        }

        // Runs again so shopIsCloseRefresh and setPageChangeStatus see the possibly shortened page
        // list.
        refreshShopData();
    }

    @Override
    public void addFavResult(ResultBean bean) {
        // The favourite request toggles, so on success the local flag is flipped rather than asked
        // for again. A missing bean is created first so there is something to flip.
        if (bean.isSuccess(this)) {
            if(mIsHadFavBean == null){
                mIsHadFavBean = new IsHadFavBean();
            }
            mIsHadFavBean.setData(!mIsHadFavBean.isData());

            if (mIsHadFavBean != null && mIsHadFavBean.isData()) {
                showToast(getString(R.string.add_fav_success));
            } else {
                showToast(getString(R.string.del_fav_success));
            }
            // Both header icons are redrawn from the new flag.
            deFavResult();
        }
    }

    @Override
    public void onReportResult(ResultBean bean) {
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext,getString(R.string.report_success));
        }
    }

    @Override
    public void isHadFavResult(IsHadFavBean isData) {
        // Only a successful answer replaces the stored state and updates the icons.
        if (isData.isSuccess(this)) {
            mIsHadFavBean = isData;
            deFavResult();
        }
    }

    @Override
    public void loadShopCartData(ShopCardInfoStrBean bean) {
        // Every add, change, delete and clear reloads the cart on success; onResume and
        // onActivityResult do too, so this is where all of them end.
        if (bean.isSuccess(mContext)) {
            List<ShopCardInfoBean> cardInfoBeans = bean.getData();

            ShopCartUtil.rebuildData(cardInfoBeans);

            loadCartList = cardInfoBeans;

            // An empty result clears the selections on every dish and zeroes the cart bar through
            // deleteAllCar instead of going through refreshShopCartInfo.
            if (loadCartList == null || loadCartList.isEmpty()) {
                mCurShopCardInfoBean = null;
                deleteAllCar();
                cartAdapter.update(null, null);
            } else {
                refreshShopCartInfo();
            }

            // The attribute window is refreshed in both branches so its counts match the new cart.
            refreshWindInfo();
        }
    }

    @Override
    public void delShopCartInfo(ResultBean bean, IdsBean idsBean) {
        if (bean.isSuccess(mContext)) {
            // The deleted rows are not removed locally; the reload that follows rebuilds
            // everything.
            mPresenter.loadShopCardData(merchantId);
        }
    }

    @Override
    public void clearAllShopCartInfo(ResultBean bean) {
        if (bean.isSuccess(mContext)) {
            // Local cart state is dropped before the reload, so nothing from the old cart is
            // matched while the request runs.
            loadCartList = null;
            mCurShopCardInfoBean = null;
            mPresenter.loadShopCardData(merchantId);
        }
    }

    @Override
    public void addShopCartInfo(AddCartSuccessStrBean bean) {
        if (bean.isSuccess(mContext)) {
            // The fly-to-cart animation starts only after the server accepts the add, from the
            // view stored in mView. When the attribute window is open, the window runs the
            // animation.
            if (attributeWindow != null && attributeWindow.isShowing()) {
                attributeWindow.setaddTvAnim(mView, shopCarView);
            } else {
                ViewUtils.addTvAnim(mView, shopCarView.carLoc, mContext, rootview);
            }
            mPresenter.loadShopCardData(merchantId);
        }
    }

    @Override
    public void changeShopCartInfo(ResultBean bean, AddShopCartBean addCartBean) {
        if (bean.isSuccess(mContext)) {
            // Quantity changes are not applied locally; the reload shows the server's result.
            mPresenter.loadShopCardData(merchantId);
        }
    }

    /**
     * 购物车视图点击减
     *
     * @param view
     * @param goodBean
     */
    @Override
    public void onReduceClick(View view, ShopCardInfoBean.GoodsInfoBean goodBean) {

        // At quantity 1 one more tap would reach zero, so the row is deleted by cart id instead of
        // being set to 0. Example: 3 becomes a change to 2, while 1 becomes a delete.
        if (goodBean.getProductQuantity() == 1) {
            mPresenter.delProInShopCard(BuildCartBeanUtil.buildDelIdBean(goodBean.getCartId()));
        } else {
            AddShopCartBean addCardBean = BuildCartBeanUtil.buildChangeByCartBean(goodBean, merchantId, goodBean.getProductQuantity() - 1);
            mPresenter.changeProShopCardInfo(addCardBean);
        }
    }

    /**
     * 购物车视图点击加
     *
     * @param view
     * @param goodBean
     */
    @Override
    public void onAddClick(View view, ShopCardInfoBean.GoodsInfoBean goodBean) {
        // isHadProduceCount, given the current quantity, decides whether one more unit is
        // available. If not, a toast is shown and no request is sent.
        if( !goodBean.isHadProduceCount(goodBean.getProductQuantity())){
            showToast(getString(R.string.quantity_noecount));
            return;
        }

        // Example: a row holding 2 sends a change to 3.
        AddShopCartBean addCardBean = BuildCartBeanUtil.buildChangeByCartBean(goodBean, merchantId, goodBean.getProductQuantity() + 1);
        mPresenter.changeProShopCardInfo(addCardBean);
    }

    /**
     * 清除全部不可使用的
     *
     * @param unUsedGoodList
     */
    @Override
    public void onClearUnusedClick(List<ShopCardInfoBean.GoodsInfoBean> unUsedGoodList) {
        // All rows the adapter reports as unusable are deleted in one request.
        mPresenter.delProInShopCard(BuildCartBeanUtil.buildDelUnUsedBean(unUsedGoodList));
    }


    ////////////////////////////////////////////////购物车结束//////////////////////////////////////////////////////

    /**
     * 菜品处理 - 减
     *
     * @param view
     * @param goodBean
     */
    @Override
    public void onSubClick(View view, ShopGoodCategoryBean.ShopGoodBean goodBean) {
        // Same rule as the cart row: a count of 1 deletes by the dish's cart id, while a higher
        // count sends a change to one less.
        if (goodBean.getSelectCount() == 1) {
            mPresenter.delProInShopCard(BuildCartBeanUtil.buildDelIdBean(goodBean.getCarId()));
        } else {
            AddShopCartBean addCartBean = BuildCartBeanUtil.buildChangeCartBean(goodBean, merchantId, (int) goodBean.getSelectCount() - 1);
            mPresenter.changeProShopCardInfo(addCartBean);
        }
    }

    @Override
    public void onAddClick(View view, ShopGoodCategoryBean.ShopGoodBean goodBean) {
        // Stored for the animation that addShopCartInfo runs once the server confirms the add.
        mView = view;

        // Availability is checked against the dish's getTotalSelect value rather than a single
        // row's quantity.
        if( !goodBean.isHadProduceCount(goodBean.getTotalSelect())){
            showToast(getString(R.string.quantity_noecount));
            return;
        }


        // A plus on a dish always sends an add request, not a quantity change.
        AddShopCartBean addCartBean = BuildCartBeanUtil.buildAddCartBean(goodBean, merchantId);
        mPresenter.addProduceInCart(addCartBean);
    }

    /**
     * 弹出框加入购物车
     *
     * @param view
     * @param goodAttriBean
     * @param goodBean
     */
    @Override
    public void onAddWindClick(View view, MyShopGoodAttriBean goodAttriBean, ShopGoodCategoryBean.ShopGoodBean goodBean) {
        mView = view;

        if( !goodBean.isHadProduceCount(goodBean.getTotalSelect())){
            showToast(getString(R.string.quantity_noecount));
            return;
        }

        // Unlike the plain dish add, the animation here runs before the request is sent, whatever
        // the server answers.
        if (attributeWindow != null && attributeWindow.isShowing()) {
            attributeWindow.setaddTvAnim(mView, shopCarView);
        } else {
            ViewUtils.addTvAnim(mView, shopCarView.carLoc, mContext, rootview);
        }

        // The new quantity is the attribute's current count plus one; example: 2 selected sends 3.
        int selectCount = (int) goodAttriBean.getSelectCount() + 1;

        AddShopCartBean addCardBean = BuildCartBeanUtil.buildChangeByWindBean(goodAttriBean, goodBean, merchantId, selectCount);
        mPresenter.changeProShopCardInfo(addCardBean);
    }

    /**
     * 弹出框购物车 - 减
     *
     * @param view
     * @param goodAttriBean
     * @param goodBean
     */
    @Override
    public void onSubWindClick(View view, MyShopGoodAttriBean goodAttriBean, ShopGoodCategoryBean.ShopGoodBean goodBean) {
        // A count of 1 deletes by the attribute's cart id. Otherwise one less is sent, and a null
        // attribute sends 0.
        if (goodAttriBean != null && goodAttriBean.getSelectCount() == 1) {
            mPresenter.delProInShopCard(BuildCartBeanUtil.buildDelIdBean(goodAttriBean.getCarId()));
        } else {
            int selectCount = goodAttriBean != null ? (int) goodAttriBean.getSelectCount() - 1 : 0;
            AddShopCartBean addCardBean = BuildCartBeanUtil.buildChangeByWindBean(goodAttriBean, goodBean, merchantId, selectCount);
            mPresenter.changeProShopCardInfo(addCardBean);
        }
    }

    /**
     * 条转到详情页面
     *
     * @param goodBean
     */
    @Override
    public void onItemDetailClick(ShopCardInfoBean.GoodsInfoBean goodBean) {
        // Opens product details for the row's product within this merchant.
        if(goodBean != null) {
            Intent intent = new Intent(mContext, ProDetailInfoActivity.class);
            intent.putExtra("ProduceGoodsId", goodBean.getProductId());
            intent.putExtra("MerchantId",merchantId);

            mContext.startActivity(intent);
        }
    }

    /**
     * 处理
     *
     * @param carData
     */
    private void dealTheCar(List<ShopCardInfoBean.GoodsInfoBean> carData) {
        // Totals are summed in BigDecimal. Example: rows of 2 × 12.50 and 1 × 3.00 give a badge of
        // 3 and an amount of 28.00.
        BigDecimal amount = new BigDecimal(0);

        // The dish page is refreshed only while the cart sheet is expanded.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if(shopInfoFragment != null) {
                shopInfoFragment.notifyFoodAdapterInfo();
            }
        }
        int cartCount = 0;

        int goodCount = carData == null ? 0 : carData.size();
        for (int n = 0; n < goodCount; n++) {
            ShopCardInfoBean.GoodsInfoBean cartBean = carData.get(n);
            // Null rows are skipped and add nothing to the count or the amount.
            if(cartBean != null) {
                cartCount += cartBean.getProductQuantity();
                amount = amount.add(cartBean.getAimPrice().multiply(BigDecimal.valueOf(cartBean.getProductQuantity())));
            }
        }

        shopCarView.showBadge(cartCount);
        shopCarView.updateAmount(amount);

        tvProSum.setText(getString(R.string.sum_totla_count,cartCount));
    }

    /**
     * 清除购物车
     */
    private void clearAllCart() {
        // Ids are collected from both the usable rows and the rows that cannot be bought, so the
        // clear covers everything the cart sheet lists.
        List<ShopCardInfoBean.GoodsInfoBean> realList = cartAdapter.getData();
        List<ShopCardInfoBean.GoodsInfoBean> notUsedList = cartAdapter.getNoBuyList();

        mPresenter.clearAllShopCard(BuildCartBeanUtil.buildDelIdsBean(realList,notUsedList));
    }


    private void deFavResult() {
        // Each header state has its own icon: imgFav2 is shown when collapsed and imgFav when
        // expanded, as switched in changeUI. Both get the same favourite state.
        if (mIsHadFavBean != null && mIsHadFavBean.isData()) {
            imgFav2.setImageResource(R.mipmap.nav_detail_fav_high);
            imgFav.setImageResource(R.mipmap.nav_my_fav);
        } else {
            imgFav2.setImageResource(R.mipmap.nav_favity_detail_while);
            imgFav.setImageResource(R.mipmap.nav_favity_detail);
        }
    }


    /**
     * One ButterKnife handler for the header, cart and report-sheet views, dispatching on the view
     * id.
     */
    @OnClick({R.id.tv_shop_detail_name, R.id.img_shop_detail_pays, R.id.img_shop_detail_location,
            R.id.img_shop_detail_info_fav, R.id.img_shop_detail_info_fav2, R.id.img_shop_detail_info_share, R.id.img_shop_detail_info_cart,
            R.id.tv_shop_detail_info_clear_cart, R.id.rlayout_coordinator_report, R.id.tv_coordinator_report, R.id.tv_coordinator_other,
            R.id.tv_coordinator_block, R.id.tv_coordinator_report_cancel,R.id.img_shop_detail_kefu,
            R.id.tv_confirm_shop_detail_cart_submit,R.id.img_shop_detail_info_more,R.id.img_shop_detail_info_back,R.id.img_shop_detail_logo,
            R.id.img_shop_detail_info_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shop_detail_info_back:
                finish();
                break;
            case R.id.img_shop_detail_info_bg:
                Intent photoIntent = new Intent(mContext, PhotoViewActivity.class);
                // Shows the cover photo, or else the full logo. If neither exists, an empty list
                // is sent to the viewer.
                ArrayList<String> photoList = new ArrayList<>();
                if (!StringUtil.isEmpty(mShopPhoto)) {
                    photoList.add(mShopPhoto);
                } else if (mInfoBean != null && mInfoBean.getLogoAvatar() != null) {
                    photoList.add(mInfoBean.getLogoAvatar().getUrl());
                }
                photoIntent.putStringArrayListExtra("PhotoListData", photoList);
                photoIntent.putExtra("Current", 0);
                photoIntent.putExtra("PersonHeaderIcon", true);
                startActivity(photoIntent);
                break;
            case R.id.img_shop_detail_info_fav:
            case R.id.img_shop_detail_info_fav2:
                // The same request both adds and removes the favourite; addFavResult flips the
                // icons on success.
                AddFavSubBean addBean = BuildFavUtil.buildAddFavBean(merchantId, "1");
                mPresenter.addFav(addBean);
                break;
            case R.id.img_shop_detail_info_more:
                // The sheet's container is made visible before the sheet is expanded.
                findViewById(R.id.rlayout_coordinator_report_bottom).setVisibility(View.VISIBLE);
                reportHavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.img_shop_detail_info_share:
                showShareWin();
                break;
            case R.id.img_shop_detail_info_cart:
                break;
            case R.id.tv_shop_detail_info_clear_cart:
                showClearDialog();
                break;

            case R.id.img_shop_detail_kefu:

                String[] ids;
                String[] content;
                // ids and content are parallel arrays: dialog item i acts on ids[i]. With details
                // loaded, the merchant's user id comes first, followed by the two fixed entries;
                // without details, only the fixed entries are listed.
                if(mInfoBean != null){
                    String kefuId = mInfoBean.getUserId();
                    ids =  new String[]{ kefuId ,"1000000000000000001", "0100-1234567"};
                    content =  new String[]{
                            getString(R.string.contacts_business),
                            getString(R.string.contact_platom_kefu),
                            getString(R.string.call_platom_phone_number)};
                }else{
                    ids =  new String[]{"1000000000000000001", "0100-1234567"};
                    content =  new String[]{
                            getString(R.string.contact_platom_kefu),
                            getString(R.string.call_platom_phone_number)};
                }

                showKefuInfo(content, ids);
                break;
            case R.id.img_shop_detail_pays:
                Intent intent = new Intent(mContext, MerchantPaysActivity.class);
                intent.putExtra("MerchantId", merchantId);
                if (mInfoBean != null && !StringUtil.isEmpty(mInfoBean.getName())) {
                    intent.putExtra("MerchantName", mInfoBean.getName());
                }
                startActivity(intent);
                break;
            case R.id.tv_shop_detail_name:
            case R.id.img_shop_detail_location:

                // Requires a latitude. If parsing a coordinate throws, the trace is printed and
                // the map still opens; any extra set before the failing parse stays in the intent.
                if (mInfoBean == null || StringUtil.isEmpty(mInfoBean.getLat())) {
                    return;
                }

                intent = new Intent(mContext, DisplayMarkerMapActivity.class);
                try {
                    intent.putExtra("Lat", Double.parseDouble(mInfoBean.getLat()));
                    intent.putExtra("Lon", Double.parseDouble(mInfoBean.getLon()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("ShortAddressName", mInfoBean.getAddress());
                intent.putExtra("Street", mInfoBean.getStreet());
                startActivity(intent);

                break;
            case R.id.tv_coordinator_other:

                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (mInfoBean == null) {
                    return;
                }
                // Several numbers may be stored separated by commas; each becomes one dialog item.
                String phone = mInfoBean.getContactNumber();
                if (!StringUtil.isEmpty(phone)) {
                    String[] phoneList = phone.split(",");
                    showListDialog(phoneList);
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.had_not_business_phone_number));
                }
                break;
            case R.id.tv_coordinator_report_cancel:
            case R.id.rlayout_coordinator_report:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_coordinator_block:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                showReportTipDialog();
                break;
            case R.id.tv_coordinator_report:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (mInfoBean != null && !StringUtil.isEmpty(mInfoBean.getUserId())) {
                    // Chatting needs the messaging client to be logged in; otherwise a toast asks
                    // the user to log in again.
                    if (NIMClient.getStatus() == StatusCode.LOGINED) {
                        NimUIKit.startP2PSession(this, mInfoBean.getUserId());
                    }else{
                        ToastUtil.showToast(mContext,getString(
                                R.string.please_logout_and_login_on_error));
                    }
                }
                break;
            case R.id.tv_confirm_shop_detail_cart_submit:

               // Business accounts cannot order, and the toast ends the action before any cart
               // check.
               if(DemoCache.isBusinessMenber()){
                   ToastUtil.showToast(mContext,getString(R.string.business_account_cannot_pay));
                   return;
               }

                // Passes this merchant's cart, the delivery fee and the business type to the order
                // confirmation screen.
                if (checkFoodOrder()) {
                    Intent intent1 = new Intent(mContext, ConfirmFoodOrderActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CartInfoBean",mCurShopCardInfoBean);
                    intent1.putExtras(bundle);
                    intent1.putExtra("DeliverFee", mInfoBean.getDeliveryFee());
                    intent1.putExtra("OrderBusinessType", mOrderBusinessType);
                    startActivity(intent1);
                }
                break;

            case R.id.img_shop_detail_logo:
                // Only a logo with a non-empty full-size URL opens the viewer.
                if(mInfoBean == null || mInfoBean.getLogoAvatar() == null || StringUtil.isEmpty(mInfoBean.getLogoAvatar().getUrl())){
                    return;
                }

                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(mInfoBean.getLogoAvatar().getUrl());

                Intent imgIntent = new Intent(mContext, PhotoViewActivity.class);
                imgIntent.putStringArrayListExtra("PhotoListData", imgList);
                imgIntent.putExtra("Current", 0);
                imgIntent.putExtra("PersonHeaderIcon", true);
                startActivity(imgIntent);
                break;
        }
    }


    private void deleteAllCar() {

        // Clears the cart locally without a request. Every dish's counts and chosen attribute
        // values are reset so the menu shows nothing selected, then the list, badge, amount and
        // count text are zeroed.
        if(mInfoBean == null){
            return;
        }

        List<ShopGoodCategoryBean.ShopGoodBean> goodsList = mInfoBean.getGoodsList();

        int goodsCount = goodsList == null ? 0 : goodsList.size();

        for (int n = 0; n < goodsCount; n++) {
            ShopGoodCategoryBean.ShopGoodBean tempGoods = goodsList.get(n);
            if (tempGoods != null) {
                tempGoods.setSelectCount(0);
                tempGoods.setTotalSelect(0);
                tempGoods.setGoodAttriValues(null);
            }
        }

        cartAdapter.update(null, null);
        shopCarView.showBadge(0);
        if(shopInfoFragment != null) {
            shopInfoFragment.notifyAdapterInfo();
        }
        shopCarView.updateAmount(new BigDecimal(0));
        tvProSum.setText(getString(R.string.sum_totla_count,0));
    }


    private void showListDialog(String[] strPhone) {
        // A null or empty list shows no dialog.
        if (strPhone == null || strPhone.length <= 0) {
            return;
        }
        AlertDialog.Builder listDialog = new AlertDialog.Builder(mContext);
        listDialog.setTitle(getString(R.string.merchant_phone));

        listDialog.setItems(strPhone, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Rejects an index outside the array before it is read.
                if (i >= strPhone.length) {
                    return;
                }
                String dialPhone = strPhone[i];

                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialPhone));
                startActivity(intent);
            }
        });
        listDialog.show();
    }

    private void showKefuInfo(String[] strPhone,String[] ids){
        AlertDialog.Builder listDialog = new AlertDialog.Builder(mContext);
        listDialog.setTitle(getString(R.string.contact_kefu));
        listDialog.setItems(strPhone, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Drops a tap that has no matching id.
                if (i >= ids.length) {
                    return;
                }

                // The fixed phone entry opens the dialer. Any other id starts a chat, but only
                // when logged in; otherwise the tap does nothing.
                if("0100-1234567".equals(ids[i])){
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:0100-1234567"));
                    startActivity(intent);

                }else{
                    if (NIMClient.getStatus().equals(StatusCode.LOGINED)) {
                        String toChatId = ids[i];
                        SessionHelper.startP2PSession(mContext, toChatId);
                    }
                }
            }
        });
        listDialog.show();
    }


    /**
     * 检查菜品是否达到起购最小数
     *
     * @return
     */
    private boolean checkFoodOrder() {

        // Ordering needs this merchant's cart entry; without one the submit does nothing.
        if(mCurShopCardInfoBean == null){
            return false;
        }


        double priceSum = 0;

        List<ShopCardInfoBean.GoodsInfoBean> buyList = mCurShopCardInfoBean.getGoodsList();
        int cartCount = buyList == null ? 0 : buyList.size();
        for (int n = 0; n < cartCount; n++) {
            ShopCardInfoBean.GoodsInfoBean tempBean = buyList.get(n);
            // Each row must reach its minimum purchase. The first row that falls short shows a
            // toast with its name, minimum and unit, and ends the check.
            if(tempBean.getProductQuantity() < tempBean.getMinBuy()){
                showToast(tempBean.getProductName() + mContext.getString(R.string.min_buy_count_is) + tempBean.getMinBuy() + tempBean.getUnit());
                return false;
            } else {
                priceSum += (tempBean.getAimPrice().doubleValue() * tempBean.getProductQuantity());
            }
        }

        if (shopCarView != null) {

            // The summed price must reach the minimum delivery price, and falling short returns
            // false with no message. Example: a limit of 20 with rows 2 × 6.00 and 1 × 5.00 sums
            // to 17.00 and fails.
            if (priceSum < shopCarView.getLimitPrice().doubleValue()) {
                return false;
            }
        }
        return true;
    }

    private void changeUI(boolean ischange) {

        // true means the header is fully collapsed, so the alternate icon set and imgFav2 are
        // shown. false restores the expanded icons and imgFav.
        if (ischange) {
            imgBack.setImageResource(R.mipmap.nav_back_detail_while);
            imgMore.setImageResource(R.mipmap.nav_more_detail_while);
            imgShopCart.setImageResource(R.mipmap.nav_detail_cart_while);
            imgShare.setImageResource(R.mipmap.anv_sahre_detai_while);
            imgFav2.setVisibility(View.VISIBLE);
            imgFav.setVisibility(View.GONE);
        } else {
            imgBack.setImageResource(R.mipmap.nav_back_detail);
            imgMore.setImageResource(R.mipmap.nav_more_detail);
            imgShopCart.setImageResource(R.mipmap.nav_detail_cart);
            imgShare.setImageResource(R.mipmap.anv_sahre_detail);
            imgFav2.setVisibility(View.GONE);
            imgFav.setVisibility(View.VISIBLE);
        }

        // Re-applied last, because the branches above just made one favourite icon visible.
        changeFavVisiableInfo();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns RESULT_OK may have changed the cart, so it is reloaded.
        if (resultCode == RESULT_OK) {
            mPresenter.loadShopCardData(merchantId);
        }
    }



    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this);
        }
        // The listener is replaced on every call. The dialog cannot be cancelled, so only
        // confirming closes it, and confirming also finishes the activity.
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog activity) {
                activity.hide();
                ShopDetailInfoActivity.this.finish();
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.show();
        // The texts are set after show() on the reused dialog.
        tipDialog.setSureContent(getString(R.string.i_know));
        tipDialog.setWarnDialog(true);//warm dialog
        tipDialog.setTipContent(getString(R.string.the_shop_isnot_business));
    }

    /**
     * 显示举报提示框
     */
    private void showReportTipDialog() {
        // The question names the shop when details are loaded. The dialog is built only once, so
        // the text from the first call is kept on later calls.
        String reportTipInfo = mInfoBean == null  ? getString(R.string.sure_report_this_shop) :   getString(R.string.sure_report_this) + mInfoBean.getName() + "？" ;


        if (reportTipDialog == null) {
            reportTipDialog = new TipDialog(this,false,reportTipInfo);
        }
        reportTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog activity) {
                // Confirming sends the report for this merchant; onReportResult shows a toast on
                // success.
                mPresenter.reportInfo(merchantId,"6");
            }
        });
        if(!isFinishing()) {
            reportTipDialog.show();
        }
    }

    private void addManjian() {
    }

    public void showAttributeWindow(ShopGoodCategoryBean.ShopGoodBean goodBean) {

        // One window is reused for all dishes. The handler is set on each call so its taps reach
        // onAddWindClick and onSubWindClick.
        if (attributeWindow == null) {
            attributeWindow = new ShopInfoAttributeWindow(mContext);
        }

        attributeWindow.setOnAddClickHandler(this);

        attributeWindow.setData(goodBean);
        // Placed at the bottom of the root view, raised by the navigation bar height.
        attributeWindow.showLocation(rootview, Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(mContext));
    }

    /**
     * 获取分享详情的字典
     *
     * @return
     */
    private HashMap getShareInfo() {
        HashMap map = new HashMap();

        // Returns an empty map until the details load.
        if(mInfoBean == null){
            return map;
        }

        map.put("ShareContent", mInfoBean.getAnnouncement());
        map.put("Title", mInfoBean.getName());
        if (mInfoBean.getLogoAvatar() != null) {
            map.put("ShareImageUrl", mInfoBean.getLogoAvatar().getUrl());
        }

        // The share link is the configured share base followed by the merchant id.
        map.put("ShareLinkUrl", ConfigInfo.Share_Shop_Info_Url + merchantId);
        return map;
    }

    private void showShareWin() {
        Intent intent = new Intent(mContext, ShareActivityWindow.class);
        HashMap map = getShareInfo();
        Bundle bundle = new Bundle();
        // The map travels as a Serializable extra to the share window.
        bundle.putSerializable("ShareMap", map);

        intent.putExtras(bundle);

        startActivity(intent);
    }

    private void showClearDialog() {
        if (clearCartDialog == null) {
            clearCartDialog = new TipDialog(mContext, false, getString(R.string.sure_to_clear_shopcart));
        }
        // Confirming hides the dialog before clearAllCart sends the request.
        clearCartDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog activity) {
                activity.hide();
                clearAllCart();
            }
        });
        clearCartDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mReceiver!=null){
            // Matches the registration in initView; the null check covers the case where
            // registration never happened.
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * 广播接收
     */
    class ShopCartOrderBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // With an IdsBean extra, only those cart ids are cleared through the presenter.
            // Without it, everything the cart sheet lists is cleared through clearAllCart.
            if ("com.brivadex.qm.refresh_ShopCart_Buy".equals(action)) {

                if (intent != null) {
                    IdsBean idsBean = null;
                    if (intent.hasExtra("IdsBean")) {
                        idsBean = (IdsBean) intent.getSerializableExtra("IdsBean");
                    }

                    if (idsBean != null) {
                        mPresenter.clearAllShopCard(idsBean);
                    } else {
                        clearAllCart();
                    }
                } else {
                    clearAllCart();
                }
            }
        }
    }


    private void showToast(String msg) {
        // Cancels the toast already showing, so rapid taps replace the message instead of queueing
        // a series of toasts.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        }
        if (mToast != null) {
            mToast.show();
        }
    }
}
