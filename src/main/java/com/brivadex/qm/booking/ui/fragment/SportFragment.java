/*
 * Shows a paged list of bookable venues under a banner and a category menu, with category, area,
 * distance and screen filters that can be changed at any time. setUp creates the presenter, wires
 * the adapter's click callbacks and starts the first loads of banner, menu and page one. The
 * presenter answers through the three view callbacks. Each filter choice from a pop-up window is
 * stored in an mCur field and reloads page one. Paging shares currentPage, isLoading and the
 * listGen/loadMoreGen counters, so a load-more answer that arrives after the list was reset is
 * ignored.
 */
package com.brivadex.qm.booking.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.district.DistrictResult;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.booking.BookingFragment;
import com.brivadex.qm.booking.adapter.SportRvAdapter;
import com.brivadex.qm.booking.bean.BannerBean;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.booking.bean.ScreenMenuBean;
import com.brivadex.qm.booking.iml.OnBannerClickHandler;
import com.brivadex.qm.booking.iml.OnBookingRefreshHandler;
import com.brivadex.qm.booking.iml.OnMenuProItemClickHandler;
import com.brivadex.qm.booking.iml.OnSportITemClickHandler;
import com.brivadex.qm.booking.model.entity.BannerStrBean;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;
import com.brivadex.qm.booking.model.entity.BusiShopDataSubBean;
import com.brivadex.qm.booking.model.entitystr.BusiShopDataStrBean;
import com.brivadex.qm.booking.presenter.SportFragmentPresenter;
import com.brivadex.qm.booking.ui.SceneActivity;
import com.brivadex.qm.booking.ui.SearchInfoActivity;
import com.brivadex.qm.booking.ui.SelectSceneActivity;
import com.brivadex.qm.booking.ui.view.OnSwitchMenuClickView;
import com.brivadex.qm.booking.util.BannerLinkUtil;
import com.brivadex.qm.booking.util.BuildSportMenuDataUtil;
import com.brivadex.qm.booking.view.LoadBannerView;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.booking.view.LoadBusiShopDataView;
import com.brivadex.qm.explore.ui.CreateActiActivity;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.util.ClickUtils;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.TopSmoothScroller;
import com.brivadex.qm.window.SportMenuScrWindow;
import com.brivadex.qm.window.SportMenuWindow;
import com.brivadex.qm.window.impl.OnSportMenuSelectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the banner, menu and shop-data callbacks and as the pull-to-refresh and
 * push-to-load-more listener of the refresh layout.
 */
public class SportFragment extends BaseFragment implements LoadBannerView, LoadBookMenuView, LoadBusiShopDataView,
                                                            SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    /**
     * Keys for the arguments bundle written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.recyclerview_booking_sport)
    RecyclerView recySport;
    @BindView(R.id.refresh_sport_frag)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_booking_sport_menu_category)
    TextView tvCategory;
    @BindView(R.id.tv_booking_sport_menu_distance)
    TextView tvDistance;
    @BindView(R.id.tv_booking_sport_menu_location)
    TextView tvLocation;
    @BindView(R.id.tv_booking_sport_menu_select)
    TextView tvSelector;
    @BindView(R.id.layout_booking_select_sport_menu)
    LinearLayout layoutMenu;

    private String mParam1;
    private String mParam2;

    SportRvAdapter sportAdapter;
    TextView tvLoadMoreTip;
    /**
     * One-based page index. refreshData and selectorLoadData reset it to 1, onLoadMore increments
     * it, and a failed load-more decrements it again.
     */
    int currentPage = 1;
    SportFragmentPresenter mPresenter;
    SportMenuWindow sportMenuWindow;
    SportMenuScrWindow menuScreenWindow;
    /**
     * cateMenuList is built when the book menu loads and areaMenuList when a district search
     * arrives. Both stay null until then.
     */
    List<ScreenMenuBean> cateMenuList;
    List<ScreenMenuBean> areaMenuList;
    /**
     * Current filter selections sent with every page request. They stay null until chosen, except
     * the area, which can be seeded from the cached location.
     */
    ScreenMenuBean mCurAreaBean;
    ScreenMenuBean mCurDistanceBean;
    ScreenMenuBean mCurCateBean;
    List<ScreenMenuBean> mCurScreenList;

    String curCity;
    BookMenuBean menuBean ;
    /**
     * True while a page request is outstanding. onLoadMore uses it to avoid stacking requests
     * while scroll events keep firing.
     */
    boolean isLoading = false;
    /**
     * Generation counter bumped whenever the list restarts from page one. Example: load-more
     * stamps loadMoreGen=2, then a filter change makes listGen 3, so the late page is dropped
     * because 2 != 3.
     */
    int listGen = 0;
    int loadMoreGen = 0;
    /**
     * Latest page payload. Its getPages() is the total page count that onLoadMore compares
     * against.
     */
    BusiShopDataStrBean.BusiShopData mBusiData;
    /**
     * Records shown so far. A first-page result replaces it and a load-more result appends to it.
     */
    List<BusiShopDataBean> mList;

    OnBookingRefreshHandler refreshHandler;

    public SportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SportFragment.
     */
    public static SportFragment newInstance(String param1, String param2) {
        // Stores both strings in the arguments bundle so they are still there when the fragment is
        // recreated.
        SportFragment fragment = new SportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sport, container, false);
    }

    @Override
    protected void setUp(View view) {
        // The fragment is passed as all three presenter arguments, matching the three view
        // interfaces it implements. init runs before the menu windows are built, but the windows
        // are only opened later by clicks.
        mPresenter = new SportFragmentPresenter(this, this, this);
        init();
        initSportMenuWindow();
        initSportMenuScreenWindow();
    }

    private void init(){
        LinearLayoutManager sportManager = new LinearLayoutManager(getActivity());
        sportAdapter = new SportRvAdapter(getActivity());
        recySport.setLayoutManager(sportManager);
        recySport.setAdapter(sportAdapter);

        // Custom footer for push-to-load-more. Its text view is kept so paging code can switch
        // between the "load more" and "no more" strings.
        View customLoadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = customLoadMoreView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(customLoadMoreView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);

        recySport.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adapter position 2 is also the scroll target of the in-list switch menu. Once
                // its top reaches or passes the list top, the pinned menu layout is shown,
                // otherwise it is hidden. If that row is not laid out, visibility stays as it was.
                View firstView = sportManager.findViewByPosition(2);
                if(firstView != null){
                    if(firstView.getTop() <= 0){
                        layoutMenu.setVisibility(View.VISIBLE);
                    }else{
                        layoutMenu.setVisibility(View.GONE);
                    }
                }


                // Prefetches before the end. With 20 items, a last visible index of 17 satisfies
                // 17 >= 20 - 3 and calls onLoadMore. This fires on every scroll event, so
                // onLoadMore's isLoading check keeps it to one request.
                int lastVisibleIndex = sportManager.findLastVisibleItemPosition();
                int totalCount = sportManager.getItemCount();
                if(totalCount > 0){
                    if( lastVisibleIndex >= totalCount - 3){
                        onLoadMore();
                    }
                }
            }
        });

        sportAdapter.setOnSwitchClickListener(new OnSwitchMenuClickView() {
            @Override
            public void onSwitchClick(int index) {
                // Smooth-scrolls position 2 to the top so the filter bar is pinned before its
                // window opens. Index 0 to 3 selects category, area, distance and screen.
                LinearLayoutManager manager = (LinearLayoutManager) recySport.getLayoutManager();
                TopSmoothScroller topSmoothScroller= new TopSmoothScroller(getContext());
                //目标项滚动到RecyclerView 的顶部
                topSmoothScroller.setTargetPosition(2);
                manager.startSmoothScroll(topSmoothScroller);
                switch (index){
                    case 0: {
                        displayCategoryWin();
                    }
                    break;
                    case 1: {
                        displayAreaWin();
                    }
                    break;
                    case 2: {
                        displayDistanceWin();
                    }
                    break;
                    case 3: {
                        displayScreenWin();
                    }
                    break;
                }
            }
        });

        sportAdapter.setOnItemClickListener(new OnSportITemClickHandler() {
            @Override
            public void onItemClick(BusiShopDataBean bean) {
                // Proceeds only when isClickAllowed() returns true; a false result drops the tap.
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                Intent intent = new Intent(getContext(), SceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BusiShopData", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onYuyueClick(BusiShopDataBean bean) {
                // The sign-up flag picks the target screen. Note the bundle keys differ:
                // "BusiShopData" for scene selection and "BusiShopDataBean" for creating an
                // activity.
                if(bean == null){
                    return;
                }
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                if(bean.isSignUpFlag()){
                    Intent intent = new Intent(getContext(), SelectSceneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BusiShopData", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), CreateActiActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BusiShopDataBean", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        sportAdapter.setOnChildItemClickListener(new OnMenuProItemClickHandler() {
            @Override
            public void onMenuClick(BookMenuBean.MenuChildBean bean) {
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                // Opens the search screen in load-all mode, type "0", for the current city. A
                // category id list is attached only when a child menu item was passed.
                Intent intent = new Intent(getContext(), SearchInfoActivity.class);
                intent.putExtra("LoadAll", true);
                intent.putExtra("Type", "0");
                intent.putExtra("city", curCity);
                if(bean != null){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(bean.getId());
                    intent.putStringArrayListExtra("CategoryIdList",list);
                }
                startActivity(intent);
            }
        });

        sportAdapter.setOnBannerClickListener(new OnBannerClickHandler() {
            @Override
            public void onBannerClick(BannerBean bannerBean) {
                // Banners with no link do nothing. Links with the "qmyy" prefix or the fixed web
                // prefix are handed to BannerLinkUtil, and anything else opens in the web page
                // screen with the banner title.
                if (bannerBean == null) {
                    return;
                }
                if (StringUtil.isEmpty(bannerBean.getLinkUrl())) {
                    return;
                }
                String url = bannerBean.getLinkUrl();
                if (url.startsWith("qmyy")) {
                    BannerLinkUtil.doBannerQmyyUrl(getContext(), url);
                } else if (url.startsWith("https://app.example/#/pages/codeUrl/index?")) {
                    BannerLinkUtil.doBannerQmyyUrl(getContext(), url);
                } else {
                    Intent intent = new Intent(getContext(), WebDetailActivity.class);
                    intent.putExtra("WebDetailUrl", bannerBean.getLinkUrl());
                    intent.putExtra("WebTitle", bannerBean.getTitle());
                    startActivity(intent);
                }
            }
        });

        // Seeds the area filter from the cached location before the first request, so page one is
        // fetched around the user's coordinates.
        setDemocashLocation();
        mPresenter.loadBanner(BookingFragment.Banner_Type_Sport);
        mPresenter.loadBookMenu(1, true);
        // The first request carries only the area. Category, distance and screen filters are null
        // at this point.
        BusiShopDataSubBean subBean = BuildSportMenuDataUtil.getRequestSportDataBean(currentPage, "0",
                                                                                     null, mCurAreaBean, null, null);
        mPresenter.loadBusiShopData(subBean, true);
        // Blocks load-more until loadDataSuccess answers the first page.
        isLoading = true;
    }

    /**
     * Replaces the area filter with a bean holding only the cached coordinates and whatever
     * curCity holds at that moment. With no cached location it leaves the area unchanged.
     */
    public void setDemocashLocation(){
        if(DemoCache.getLocationBean() != null){
            LocationBean bean = DemoCache.getLocationBean();
            mCurAreaBean = new ScreenMenuBean();
            mCurAreaBean.setLon(bean.getLongitude());
            mCurAreaBean.setLat(bean.getLatitude());
            mCurAreaBean.setParentName(curCity);
        }
    }

    /**
     * Stored handler that onRefresh notifies before reloading.
     */
    public void setOnRefreshListener(OnBookingRefreshHandler refreshHandler){
        this.refreshHandler = refreshHandler;
    }

    public void setSelectCity(String city) {
        curCity = city;
    }


    /**
     * Header filter bar clicks. The whole-city entry opens the area window.
     */
    @OnClick({R.id.layout_menu_sport_category, R.id.layout_menu_sport_distance,
            R.id.layout_menu_sport_selector, R.id.layout_menu_sport_whole_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_menu_sport_category:
                displayCategoryWin();
                break;
            case R.id.layout_menu_sport_distance:
                displayDistanceWin();
                break;
            case R.id.layout_menu_sport_selector:
                displayScreenWin();
                break;
            case R.id.layout_menu_sport_whole_city:
                displayAreaWin();
                break;
        }
    }


    /**
     * Restarts from page one with every current filter. Bumping listGen makes any load-more still
     * in flight be discarded when it returns. The banner and menu are reloaded as well.
     */
    public void refreshData(){
        currentPage = 1;
        listGen++;
        isLoading = true;
        mPresenter.loadBanner(BookingFragment.Banner_Type_Sport);
        mPresenter.loadBookMenu(1, false);
        BusiShopDataSubBean subBean = BuildSportMenuDataUtil.getRequestSportDataBean(currentPage, "0",
                                                                                     mCurCateBean, mCurAreaBean, mCurDistanceBean, mCurScreenList);
        mPresenter.loadBusiShopData(subBean, false);
    }

    /**
     * Notifies the outer handler first, then reloads this fragment's data.
     */
    @Override
    public void onRefresh() {
        if(refreshHandler != null){
            refreshHandler.onRefresh();
        }
        refreshData();
    }

    /**
     * Required by the pull listener interface. Pull distance and enable changes need no handling
     * here.
     */
    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    /**
     * Three outcomes. With no payload yet, or with currentPage already at getPages() (for example
     * 3 of 3), the footer shows "no more" and the spinner stops. Otherwise, unless a request is
     * pending, the next page is requested and stamped with the current generation.
     */
    @Override
    public void onLoadMore() {
        if(mBusiData == null){
            isLoading = false;
            tvLoadMoreTip.setText(getContext().getString(R.string.no_more));
            refreshLayout.stopLoading();
            return;
        } else if(currentPage < mBusiData.getPages()){
            // A pending request leaves the footer and spinner as they are.
            if(isLoading){
                return;
            }
            currentPage++;
            isLoading = true;
            BusiShopDataSubBean subBean = BuildSportMenuDataUtil.getRequestSportDataBean(currentPage, "0",
                                                                                         mCurCateBean,
                                                                                         mCurAreaBean,
                                                                                         mCurDistanceBean,
                                                                                         mCurScreenList);
            loadMoreGen = listGen;
            mPresenter.loadMoreBusiShopData(subBean, false);
        } else {
            isLoading = false;
            tvLoadMoreTip.setText(getContext().getString(R.string.no_more));
            refreshLayout.stopLoading();
            return;
        }

    }

    /**
     * Required by the push listener interface and left empty.
     */
    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    /**
     * Stops the refresh spinner even for a null result, so a failed request does not leave it
     * spinning. The adapter is updated only when isSuccess passes.
     */
    @Override
    public void loadBanner(BannerStrBean bannerStrBean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        if (bannerStrBean == null) {
            return;
        }
        if (bannerStrBean.isSuccess(getActivity())) {
            sportAdapter.updateBanner(bannerStrBean.getData());
        }
    }

    /**
     * On success, passes the menu's children to the adapter and derives the category window list
     * from the same menu, so the category window has no data until this arrives.
     */
    @Override
    public void loadBookMenuView(BookMenuStrBean bookMenuStrBean) {
        if(refreshLayout != null){
            refreshLayout.stopLoading();
        }
        if(bookMenuStrBean == null){
            return;
        }
        if(bookMenuStrBean.isSuccess(getActivity())){
            menuBean = bookMenuStrBean.getData();
            List<BookMenuBean.MenuChildBean> proList = menuBean.getChildren();
            sportAdapter.updateMenu(proList);
            cateMenuList = BuildSportMenuDataUtil.getSelectCategoryMenu(getContext(), menuBean );
        }

    }

    /**
     * Clears isLoading and resets the footer text before the null check, so a failed first page
     * still lets load-more run later.
     */
    @Override
    public void loadDataSuccess(BusiShopDataStrBean bean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        tvLoadMoreTip.setText(getContext().getString(R.string.load_more_));
        if (bean == null) {
            return;
        }
        // Replaces the list rather than appending, since this answers a page-one request.
        if (bean.isSuccess(getActivity()) && bean.getData() != null) {
            mBusiData = bean.getData();
            mList = mBusiData.getRecords();
            sportAdapter.updateBusiShopData(mList);
        }
    }

    /**
     * A stale generation returns before touching isLoading or currentPage, because the newer
     * request now owns them. A null or failed page rolls currentPage back so the next scroll
     * retries the same page.
     */
    @Override
    public void loadMoreDataSuccess(BusiShopDataStrBean bean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        if (loadMoreGen != listGen) {
            return;
        }
        isLoading = false;
        if (bean == null) {
            currentPage--;
            return;
        }
        if (bean.isSuccess(getActivity()) && bean.getData() != null) {
            mBusiData = bean.getData();
            // Appends to the list kept from the last first-page result, and mBusiData takes the
            // new page's metadata.
            mList.addAll(mBusiData.getRecords());
            sportAdapter.updateBusiShopData(mList);
        } else {
            currentPage--;
        }
    }


    /**
     * Rebuilds the area menu from a district result, keeping the previous list when the result is
     * null. The first child of the first group becomes the current area.
     */
    public void onDistrictSearched(DistrictResult districtResult) {
        if (districtResult != null) {
            areaMenuList = BuildSportMenuDataUtil.getSelectAreaMenu(getContext(), districtResult.getDistrict());
        }
        if(areaMenuList == null || areaMenuList.size() <= 0 || areaMenuList.get(0) == null
                    || areaMenuList.get(0).getChildList() == null ||
                         areaMenuList.get(0).getChildList().isEmpty()){
            return;
        }
        mCurAreaBean = areaMenuList.get(0).getChildList().get(0);
        // When that area's parent name matches the cached location's city, the cached coordinates
        // are copied onto it. The label is then updated and page one reloaded.
        if(DemoCache.getLocationBean() != null && mCurAreaBean != null && mCurAreaBean.getParentName()
                                                                                .equals(DemoCache.getLocationBean().getCity())){
            LocationBean bean = DemoCache.getLocationBean();
            mCurAreaBean.setLon(bean.getLongitude());
            mCurAreaBean.setLat(bean.getLatitude());
        }
        afterSelectArea(mCurAreaBean);
        selectorLoadData();
    }

    /**
     * Scrolls the list back to its first item.
     */
    public void onTitleDoubleClick(){
        if(recySport != null){
            recySport.smoothScrollToPosition(0);
        }
    }

    /**
     * The window is created once and reused. One listener serves the category, location and
     * distance modes, chosen by bothType. A null result clears that filter but leaves its label
     * text unchanged. Every mode, including unmatched ones, ends in a page-one reload.
     */
    public void initSportMenuWindow(){
        if(sportMenuWindow == null){
            sportMenuWindow = new SportMenuWindow(getActivity());
        }
        sportMenuWindow.setOnSportMenuSelectListener(new OnSportMenuSelectHandler() {
            @Override
            public void onCategoriSelect(int bothType, ScreenMenuBean cateWinBean, ScreenMenuBean result) {
                switch (bothType){
                    case SportMenuWindow.Type_Wind_Category:{
                        sportAdapter.setCategoryMenuSelect(result);
                        if(result != null){
                            tvCategory.setText(result.getName());
                            tvCategory.setTextColor(getResources().getColor(R.color.yellow_select_high));
                        }
                        mCurCateBean = result;
                    }
                    break;
                    case SportMenuWindow.Type_Wind_Location:{
                        afterSelectArea(result);
                        mCurAreaBean = result;
                    }
                    break;
                    case SportMenuWindow.Type_Wind_Distance:{
                        sportAdapter.setDistanceSelect(result);
                        if(result != null){
                            tvDistance.setText(result.getName());
                            tvDistance.setTextColor(getResources().getColor(R.color.yellow_select_high));
                        }
                        mCurDistanceBean = result;
                    }
                    break;
                }
                selectorLoadData();
            }
        });
    }

    /**
     * The screen window's options are built once here. Reopening it keeps whatever was selected.
     */
    private void initSportMenuScreenWindow(){
        if(menuScreenWindow == null){
            menuScreenWindow = new SportMenuScrWindow(getActivity());
        }
        menuScreenWindow.setData(BuildSportMenuDataUtil.buildSportMenuScreenData());
        menuScreenWindow.setOnSportMenuScreenListener(new SportMenuScrWindow.OnSportMenuScreenResultHandler() {
            @Override
            public void onSelectResult(List<ScreenMenuBean> proList) {
                // A non-empty selection highlights the selector label, and null or empty turns it
                // gray.
                mCurScreenList = proList;
                if(proList != null && !proList.isEmpty()){
                    tvSelector.setTextColor(getResources().getColor(R.color.yellow_select_high));
                } else {
                    tvSelector.setTextColor(getResources().getColor(R.color.gray_8f));
                }
                sportAdapter.setScreenSelect(proList);
                selectorLoadData();
            }
        });
    }

    /**
     * Page 1 is passed directly, which equals the reset currentPage. Bumping listGen invalidates
     * any load-more in flight.
     */
    private void selectorLoadData(){
        currentPage = 1;
        listGen++;
        BusiShopDataSubBean subBean = BuildSportMenuDataUtil.getRequestSportDataBean(1, "0",
                                                                                     mCurCateBean,
                                                                                     mCurAreaBean,
                                                                                     mCurDistanceBean,
                                                                                     mCurScreenList);
        mPresenter.loadBusiShopData(subBean, true);
        isLoading = true;
    }

    /**
     * Keeps the adapter's in-list menu and the pinned location label in step. A null bean leaves
     * the label as it was.
     */
    private void afterSelectArea(ScreenMenuBean bean){
        sportAdapter.setAreaMenuSelect(bean);
        if(bean != null){
            tvLocation.setText(bean.getName());
            tvLocation.setTextColor(getResources().getColor(R.color.yellow_select_high));
        }
    }

    /**
     * Each window is anchored at the bottom of the activity's main layout and raised by the
     * navigation bar height. cateMenuList is null until the book menu has loaded.
     */
    private void displayCategoryWin(){
        sportMenuWindow.setCategoryData(cateMenuList, SportMenuWindow.Type_Wind_Category);
        int height = GetNavigationBarHeight.getNavigationBarHeight(getActivity());
        sportMenuWindow.showLocation(getActivity().findViewById(R.id.rlayout_booking_sport_main), Gravity.BOTTOM, 0, height);
    }
    /**
     * The area list is null until onDistrictSearched has run.
     */
    private void displayAreaWin(){
        sportMenuWindow.setSelectArea(areaMenuList, SportMenuWindow.Type_Wind_Location);

        int height = GetNavigationBarHeight.getNavigationBarHeight(getActivity());
        sportMenuWindow.showLocation(getActivity().findViewById(R.id.rlayout_booking_sport_main), Gravity.BOTTOM, 0, height);
    }
    private void displayDistanceWin(){
        // Distance options are rebuilt on every opening.
        sportMenuWindow.setSelectDistance(BuildSportMenuDataUtil.buildSportMenuDistanceData(getContext()), SportMenuWindow.Type_Wind_Distance);
        int height = GetNavigationBarHeight.getNavigationBarHeight(getActivity());
        sportMenuWindow.showLocation(getActivity().findViewById(R.id.rlayout_booking_sport_main), Gravity.BOTTOM, 0, height);
    }
    /**
     * Uses the options already set in initSportMenuScreenWindow and sets no new data.
     */
    private void displayScreenWin(){
        int height = GetNavigationBarHeight.getNavigationBarHeight(getActivity());
        menuScreenWindow.showLocation(getActivity().findViewById(R.id.rlayout_booking_sport_main), Gravity.BOTTOM, 0, height);
    }




}
