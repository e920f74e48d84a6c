/*
 * Shows a paged, pull-to-refresh feed of Dy items in a RecyclerView and opens detail, profile,
 * activity and delete screens from its taps. initView must run first, with recyclerView and
 * refreshLayout already assigned, because it builds the presenter and adapter and wires every
 * listener. Requests go through LoadAllDyDataPresenter, whose results come back through
 * loadAllDyData, loadMoreAllDyData, delMyDyResult and onDoZanDyResult. Those callbacks share the
 * paging state mCurrent, isLoading, mDyInfoDataBean and dyList. A broadcast receiver registered in
 * initView triggers a refresh and is unregistered in onDestroyView.
 */
package com.brivadex.qm.explore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.adapter.DyAdapter;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.bean.DoDyZanBean;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.bean.DyInfoStrBean;
import com.brivadex.qm.explore.iml.OnDyClickHandler;
import com.brivadex.qm.explore.iml.OnZanLikeClickHandler;
import com.brivadex.qm.explore.presenter.LoadAllDyDataPresenter;
import com.brivadex.qm.explore.ui.ActiviDesActivity;
import com.brivadex.qm.explore.util.BuildLoadDyData;
import com.brivadex.qm.explore.view.DelMyDyView;
import com.brivadex.qm.explore.view.DoZanFromDyView;
import com.brivadex.qm.explore.view.LoadAllDyDataView;
import com.brivadex.qm.message.chat.main.activity.AddFriendInfoActivity;
import com.brivadex.qm.my.ui.DyDetailActivity;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.DeleteDyWindow;

import java.util.List;

public class BaseDyFragment extends BaseFragment implements LoadAllDyDataView,
        SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener, DelMyDyView, DoZanFromDyView {
    public DyAdapter mAdapter;
    /**
     * One-based page number of the last page requested: raised before each load-more, reset to 1
     * on refresh or after a delete, and lowered again when a load-more fails.
     */
    public int mCurrent = 1;
    public LoadAllDyDataPresenter mPresenter;
    /**
     * Set when a request starts and cleared by the result callbacks, so scrolling and pushing
     * cannot start a second load-more while one is pending.
     */
    boolean isLoading = false;

    RecyclerView recyclerView;

    SuperSwipeRefreshLayout refreshLayout;

    TextView tvLoadMoreTip;

    /**
     * Last page response received; its getPages() caps onLoadMore. It stays null until a load
     * succeeds, so until then load-more only shows the no-more tip.
     */
    DyInfoStrBean.DyInfoDataBean mDyInfoDataBean;
    /**
     * Records from the last full load; load-more appends into this same list, which loadAllDyData
     * has set before mDyInfoDataBean allows paging.
     */
    List<DyInfoBean> dyList;

    @Override
    protected void setUp(View view) {

    }

    public void initView() {
        // The fragment is passed for every argument, as it implements each view interface the
        // presenter reports results through.
        mPresenter = new LoadAllDyDataPresenter(this, this, this);

        mAdapter = new DyAdapter(getContext(), getActivity());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        int dp1 = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration_1dp);
        SpaceItemDecorationRecyclerView decoration = new SpaceItemDecorationRecyclerView(dp1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // The footer is inflated without a parent; its text toggles between the load-more and
        // no-more strings.
        View loadMore = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = loadMore.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(loadMore);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int itemCount = linearLayoutManager.getItemCount();
                // Loads ahead when within three rows of the end: with 20 items, reaching position
                // 17 gives 17 >= 17 and calls onLoadMore, whose isLoading check absorbs repeated
                // scroll events.
                if (itemCount > 0 && lastVisibleItemPosition >= (itemCount - 3)) {
                    // 不会做重复请求
                    onLoadMore();
                }
            }
        });

        mAdapter.setOnDyClickListener(new OnDyClickHandler() {
            @Override
            public void onDyItemClick(DyInfoBean dyInfo) {
                Intent intent = new Intent(getContext(), DyDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DyInfo", dyInfo);
                intent.putExtras(bundle);
                startActivityForResult(intent,13);
            }

            @Override
            public void onPersonIconClick(String cloudName) {
                // An empty cloud name opens nothing.
                if (!StringUtil.isEmpty(cloudName)) {
                    AddFriendInfoActivity.start(getContext(), cloudName);
                }
            }

            @Override
            public void onDeleteClick(DyInfoBean dy) {
                showDelDyWindow(dy);
            }

            @Override
            public void onActivityItemClick(ActivityBean activityBean) {
                if (activityBean != null) {
                    Intent activityIntent = new Intent(getContext(),
                            ActiviDesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ActivityInfo", activityBean);
                    activityIntent.putExtras(bundle);
                    startActivity(activityIntent);
                }
            }

            @Override
            public void onActivityBtnClick(ActivityBean activityBean) {
                // The button opens the same activity screen as tapping the item.
                if (activityBean != null) {
                    Intent activityIntent = new Intent(getContext(),
                            ActiviDesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ActivityInfo", activityBean);
                    activityIntent.putExtras(bundle);
                    startActivity(activityIntent);
                }
            }
        });

        mAdapter.setOnLikeClickListener(new OnZanLikeClickHandler() {
            @Override
            public void onZanLikeClick(String dyId, int position) {
                // The row position travels with the request so onDoZanDyResult can update just
                // that row.
                mPresenter.doZanFromDy(dyId, position);
            }
        });
        // Paired with the unregister in onDestroyView.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brivadex.qm.Refresh_DY_Publish");
        getContext().registerReceiver(refreshPublicReceiver, filter);
    }

    /**
     * Requests page mCurrent with true; pull-to-refresh passes false for the same request.
     */
    public void loadDyInfo() {
        mPresenter.loadAllDyData(BuildLoadDyData.buildAllDyDataBean(mCurrent), true);
        isLoading = true;
    }

    @Override
    public void loadAllDyData(DyInfoStrBean bean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        // The footer text is reset here because onLoadMore may have switched it to no-more.
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // On failure the shown list stays as it was, but the spinner and isLoading are still
        // cleared.
        if (bean.isSuccess((getActivity()))) {
            mDyInfoDataBean = bean.getData();
            if (mDyInfoDataBean != null) {
                dyList = mDyInfoDataBean.getRecords();
                mAdapter.update(dyList);
            }

        }
    }


    @Override
    public void loadMoreAllDyData(DyInfoStrBean bean) {
        // A page asked for before a refresh reset mCurrent is dropped.
        if (bean.getData() != null && bean.getData().getCurrent() != mCurrent) {
            // A dropped page leaves isLoading set; the refresh that reset mCurrent clears it when
            // its own result arrives.
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        if (bean.isSuccess((getActivity()))) {
            mDyInfoDataBean = bean.getData();
            if (mDyInfoDataBean != null) {
                dyList.addAll(mDyInfoDataBean.getRecords());
                mAdapter.update(dyList);
            }
        } else if (mCurrent > 1) {
            mCurrent--;
        }
    }

    @Override
    public void delMyDyResult(ResultBean bean) {
        // After a delete the whole list is reloaded from page 1 instead of removing the row
        // locally.
        if (bean.isSuccess(getActivity())) {
            ToastUtil.showToast(getContext(), getString(R.string.delete_success));
            mCurrent = 1;
            mPresenter.loadAllDyData(BuildLoadDyData.buildAllDyDataBean(mCurrent), true);
        }
    }

    @Override
    public void onDoZanDyResult(DoDyZanBean bean, String dyId, int position) {
        if (bean.isSuccess(getActivity())) {
            DoDyZanBean.DyZanBean data = bean.getData();
            // Only the tapped row is changed; the list is not reloaded.
            mAdapter.updatePosition(data, dyId, position);
        }
    }

    @Override
    public void onRefresh() {
        //仅仅显示刷新
        isLoading = true;
        mCurrent = 1;
        mPresenter.loadAllDyData(BuildLoadDyData.buildAllDyDataBean(mCurrent), false);
    }

    @Override
    public void onLoadMore() {
        // More pages exist only while mCurrent is below the total: with 5 pages and mCurrent 5 the
        // no-more branch runs, as it does before any data has loaded.
        if (mDyInfoDataBean != null && mCurrent < mDyInfoDataBean.getPages()) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            // Pre-increment so the request and mCurrent agree on the page, which loadMoreAllDyData
            // checks against the response.
            mPresenter.loadMoreAllDyData(BuildLoadDyData.buildAllDyDataBean(++mCurrent));
        } else {
            isLoading = false;
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
        }

    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    /**
     * Created on first use and reused; its delete listener is replaced on each show.
     */
    DeleteDyWindow deleteDyWindow;

    private void showDelDyWindow(DyInfoBean dy) {
        if (deleteDyWindow == null) {
            deleteDyWindow = new DeleteDyWindow(getActivity());
        }
        deleteDyWindow.setOnDelDyClickListener(new DeleteDyWindow.OnDelDyClickHandler() {
            @Override
            public void onDelClick(DyInfoBean dy) {
                if (dy != null) {
                    mPresenter.delMyDy(dy.getId());
                }
            }
        });
        deleteDyWindow.setData(dy);
        // Anchored at the bottom, raised by the navigation bar height so it sits above that bar.
        deleteDyWindow.showLocation(refreshLayout, Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(getActivity()));
    }

    BroadcastReceiver refreshPublicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.brivadex.qm.Refresh_DY_Publish".equals(intent.getAction())) {
                //刷新
                onRefresh();
            }
        }
    };

    /**
     * Copies comment, like and read counts and the like flag from an updated item into the first
     * listed item with the same id, then redraws the list; no match changes nothing.
     */
    public void refreshDyComInfo(DyInfoBean dyInfoBean) {
        if (dyInfoBean != null) {
            if (dyList != null && !dyList.isEmpty()) {
                for (DyInfoBean dyInfo : dyList) {
                    if (dyInfo.getId().equals(dyInfoBean.getId())) {
                        if (!StringUtil.isEmpty(dyInfo.getId())) {
                            dyInfo.setCommentNumber(dyInfoBean.getCommentNumber());
                            dyInfo.setLikeNumber(dyInfoBean.getLikeNumber());
                            dyInfo.setReadNumber(dyInfoBean.getReadNumber());
                            dyInfo.setLikeFlag(dyInfoBean.getLikeFlag());
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView.
        getContext().unregisterReceiver(refreshPublicReceiver);
    }
}
