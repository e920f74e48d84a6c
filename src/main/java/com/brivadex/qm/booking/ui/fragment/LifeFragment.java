/*
 * Runs a screen that shows banners, a category menu and a paged list of shops in one list, with
 * pull-to-refresh and load-more. LifeFragmentPresenter loads the three parts and answers through
 * the four load callbacks, which feed LifeRvAdapter. currentPage, isLoading, mBusiData and mList
 * hold the paging state shared by onLoadMore, the scroll listener and the two shop callbacks. A
 * first-page load replaces mList, and each later page is appended to it. The host sets the city
 * through setSelectCity and can reload through onDistrictSearched or refreshData.
 */
package com.brivadex.qm.booking.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.booking.BookingFragment;
import com.brivadex.qm.booking.adapter.LifeRvAdapter;
import com.brivadex.qm.booking.bean.BannerBean;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.booking.iml.OnBannerClickHandler;
import com.brivadex.qm.booking.iml.OnBookingRefreshHandler;
import com.brivadex.qm.booking.iml.OnMenuProItemClickHandler;
import com.brivadex.qm.booking.model.entity.BannerStrBean;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;
import com.brivadex.qm.booking.model.entitystr.BusiShopDataStrBean;
import com.brivadex.qm.booking.presenter.LifeFragmentPresenter;
import com.brivadex.qm.booking.ui.MicroMallActivity;
import com.brivadex.qm.booking.ui.SearchInfoActivity;
import com.brivadex.qm.booking.util.BannerLinkUtil;
import com.brivadex.qm.booking.view.LoadBannerView;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.booking.view.LoadBusiShopDataView;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.shopmall.ui.PingAnShopMallActivity;
import com.brivadex.qm.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class LifeFragment extends BaseFragment implements LoadBannerView, LoadBookMenuView,
        LoadBusiShopDataView, SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * City sent with every shop request and to the search screen. setSelectCity sets it, and it is
     * kept across recreation under the key City.
     */
    String curCity;
    @BindView(R.id.refresh_life_frag)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_booking_life)
    RecyclerView recyLife;
    /**
     * Footer text that switches between the load-more string and the no-more string.
     */
    TextView tvLoadMoreTip;
    LifeFragmentPresenter mPresenter;
    LifeRvAdapter lifeAdapter;
    OnBookingRefreshHandler refreshHandler;
    /**
     * All shop records shown so far: loadDataSuccess sets it to the first page and
     * loadMoreDataSuccess extends it.
     */
    List<BusiShopDataBean> mList;
    /**
     * Latest page response; its getPages total decides whether onLoadMore may ask for another
     * page.
     */
    BusiShopDataStrBean.BusiShopData mBusiData;
    /**
     * Highest page loaded so far, starting at 1. It only grows in loadMoreDataSuccess and is reset
     * to 1 before each first-page reload.
     */
    int currentPage = 1;
    /**
     * True while a shop request is out, so scrolling does not send a second one; both shop
     * callbacks clear it.
     */
    boolean isLoading = false;

    DistrictItem curDistrictItem;
    private String mParam1;
    private String mParam2;

    public LifeFragment() {
        // Required empty public constructor
    }

    public static LifeFragment newInstance(String param1, String param2) {
        LifeFragment fragment = new LifeFragment();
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a city is set; onActivityCreated reads it back under the same key.
        if (null != outState && !StringUtil.isEmpty(curCity))
            outState.putString("City", curCity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("City")) {
            curCity = savedInstanceState.getString("City");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_life, container, false);
        return rootView;
    }

    @Override
    protected void setUp(View rootView) {
        init();
    }

    private void init() {
        mPresenter = new LifeFragmentPresenter(this, this, this);
        LinearLayoutManager lifeManager = new LinearLayoutManager(getActivity());
        lifeAdapter = new LifeRvAdapter(getActivity());

        recyLife.setLayoutManager(lifeManager);
        recyLife.setAdapter(lifeAdapter);
        // The footer is inflated without a parent and handed to refreshLayout, which shows it
        // during load-more.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        recyLife.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisitPos = lifeManager.findLastVisibleItemPosition();
                int count = lifeManager.getItemCount();
                // Asks for more once the last visible row is within three rows of the end: with 20
                // rows, position 17 or later triggers it. This can fire on many scroll events, and
                // the isLoading check in onLoadMore drops the repeats.
                if (count > 0 && lastVisitPos >= (count - 3)) {
                    onLoadMore();
                }
            }
        });
        lifeAdapter.setOnChildItemClickListener(new OnMenuProItemClickHandler() {

            @Override
            public void onMenuClick(BookMenuBean.MenuChildBean bean) {
                // Menu handling goes on only when ClickUtils.isClickAllowed() returns true; any other
                // call is dropped.
                if(!ClickUtils.isClickAllowed()){
                    return;
                }
                // A menu id equal to DemoCache.getWeiMerchantCategoryId() opens MicroMallActivity.
                if (DemoCache.getWeiMerchantCategoryId().equals(bean.getId())) {
                    Intent intent = new Intent(getContext(), MicroMallActivity.class);
                    startActivity(intent);
                }else if("1392665755434094594".equals(bean.getId())||"1376377556269273090".equals(bean.getId())) {
                    PingAnShopMallActivity.Companion.start(getContext());
                }else{
                    // Any other category opens the search screen over all results for the current
                    // city and passes the tapped id as a one-element CategoryIdList.
                    Intent intent = new Intent(getContext(), SearchInfoActivity.class);
                    intent.putExtra("LoadAll", true);
                    intent.putExtra("Type", "1");
                    intent.putExtra("city", curCity);
                    if (bean != null) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(bean.getId());
                        intent.putStringArrayListExtra("CategoryIdList", list);
                    }
                    startActivity(intent);
                }
            }
        });
        lifeAdapter.setOnBannerClickListener(new OnBannerClickHandler() {
            @Override
            public void onBannerClick(BannerBean bean) {
                // A banner with no link does nothing.
                if (bean != null && !StringUtil.isEmpty(bean.getLinkUrl())) {
                    String linkUrl = bean.getLinkUrl();
                    // Links starting with qmyy and links with one fixed web prefix both go to
                    // BannerLinkUtil.doBannerQmyyUrl. Any other link opens WebDetailActivity with
                    // its URL and title.
                    if (linkUrl.startsWith("qmyy")) {
                        BannerLinkUtil.doBannerQmyyUrl(getContext(), linkUrl);
                    } else if (linkUrl.startsWith("https://qm1.app.example/#/pages/codeUrl/index?")) {
                        BannerLinkUtil.doBannerQmyyUrl(getContext(), linkUrl);
                    } else {
                        Intent intent = new Intent(getContext(), WebDetailActivity.class);
                        intent.putExtra("WebDetailUrl", bean.getLinkUrl());
                        intent.putExtra("WebTitle", bean.getTitle());
                        startActivity(intent);
                    }
                }
            }
        });

        mPresenter.loadBanner(BookingFragment.Banner_Type_Life);
        mPresenter.loadBookMenuUsable(2, true);
        //获取demaoCash当前定位城市
        setDemocashLocation();
        // The first shop page is requested with curCity as it stands at this point. isLoading is
        // set right after, so scroll events wait until loadDataSuccess clears it.
        mPresenter.loadBusiShopData(currentPage, "1", curCity, true);
        isLoading = true;
    }

    /**
     * Copies the cached location's city name and coordinates into a new curDistrictItem. With no
     * cached location, the item is left unchanged.
     */
    public void setDemocashLocation() {
        if (DemoCache.getLocationBean() != null) {
            LocationBean locationBean = DemoCache.getLocationBean();
            curDistrictItem = new DistrictItem();
            curDistrictItem.setName(locationBean.getCity());
            LatLonPoint point = new LatLonPoint(locationBean.getLatitude(), locationBean.getLongitude());
            curDistrictItem.setCenter(point);
        }
    }

    /**
     * Only stores the city and reloads nothing; the next shop request uses it.
     */
    public void setSelectCity(String city) {
        curCity = city;
    }


    public void setOnRefreshListener(OnBookingRefreshHandler handler) {
        refreshHandler = handler;
    }

    //地理位置服务检索成功
    public void onDistrictSearched(DistrictResult result) {
        // A null result does nothing. Otherwise the first district returned, if there is one,
        // becomes curDistrictItem, and the shop list restarts from page 1. The whole list is
        // replaced when that page arrives.
        if (result != null) {
            List<DistrictItem> list = result.getDistrict();
            if (null != list && !list.isEmpty())
                curDistrictItem = list.get(0);

            currentPage = 1;
            mPresenter.loadBusiShopData(currentPage, "1", curCity, false);
            isLoading = true;
        }

    }

    public void onTitleDoubleClick() {
        // recyLife is null until the views are bound and again after unbind, so the scroll is
        // skipped then.
        if (null != recyLife)
            recyLife.smoothScrollToPosition(0);
    }
    /**
     * Resets paging and reloads all three parts. Setting isLoading first keeps load-more from
     * running until the first page comes back.
     */
    public void refreshData(){
        currentPage = 1;
        isLoading = true;
        mPresenter.loadBanner(BookingFragment.Banner_Type_Life);
        mPresenter.loadBookMenuUsable(2, false);
        mPresenter.loadBusiShopData(currentPage, "1", curCity, false);
    }
    @Override
    public void onRefresh() {
        // The host handler, if one is set, is told before the fragment reloads its own data.
        if (refreshHandler != null) {
            refreshHandler.onRefresh();
        }
        refreshData();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // Until a first page has arrived, mBusiData is null and the else branch runs. For example,
        // currentPage 2 of 3 pages asks for page 3, while at 3 of 3 the footer shows the no-more
        // text and loading stops.
        if (mBusiData != null && currentPage < mBusiData.getPages()) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            // The next page is requested, and the page number advances only once that page
            // has arrived.
            mPresenter.loadMoreBusiShopData(currentPage + 1, "1", curCity, false);
        } else {
            // Clears the flag and stops the layout's loading state when there is no page left to
            // fetch.
            isLoading = false;
            tvLoadMoreTip.setText(getContext().getString(R.string.no_more));
            refreshLayout.stopLoading();
        }
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void loadBanner(BannerStrBean bean) {
        // Each presenter callback stops the layout's loading, so it ends when the first reply
        // arrives.
        if (null != refreshLayout)
            refreshLayout.stopLoading();
        if (bean != null) {
            if (bean.isSuccess(getActivity())) {
                lifeAdapter.updateBanner(bean.getData());
            }
        }
    }

    @Override
    public void loadBookMenuView(BookMenuStrBean bean) {
        if (null != refreshLayout)
            refreshLayout.stopLoading();
        if (bean != null) {
            if (bean.isSuccess(getActivity())) {
                // Only the children of the returned menu are shown.
                List<BookMenuBean.MenuChildBean> list = bean.getData().getChildren();
                lifeAdapter.updateMenu(list);
            }

        }
    }

    @Override
    public void loadDataSuccess(BusiShopDataStrBean bean) {
        if (null != refreshLayout)
            refreshLayout.stopLoading();
        isLoading = false;
        // Skipped when the footer has not been made yet or the fragment has no context.
        if (null != tvLoadMoreTip && null != getContext())
            tvLoadMoreTip.setText(getContext().getString(R.string.load_more_));
        if (bean != null) {
            if (bean.isSuccess(getActivity())) {
                // A successful reply with no data leaves mBusiData and the list as they were.
                if (bean.getData() == null) {
                    return;
                }
                // A first-page reply replaces mList outright and drops any pages appended before.
                mBusiData = bean.getData();
                mList = bean.getData().getRecords();
                lifeAdapter.update(mList);

            }
        }
    }

    @Override
    public void loadMoreDataSuccess(BusiShopDataStrBean bean) {
        if (null != refreshLayout)
            refreshLayout.stopLoading();
        // Cleared even for a failed reply, and currentPage has not moved, so the next scroll
        // retries the same page.
        isLoading = false;
        if (bean != null) {
            if (bean.isSuccess(getActivity())) {
                if (bean.getData() == null) {
                    return;
                }
                mBusiData = bean.getData();
                // For example, a reply for page 2 while currentPage is 1 leaves currentPage at 2
                // and appends page 2's records to mList.
                currentPage++;
                mList.addAll(bean.getData().getRecords());
                lifeAdapter.update(mList);
            }
        }
    }
}
