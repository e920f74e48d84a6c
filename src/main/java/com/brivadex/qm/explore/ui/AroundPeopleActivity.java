/*
 * Shows a paged list of nearby people with pull-to-refresh and push-to-load-more. Requests go
 * through ArroundPersonPresenter, and the results come back through the LoadArroundPersonView
 * callbacks loadArroundPerData and loadMoreArroundPerData. mCurrent is the page number that
 * buildSubBean reads, so it has to be set before each request is built. A refresh resets it to
 * page 1 and replaces the list; load more moves to the next page, appends the records and steps
 * back if the response fails. Tapping a row opens the friend-info screen for that person, and the
 * title menu opens a popup at the bottom.
 */
package com.brivadex.qm.explore.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.explore.adapter.AroundPerAdapter;
import com.brivadex.qm.explore.bean.ArroundPersonBean;
import com.brivadex.qm.explore.iml.OnArroundItemClickHandler;
import com.brivadex.qm.explore.model.entity.LoadArroundPerSubBean;
import com.brivadex.qm.explore.model.entitystr.ArroundPersonStrBean;
import com.brivadex.qm.explore.presenter.ArroundPersonPresenter;
import com.brivadex.qm.explore.view.LoadArroundPersonView;
import com.brivadex.qm.message.chat.main.activity.AddFriendInfoActivity;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.ArroundMenuWindow;

import java.util.List;

public class AroundPeopleActivity extends BaseActivity implements SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener, LoadArroundPersonView {

    @BindView(R.id.refresh_around_people)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_around_people)
    RecyclerView recyclerView;
    /**
     * Footer text; it shows the no-more message at the last page and is reset whenever a first
     * page arrives.
     */
    TextView tvLoadMoreTip;
    ArroundPersonPresenter mPresenter;
    AroundPerAdapter mAdapter;
    /**
     * One-based number of the page last requested; buildSubBean copies it into every request.
     */
    int mCurrent = 1;
    ArroundPersonBean mArroundPersonBean;
    /**
     * The list the adapter shows; load more appends to this same object in place.
     */
    List<ArroundPersonBean.RecordsBean> mList;
    ArroundMenuWindow arroundWindow;

    @Override
    public int contentViewId() {
        return R.layout.activity_around_people;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.fujin_person));
        mPresenter = new ArroundPersonPresenter(this);
        mAdapter = new AroundPerAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        float space = this.getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_per_1);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView((int) space));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Inflated with no parent because refreshLayout attaches it as its footer.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new OnArroundItemClickHandler() {
            @Override
            public void onItemClick(ArroundPersonBean.RecordsBean bean) {
                if (bean != null) {
                    AddFriendInfoActivity.start(mContext, bean.getId());
                }
            }
        });
        // First load at startup, with mCurrent still at 1.
        mPresenter.loadArroundPer(buildSubBean());
    }

    private LoadArroundPerSubBean buildSubBean() {
        LoadArroundPerSubBean mSubBean = new LoadArroundPerSubBean();
        LoadArroundPerSubBean.PageBean bean = new LoadArroundPerSubBean.PageBean();
        bean.setCurrent(mCurrent);
        // Each page holds 25 records, so page 2 covers records 26 to 50.
        bean.setSize(25);
        mSubBean.setPage(bean);
        return mSubBean;
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onRefresh() {
        // Reset before the request is built, so the request asks for page 1.
        mCurrent = 1;
        mPresenter.loadArroundPer(buildSubBean());
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void loadArroundPerData(ArroundPersonStrBean bean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        // A fresh first page may have more pages after it, so any earlier no-more text is cleared.
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // The list is replaced only on a successful response that carries data; otherwise the old
        // rows stay on screen.
        if (bean != null && bean.isSuccess(this) && bean.getData() != null) {
            mArroundPersonBean = bean.getData();
            mList = mArroundPersonBean.getRecords();
            mAdapter.update(mList);
        }
    }

    @Override
    public void loadMoreArroundPerData(ArroundPersonStrBean bean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        if (bean != null && bean.isSuccess(this) && bean.getData() != null) {
            mArroundPersonBean = bean.getData();
            if (mList != null) {
                mList.addAll(mArroundPersonBean.getRecords());
            } else {
                mList = mArroundPersonBean.getRecords();
            }
            mAdapter.update(mList);
        } else if (mCurrent > 1) {
            // The page that did not load is requested again on the next push.
            mCurrent--;
        }
    }

    @Override
    public void onLoadMore() {
        // Stops before requesting past the last page: with getPages() at 3 and mCurrent at 3, it
        // shows no-more and sends nothing. It also stops if no page has loaded yet.
        if (mArroundPersonBean == null || mCurrent >= mArroundPersonBean.getPages()) {
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
            return;
        }
        // Incremented before the request is built so it asks for the next page; the failure branch
        // of loadMoreArroundPerData undoes this.
        mCurrent++;
        mPresenter.loadMoreArroundPer(buildSubBean());
    }

    @OnClick({R.id.img_title_menu})
    public void onClick(View view) {
        if (view.getId() == R.id.img_title_menu) {
            showShareWin();
        }
    }

    private void showShareWin() {
        // The popup is created on first use and then reused.
        if (arroundWindow == null) {
            arroundWindow = new ArroundMenuWindow(AroundPeopleActivity.this);
        }
        // Passes the navigation bar height as the vertical offset for the bottom-anchored popup.
        arroundWindow.showLocation(findViewById(R.id.layout_main_arround), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }
}
