/*
 * Shows the user's favourites as a paged list with refresh, load-more and an edit mode for
 * selecting and deleting entries. Dagger injects the presenter in initView before the first
 * request. Each request carries the latitude and longitude read from DemoCache. Replies arrive
 * through loadMyFavData, which replaces the list, or loadMoreMyFavData, which appends to it. A
 * successful delete triggers a reload from page 1. The deleteAble flag drives the subtitle text,
 * the delete button's visibility and the adapter's selection mode together.
 */
package com.brivadex.qm.my.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.MyFavStrBean;
import com.brivadex.qm.my.di.component.DaggerMyFavComponent;
import com.brivadex.qm.my.di.module.MyFavModule;
import com.brivadex.qm.my.iml.OnMyFavItemClickHandler;
import com.brivadex.qm.my.presenter.MyFavPresenter;
import com.brivadex.qm.my.ui.adapter.MyFavAdapter;
import com.brivadex.qm.my.util.BuildFavUtil;
import com.brivadex.qm.my.view.LoadMyFavResultView;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能描述 ：我的收藏
 */
public class MyFavActivity extends BaseActivity implements SuperSwipeRefreshLayout.OnPullRefreshListener,
SuperSwipeRefreshLayout.OnPushLoadMoreListener, LoadMyFavResultView {
    @Inject
    MyFavPresenter mPresenter;
    MyFavAdapter mAdapter;
    @BindView(R.id.recyclerview_my_fav)
    RecyclerView recyclerView;
    @BindView(R.id.btn_my_fav_del)
    Button btnDel;
    @BindView(R.id.refresh_my_fav)
    SuperSwipeRefreshLayout refreshLayout;
    MyFavStrBean.MyFavInfoBean myFavInfoBean;
    List<MyFavStrBean.MyFavBean> favList;
    TextView tvLoadMoreTip;

    /**
     * One-based page number, reset to 1 by refresh.
     */
    public int mCurrent = 1; // 当前在第几页
    /**
     * True means edit mode is off and the subtitle offers "edit". Each subtitle tap flips it.
     */
    boolean deleteAble = true;// 编辑按钮点击控制，默认显示编辑
    @Override
    public int contentViewId() {
        return R.layout.activity_my_fav;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.my_shoucan));
        if (deleteAble) {
            setSubTitleName(getString(R.string.edit));
        } else {
            setSubTitleName(getString(R.string.complete));
        }
        // Must run before the presenter is used below, because mPresenter is null until this
        // injection.
        DaggerMyFavComponent.builder().myFavModule(new MyFavModule(this)).build().inject(this);
        mAdapter = new MyFavAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Space of one dimen-defined dp between rows.
        int space = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration_1dp);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(space));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        View footerViewLoad = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = (TextView) footerViewLoad.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerViewLoad);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        // Tapping an item currently does nothing, since the handler body is empty.
        mAdapter.setOnItemClickListener(new OnMyFavItemClickHandler() {
            @Override
            public void onItemClick(MyFavStrBean.MyFavBean bean) {
            }
        });
        mPresenter.loadMyFavData(BuildFavUtil.buildLoadMyFavBean(mCurrent, DemoCache.getLocationBean().getLatitude(),
                DemoCache.getLocationBean().getLongitude()));
    }

    @Override
    protected void setOnSubTitleClick() {
        super.setOnSubTitleClick();
        // When deleteAble is true, the tap enters edit mode: the subtitle shows "complete", the
        // delete button appears and the adapter gets true. The flag is then flipped, so the next
        // tap reverses all three.
        if (deleteAble) {
            setSubTitleName(getString(R.string.complete));
            btnDel.setVisibility(View.VISIBLE);
        } else {
            setSubTitleName(getString(R.string.edit));
            btnDel.setVisibility(View.GONE);
        }
        mAdapter.deleteFav(deleteAble);
        deleteAble = !deleteAble;
    }

    @OnClick(value = {R.id.btn_my_fav_del})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_my_fav_del://删除
                // Whatever the adapter reports as selected is packed into an IDs request. The list
                // is refreshed only once the server confirms the delete.
                List<MyFavStrBean.MyFavBean> mFavIds = mAdapter.getSelectInfo();
                mPresenter.delMyFav(BuildFavUtil.buildFavIdsBean(mFavIds));
                break;
        }
    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void loadMyFavData(MyFavStrBean bean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // A successful reply replaces the list. If the data is null, favList keeps its previous
        // records and the adapter is updated with them.
        if (bean.isSuccess(this)) {
            myFavInfoBean = bean.getData();
            if (myFavInfoBean != null){
                favList = myFavInfoBean.getRecords();
            }
            mAdapter.update(favList);
        }
    }

    @Override
    public void loadMoreMyFavData(MyFavStrBean bean) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        // Appends the new page's records to the list already shown.
        if (bean.isSuccess(this)) {
            myFavInfoBean = bean.getData();
            if (myFavInfoBean != null){
              favList.addAll(myFavInfoBean.getRecords());
            }
            mAdapter.update(favList);
        }
    }

    @Override
    public void delMyFav(ResultBean bean) {
        // On success the user is told, and the list is reloaded from page 1 so removed entries
        // disappear.
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.delete_success));
            onRefresh();
        }
    }


    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onRefresh() {
        // Location is read again from DemoCache, so a refresh uses the latest cached position.
        mCurrent = 1;
        mPresenter.loadMyFavData(BuildFavUtil.buildLoadMyFavBean(1, DemoCache.getLocationBean().getLatitude(),
                DemoCache.getLocationBean().getLongitude()));
    }

    @Override
    public void onLoadMore() {
        // For example, with 2 pages, mCurrent 1 advances to page 2 and requests it. At mCurrent 2
        // the footer shows no-more instead.
        if (myFavInfoBean != null && mCurrent < myFavInfoBean.getPages()) {
            mCurrent++;
            mPresenter.loadMyFavData(BuildFavUtil.buildLoadMyFavBean(mCurrent, DemoCache.getLocationBean().getLatitude(),
                    DemoCache.getLocationBean().getLongitude()));
        } else {
            tvLoadMoreTip.setText(getString(R.string.no_more));
            if (refreshLayout != null)
                refreshLayout.stopLoading();
        }
    }
}
