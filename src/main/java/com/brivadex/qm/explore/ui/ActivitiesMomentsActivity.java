/*
 * Shows a paged list of activities filtered by a day chosen from a seven-day strip and by a menu
 * entry picked in a popup. initView builds the day strip, which sets curDay, and then requests the
 * menu. When the menu arrives, an "All" entry is put first and selected; only then can activity
 * data load, because every load path skips while mCurMenuBean is null. Changing the day or menu,
 * pulling to refresh, returning from the create screen or a successful join all reload page 1
 * through loadActivityData, which replaces the list. Scrolling near the end or pushing up calls
 * onLoadMore, which appends the next page; mCurrent, isLoading and mInfoBean, shared by these
 * paths, keep page requests from overlapping or running past the last page.
 */
package com.brivadex.qm.explore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;
import com.brivadex.qm.booking.util.PopupWinStartUtil;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.explore.adapter.AcitvitiesMomentsAdapter;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.bean.ActivityInfoBean;
import com.brivadex.qm.explore.iml.OnActiListClickHandler;
import com.brivadex.qm.explore.model.entitystr.ActivityInfoStrBean;
import com.brivadex.qm.explore.presenter.LoadActivityInfoPresenter;
import com.brivadex.qm.explore.util.BuildLoadDataInfo;
import com.brivadex.qm.explore.view.JoinActivityResultView;
import com.brivadex.qm.explore.view.LoadActivityDataView;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.SelectMenuWindow;
import com.brivadex.qm.window.impl.OnMenuSelectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动圈
 */

public class ActivitiesMomentsActivity extends BaseActivity implements View.OnClickListener, LoadActivityDataView, OnActiListClickHandler,
        JoinActivityResultView, LoadBookMenuView, SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener {
    @BindView(R.id.refresh_activities_moment)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_activities_moments_seven_day)
    LinearLayout layoutDay;
    @BindView(R.id.recyclerview_activity_moments)
    RecyclerView recyclerView;
    @BindView(R.id.tv_acit_moments_select_menu)
    TextView tvSelectMenu;
    LoadActivityInfoPresenter mPresenter;
    /**
     * The day tab currently highlighted; onClick compares the tapped tab against it and restyles
     * it when another tab is chosen.
     */
    LinearLayout oldLayout;
    /**
     * Day strings indexed by each tab's Integer tag; curDay is only ever assigned from this list.
     */
    List<String> days;

    String curDay;
    AcitvitiesMomentsAdapter mAdapter;
    /**
     * Points at the records list of the first-page response, and load-more pages are appended to
     * it in place. It stays null until a first page succeeds.
     */
    List<ActivityBean> mList;
    TextView tvLoadMoreTip;
    ActivityInfoBean mInfoBean;
    public static final int Code_Create_Result = 112; //创建活动返回code

    /**
     * Current page number, starting at 1. Fresh loads reset it to 1, onLoadMore raises it before
     * requesting, and a failed load-more lowers it again.
     */
    int mCurrent = 1;
    private static final int Size = 20;
    private static final String Type_Sport = "0";
    private static final String Type_Life = "1";
    /**
     * Sent with every load request; it is not reassigned in this class.
     */
    String CurType = Type_Sport;
    /**
     * True while a page request is out. onLoadMore returns while it is set, because onScrolled
     * fires many times near the end of the list.
     */
    boolean isLoading = false;
    /**
     * Null until the menu arrives; each load path checks it before sending a request.
     */
    BookMenuBean.MenuChildBean mCurMenuBean;
    SelectMenuWindow selectMenuWindow;
    List<BookMenuBean.MenuChildBean> menuList;
    public static final int Type_Menu_Sport = 1; //查询运动菜单列表
    public static final int Type_Menu_Life  = 2;   //查询生活方式运动列表

    @Override
    public int contentViewId() {
        return R.layout.activity_activities_moments;
    }

    /**
     * The day strip is built before the menu request so that curDay is already set when the first
     * activity load is sent.
     */
    @Override
    public void initView() {
        setTitleName(getString(R.string.activities_moments));
        setSubTitleName(getString(R.string.create_one));
        getSeventDateView();
        mPresenter = new LoadActivityInfoPresenter(this, this, this);
        mAdapter = new AcitvitiesMomentsAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        int space = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(space));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnActiListItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        View footVIew = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = footVIew.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footVIew);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);

        // Requests the next page once the last visible row is within three of the end. For
        // example, with 20 rows loaded, showing row index 17 (20 - 3) triggers it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastIndex = layoutManager.findLastVisibleItemPosition();
                int total = layoutManager.getItemCount();
                if (total > 0) {
                    if (lastIndex >= total - 3) {
                        onLoadMore();
                    }
                }
            }
        });
        PopupWinStartUtil.displayPopupWin(this, "5");
        //加载菜单
        mPresenter.loadBookMenu(Type_Menu_Sport, false);
    }

    /**
     * Adds one tab per entry of the date list and reads the same index from the week and days
     * lists, so those lists must be at least as long. Each tab's tag is its index into days. Tab 0
     * starts selected and sets curDay and oldLayout.
     */
    private void getSeventDateView() {
        List<String> date = DateTiemUtil.getSevendate();
        List<String> week = DateTiemUtil.get7week();

        days = DateTiemUtil.get7date();
        int length = date.size();
        for (int i = 0; i < length; i++) {
            LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.item_part_activities_moment_date, null);
            TextView tvWeek = itemLayout.findViewById(R.id.tv_acti_moment_day);
            TextView tvDay = itemLayout.findViewById(R.id.tv_acti_moment_month);
            TextView tvLine = itemLayout.findViewById(R.id.tv_view_acti_moment_line);
            tvWeek.setText(getString(R.string.week) + week.get(i));
            tvDay.setText(date.get(i));
            itemLayout.setTag(i);
            if (i == 0) {
                curDay = days.get(i);
                tvWeek.setTextColor(getResources().getColor(R.color.black_1a19));
                tvDay.setTextColor(getResources().getColor(R.color.black_1a19));
                tvLine.setVisibility(View.VISIBLE);
                oldLayout = itemLayout;
            } else {
                tvWeek.setTextColor(getResources().getColor(R.color.gray_8f));
                tvDay.setTextColor(getResources().getColor(R.color.gray_8f));
                tvLine.setVisibility(View.GONE);
            }
            // onClick casts the clicked view to LinearLayout and reads an Integer tag, so only
            // these day tabs may use this listener.
            itemLayout.setOnClickListener(this);
            layoutDay.addView(itemLayout);
        }
    }

    /**
     * Reselecting the highlighted tab is ignored. For a new day the page is reset and, if the menu
     * is loaded, page 1 is requested. The highlight moves either way, so the strip always matches
     * curDay.
     */
    @Override
    public void onClick(View v) {
        LinearLayout layout = (LinearLayout) v;
        if (layout == oldLayout) {
            return;
        }
        int index = (int) layout.getTag();
        String day = days.get(index);
        if (!day.equals(curDay)) {
            curDay = days.get(index);
            mCurrent = 1;
            // The menu may not be loaded yet; it loads with curDay once it arrives
            if (mCurMenuBean != null) {
                isLoading = true;
                mPresenter.loadActivityData(
                        BuildLoadDataInfo.buildLoadActiInfoBean(mCurrent, Size, CurType, curDay, mCurMenuBean.getId()), true);
            }
            changeDayStatus(layout, getResources().getColor(R.color.black_1a19), View.VISIBLE);
            changeDayStatus(oldLayout, getResources().getColor(R.color.gray_8f), View.GONE);
            oldLayout = layout;
        }
    }

    @OnClick({R.id.layout_acit_moments_select_menu})
    public void onMenuClick(View v) {
        switch (v.getId()) {
            case R.id.layout_acit_moments_select_menu:
                showSelectWindow();
                break;
        }
    }

    /**
     * Business accounts are stopped with a toast. The position passed on is one less than the menu
     * index because of the "All" entry at index 0: "All" gives -1, the first real entry at index 1
     * gives 0, and no menu at all gives -2.
     */
    @Override
    protected void setOnSubTitleClick() {
        super.setOnSubTitleClick();
        if (DemoCache.isBusinessMenber()) {
            ToastUtil.showToast(mContext, getString(R.string.business_account_cannot_create_activity));
            return;
        }
        int position = getSelectMenuProjectPosition() - 1;
        Intent intent = new Intent(this, CreateActiActivity.class);
        intent.putExtra("MenuSelectPosition", position);
        startActivityForResult(intent, Code_Create_Result);
    }

    /**
     * Reloads page 1 with false as the second argument, unlike the other fresh loads, which pass
     * true. Without a menu it only stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (mCurMenuBean == null) {
            refreshLayout.stopLoading();
            return;
        }
        isLoading = true;
        mCurrent = 1;
        mPresenter.loadActivityData(
                BuildLoadDataInfo.buildLoadActiInfoBean(mCurrent, Size, CurType, curDay, mCurMenuBean.getId()), false);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    /**
     * The checks run in order. Being on the last page, or having no data yet, shows the no-more
     * tip and stops loading, while a missing menu or a request in flight returns quietly. For
     * example, with 3 pages and mCurrent 3 nothing is requested, and with mCurrent 2 page 3 is
     * requested.
     */
    @Override
    public void onLoadMore() {
        if (mInfoBean == null || mCurrent >= mInfoBean.getPages()) {
            isLoading = false;
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
            return;
        }
        if (mCurMenuBean == null) {
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        mCurrent += 1;
        mPresenter.loadMoreActivityData(
                BuildLoadDataInfo.buildLoadActiInfoBean(mCurrent, Size, CurType, curDay, mCurMenuBean.getId()));

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    /**
     * Replaces the list with the returned page and resets the footer tip. isLoading is cleared
     * even on failure, so later requests are not blocked.
     */
    @Override
    public void loadActivityData(ActivityInfoStrBean strBean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        if (strBean.isSuccess(this)) {
            tvLoadMoreTip.setText(getString(R.string.load_more_));
            mInfoBean = strBean.getData();
            if (mInfoBean != null) {
                mList = mInfoBean.getRecords();
                mAdapter.update(mList);
            }
        }
    }

    /**
     * Example: while on page 4 the user picks another day, which resets mCurrent to 1; the page-4
     * response then fails the check and is dropped, leaving isLoading as the newer request set it.
     * A failed page lowers mCurrent so the next scroll requests the same page again. mList must
     * already hold a first page before records are appended.
     */
    @Override
    public void loadMoreActivityData(ActivityInfoStrBean strBean) {
        // A page asked for before the day or menu changed (and mCurrent went back to 1) is dropped.
        if (strBean.getData() != null && strBean.getData().getCurrent() != mCurrent) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        if (strBean.isSuccess(this)) {
            mInfoBean = strBean.getData();
            if (mInfoBean != null) {
                mList.addAll(mInfoBean.getRecords());
                mAdapter.update(mList);
            }
        } else if (mCurrent > 1) {
            mCurrent -= 1;
        }
    }

    /**
     * 报名活动结果
     */
    @Override
    public void joinActivityResult(final PayOrderStrBean strBean) {
        if (strBean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.registration_successful));
            PayOrderStrBean.PayOrderResultBean bean = strBean.getData();
            if (bean != null && bean.isNeedPay()) {
                Intent intent = new Intent(mContext, ConfirmActiOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("PayActivityOrderInfo", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            onRefresh();
        }
    }


    /**
     * An "All" entry with id "0" is inserted at index 0, so the list is never empty and "All"
     * becomes the selection before the first page is requested. On failure mCurMenuBean stays
     * null, which keeps the other load paths idle.
     */
    @Override
    public void loadBookMenuView(BookMenuStrBean strBean) {
        if (strBean.isSuccess(this) && strBean.getData() != null) {
            menuList = strBean.getData().getChildren();
            if (menuList == null) {
                menuList = new ArrayList<>();
            }
            BookMenuBean.MenuChildBean allMenuBean = new BookMenuBean.MenuChildBean();
            allMenuBean.setId("0");
            allMenuBean.setName(getString(R.string.all));
            menuList.add(0, allMenuBean);
            if (menuList != null && !menuList.isEmpty()) {
                mCurMenuBean = menuList.get(0);
                tvSelectMenu.setText(mCurMenuBean.getName());
            }
            if (mCurMenuBean != null) {
                isLoading = true;
                mPresenter.loadActivityData(
                        BuildLoadDataInfo.buildLoadActiInfoBean(mCurrent, Size, CurType, curDay, mCurMenuBean.getId()), true);
            }
        }
    }

    /**
     * Finds the selected entry by id and returns its index. It returns -1 when the menu or
     * selection is missing or no id matches; for example, "All" is found at 0.
     */
    private int getSelectMenuProjectPosition() {
        int position = -1;
        if (menuList != null && !menuList.isEmpty() && mCurMenuBean != null) {
            String id = mCurMenuBean.getId();
            int length = menuList.size();
            for (int i = 0; i < length; i++) {
                if (menuList.get(i).getId().equals(id)) {
                    return i;
                }
            }
        }
        return position;
    }

    /**
     * The window is created once and reused, and its listener is set again each time it opens.
     * Picking the entry object already selected only hides the window, while another entry resets
     * to page 1 and reloads.
     */
    private void showSelectWindow() {
        if (selectMenuWindow == null) {
            selectMenuWindow = new SelectMenuWindow(this);
        }
        selectMenuWindow.setOnMenuSelectedListener(new OnMenuSelectHandler() {
            @Override
            public void onMenuSelected(BookMenuBean.MenuChildBean childBean) {
                if (childBean != null && childBean != mCurMenuBean) {
                    mCurMenuBean = childBean;
                    tvSelectMenu.setText(mCurMenuBean.getName());
                    isLoading = true;
                    mCurrent = 1;
                    mPresenter.loadActivityData(
                            BuildLoadDataInfo.buildLoadActiInfoBean(mCurrent, Size, CurType, curDay, mCurMenuBean.getId()), true);
                }
                selectMenuWindow.hide();
            }
        });
        selectMenuWindow.setData(menuList, getSelectMenuProjectPosition());
        selectMenuWindow.showLocation(findViewById(R.id.layout_main_activity), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 查看详情
     */
    @Override
    public void onItemClick(ActivityBean bean) {
        Intent intent = new Intent(mContext, ActiviDesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ActivityInfo", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1024);
    }

    /**
     * 报名
     */
    @Override
    public void onBtnClick(ActivityBean bean) {

        if (bean != null) {
            Intent intent = new Intent(this, ActiviDesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ActivityInfo", bean);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1024);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The create screen's return is detected by resultCode, so it must finish with
        // Code_Create_Result. The reload starts again at page 1.
        if (resultCode == Code_Create_Result) {
            if (mCurMenuBean != null) {
                isLoading = true;
                mCurrent = 1;
                mPresenter.loadActivityData(
                        BuildLoadDataInfo.buildLoadActiInfoBean(mCurrent, Size, CurType, curDay, mCurMenuBean.getId()), true);
            }
            return;
        }
        // Any other screen returning RESULT_OK with a JoinActivityBean extra updates the matching
        // row in place instead of reloading.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ActivityBean bean = (ActivityBean) data.getSerializableExtra("JoinActivityBean");
            updateActivityInfo(bean);
        }

    }

    /**
     * Replaces the first loaded entry whose id equals the returned one. Entries on pages not yet
     * loaded are unaffected, and the adapter refreshes only when a match was found.
     */
    private void updateActivityInfo(ActivityBean bean) {
        if (bean == null) {
            return;
        }
        boolean findIt = false;
        if (mList != null) {
            int length = mList.size();
            ActivityBean childBean = null;
            for (int i = 0; i < length; i++) {
                childBean = mList.get(i);
                if (childBean.getId().equals(bean.getId())) {
                    mList.set(i, bean);
                    findIt = true;
                    break;
                }
            }
            if (findIt) {
                mAdapter.update(mList);
            }
        }
    }

    /**
     * Restyles a day tab: the chosen tab gets dark text and a visible line view, and the previous
     * tab gets grey text with the line hidden.
     */
    private void changeDayStatus(LinearLayout layout, int color, int visible) {
        TextView tvWeek = layout.findViewById(R.id.tv_acti_moment_day);
        TextView tvDay = layout.findViewById(R.id.tv_acti_moment_month);
        TextView tvLine = layout.findViewById(R.id.tv_view_acti_moment_line);
        tvWeek.setTextColor(color);
        tvDay.setTextColor(color);
        tvLine.setVisibility(visible);
    }
}
