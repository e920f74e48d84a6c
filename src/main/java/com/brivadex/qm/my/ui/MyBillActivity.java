/*
 * Shows the bill records for one calendar month as a paged list, with pull-to-refresh, load-more
 * by push or by scrolling, and a month picker. initView wires the adapter, footer and listeners,
 * then initData asks for page 1 of the current month. The presenter answers through
 * loadPayBillInfo, which replaces the list, or loadMorePayBillInfo, which appends to it. mCurrent,
 * mPayTime and isLoading are shared by every request path. The page count in mPayBillBean decides
 * whether another page may be requested.
 */
package com.brivadex.qm.my.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.bean.PayBillBean;
import com.brivadex.qm.my.model.entitystr.PayBillStrBean;
import com.brivadex.qm.my.presenter.MyBillPresenter;
import com.brivadex.qm.my.ui.adapter.MyBillAdapter;
import com.brivadex.qm.my.util.BuildMyBillBeanUtil;
import com.brivadex.qm.my.view.PayBillInfoView;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.window.DayPickerWindow;

import java.util.List;

/**
 * 功能描述: 我的账单
 */
public class MyBillActivity extends BaseActivity implements SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, PayBillInfoView {
    @BindView(R.id.refresh_my_bill)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_my_bill)
    RecyclerView recyclerview;
    MyBillAdapter mAdapter;
    @BindView(R.id.tv_my_bill_select_day)
    TextView tvSelectDay;
    DayPickerWindow pickerWindow;
    MyBillPresenter mPresenter;
    PayBillBean mPayBillBean;
    List<PayBillBean.BillBean> mList;
    TextView tvLoadMoreTip;

    @BindView(R.id.layout_my_bill_tip)
    LinearLayout layoutTip;
    @BindView(R.id.img_item_no_content_tip)
    ImageView imgIcon;
    @BindView(R.id.tv_item_no_content_tip)
    TextView tvTip;

    /**
     * One-based number of the last page requested. It is reset to 1 on refresh or month change and
     * stepped back after a failed load-more, so a retry asks for the same page.
     */
    int mCurrent = 1;
    /**
     * Start of the selected month as "year-MM-01 00:00:00", sent with every page request.
     */
    String mPayTime;
    /**
     * True while a request is outstanding. onLoadMore returns early while it is set, because
     * scroll events near the bottom fire many times in a row.
     */
    boolean isLoading = false;

    @Override
    public int contentViewId() {
        return R.layout.activity_my_bill;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.my_bill));
        mPresenter = new MyBillPresenter(this);
        mAdapter = new MyBillAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(mAdapter);
        // Inflated without a parent and handed to the refresh layout. Its text view switches
        // between the load-more and no-more messages.
        View footerViewLoad = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        refreshLayout.setFooterView(footerViewLoad);
        tvLoadMoreTip = (TextView) footerViewLoad.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                int totalCount = layoutManager.getItemCount();
                if (totalCount > 0) {
                    // Loads more once the last visible row is within three of the end. For
                    // example, with 20 items, position 17 triggers it. This runs on every scroll
                    // event, so it relies on the isLoading guard in onLoadMore.
                    if (lastVisiblePos >= totalCount - 3) {
                        onLoadMore();
                    }
                }
            }
        });

        imgIcon.setImageResource(R.mipmap.nav_no_scene_content);
        tvTip.setText(getString(R.string.no_bill_content));
        initData();
    }

    private void initData() {
        int year = DateTiemUtil.getCurrentYear();
        // The value from getCurrentMonth is raised by one before it is used for both the label and
        // the query.
        int month = DateTiemUtil.getCurrentMonth() + 1;
        String currentMonth = month + "";
        if (month < 10) {
            // Adding int 0 to a String concatenates, so month 3 becomes "03" and the query date
            // keeps two month digits. The label below uses the unpadded month.
            currentMonth = 0 + currentMonth;
        }
        tvSelectDay.setText(year + getString(R.string.year) + month + getString(R.string.month));

        mPayTime = year + "-" + currentMonth + "-" + "01" + " 00:00:00";
        mPresenter.loadPayBill(BuildMyBillBeanUtil.buildMyBillBean(mCurrent, mPayTime));
        isLoading = true;
    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void loadPayBillInfo(PayBillStrBean bean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // Only a successful reply replaces the list, and null data clears it. On failure the old
        // rows stay, but the empty-state tip below is still recomputed from the adapter.
        if (bean.isSuccess(this)) {
            mPayBillBean = bean.getData();
            if (mPayBillBean != null){
                mList = mPayBillBean.getRecords();
            }else{
                mList = null;
            }
            mAdapter.update(mList);
        }

        if (mAdapter.getItemCount() > 0) {
            layoutTip.setVisibility(View.GONE);
        } else {
            layoutTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMorePayBillInfo(PayBillStrBean bean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // A successful page is appended to mList. A failed one rolls mCurrent back to the page
        // already shown.
        if (bean.isSuccess(this)) {
            mPayBillBean = bean.getData();
            if (mPayBillBean != null){
                mList.addAll(mPayBillBean.getRecords());
            }
            mAdapter.update(mList);
        } else {
            mCurrent--;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 of the month already selected, so the first-page callback replaces the
        // list.
        isLoading = true;
        mCurrent = 1;
        mPresenter.loadPayBill(BuildMyBillBeanUtil.buildMyBillBean(1, mPayTime));
    }

    @Override
    public void onLoadMore() {
        // Another page is requested only after a first reply has given a page count. For example,
        // with 3 pages, mCurrent 2 asks for page 3, while mCurrent 3 falls to the no-more branch.
        if (mPayBillBean != null && mCurrent < mPayBillBean.getPages()) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            mCurrent++;
            mPresenter.loadMorePayBill(BuildMyBillBeanUtil.buildMyBillBean(mCurrent, mPayTime));
        } else {
            isLoading = false;
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
        }
    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @OnClick(value = {R.id.tv_my_bill_select_day})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_bill_select_day://选择月份
                selectDayWindow();
                break;
        }
    }
    /**
     * The picker is built once, and its listener stays attached for later shows. Each pick
     * rebuilds mPayTime and the label, resets to page 1 and reloads through the replacing
     * callback.
     */
    public void selectDayWindow(){
        if (pickerWindow == null) {
            pickerWindow = new DayPickerWindow(this);
            pickerWindow.setOnDayPickerSelectListener(new DayPickerWindow.OnDayPickerSelectHandler() {
                @Override
                public void onSelect(int year, int month) {
                    String currentMonth = month + "";
                    if (month < 10) {
                        currentMonth = 0 + currentMonth;
                    }
                    mPayTime = year + "-" + currentMonth + "-" + "01" + " 00:00:00";
                    tvSelectDay.setText(year + getString(R.string.year) + month + getString(R.string.month));
                    isLoading = true;
                    mCurrent = 1;
                    mPresenter.loadPayBill(BuildMyBillBeanUtil.buildMyBillBean(mCurrent, mPayTime));
                }
            });
        }
        // Shown at the bottom of the refresh layout, lifted by the navigation bar height so it is
        // not covered.
        pickerWindow.showLocation(findViewById(R.id.refresh_my_bill), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }
}
