/*
 * Shows a balance-detail list in a RecyclerView wrapped in a pull-to-refresh layout that has a
 * load-more footer. initView sets the title, builds and attaches the adapter, and registers this
 * activity for both pull and push callbacks. It then fills the list through initData. A pull
 * refresh ends its spinner only after a fixed three-second delay, and the load-more and distance
 * callbacks take no action.
 */
package com.brivadex.qm.my.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.ui.adapter.BalanceDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细
 */
public class BalanceDetailsActivity extends BaseActivity implements
        SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    @BindView(R.id.refresh_balance_detail)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_balance_detail)
    RecyclerView recyclerView;

    BalanceDetailAdapter mAdapter;

    @Override
    public void initView() {
        setTitleName(getString(R.string.balance_details));

        mAdapter = new BalanceDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        View loadMoreView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        //设置footer
        refreshLayout.setFooterView(loadMoreView);
        //下拉刷新监听
        refreshLayout.setOnPullRefreshListener(this);
        //上拉加载更多监听
        refreshLayout.setOnPushLoadMoreListener(this);

        // Must come after the adapter is created above, because initData passes its list straight
        // to mAdapter.update.
        initData();
    }

    private void initData() {
        // Four empty-string entries, so the adapter receives a list of size 4.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mAdapter.update(list);
    }

    @Override
    public void onRefresh() {
        // The Handler uses the looper of the thread calling onRefresh. The Runnable keeps a
        // reference to the activity for the full 3000 ms, which is why refreshLayout is checked
        // before stopLoading is called.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (refreshLayout != null)// 防止刷新消失之前退出页面，导致的异常
                    refreshLayout.stopLoading();
            }
        }, 3000);
    }

    @Override
    public void onPullDistance(int distance) {
        
    }

    @Override
    public void onPullEnable(boolean enable) {
        
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public int contentViewId() {
        return R.layout.activity_balance_details;
    }
}
