/*
 * Shows the user's watch history as a paged list in a RecyclerView, with pull-to-refresh and a
 * load-more footer. HistoryActivityPresenter fetches the pages and reports through loadDataSuccess
 * for page 1 and loadMoreDataSuccess for later pages. currentPage and isLoadingMore together allow
 * only one next-page request at a time. historyData from the latest success holds the page count
 * that ends paging.
 */
package com.brivadex.qm.pingan.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.pingan.adapter.VideoRvHistoryAdapter;
import com.brivadex.qm.pingan.bean.HistoryBean;
import com.brivadex.qm.pingan.bean.HistoryStrBean;
import com.brivadex.qm.pingan.presenter.HistoryActivityPresenter;
import com.brivadex.qm.pingan.view.LoadHistoryDataView;

import java.util.ArrayList;
import java.util.List;

public class VideoHistoryFragment extends BaseFragment implements LoadHistoryDataView, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    /**
     * Number of the last page requested; it is raised before a next-page request and lowered again
     * if that request fails.
     */
    int currentPage = 1;
    /**
     * True only between sending a next-page request and getting its reply; onRefresh also clears
     * it.
     */
    boolean isLoadingMore = false;
    @BindView(R.id.recyclerview_video)
    RecyclerView recyVideo;
    @BindView(R.id.refresh_video_frag)
    SuperSwipeRefreshLayout refreshLayout;
    TextView tvLoadMoreTip;
    VideoRvHistoryAdapter adapter;
    HistoryActivityPresenter mPresenter;
    /**
     * Null until the first successful reply; onLoadMore does nothing while it is null.
     */
    HistoryStrBean.HistoryData historyData;
    List<HistoryBean> historyList = new ArrayList<>();

    @BindView(R.id.no_result)
    TextView noResultView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_video_history, container, false);
        return convertView;
    }

    @Override
    protected void setUp(View view) {
        initView();
    }

    private void initView() {
        mPresenter = new HistoryActivityPresenter(VideoHistoryFragment.this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new VideoRvHistoryAdapter(getActivity());

        recyVideo.setLayoutManager(manager);
        recyVideo.setAdapter(adapter);

        recyVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPosition = manager.findLastVisibleItemPosition();
                int itemCount = manager.getItemCount();
                // Every scroll event within the last three positions calls onLoadMore directly.
                // onLoadMore ignores these calls while a next-page request is in flight.
                if (itemCount > 0 && lastPosition >= (itemCount - 3)) onLoadMore();
            }
        });


        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        // Loads page 1 as soon as the view is set up; the result arrives in loadDataSuccess.
        mPresenter.loadHistory(currentPage, "1", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Clearing this means a late next-page reply arriving after a refresh skips the rollback
        // in loadMoreDataSuccess, since the counter has already been reset to 1.
        isLoadingMore = false;
        mPresenter.loadHistory(currentPage, "1", false);
        refreshLayout.stopLoading();
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        if (historyData == null || isLoadingMore) return;
        // With getPages() of 4, currentPage 4 shows the no-more text, while currentPage 2 moves to
        // 3 and requests page 3.
        if (currentPage >= historyData.getPages()) {
            tvLoadMoreTip.setText(getString(R.string.no_more));
        } else {
            ++currentPage;
            isLoadingMore = true;
            mPresenter.loadMoreHistory(currentPage, "1", false);
        }
        // Runs on both branches so the push-to-load indicator never keeps spinning; the early
        // return above skips it.
        refreshLayout.stopLoading();
    }

    @Override
    public void loadDataSuccess(HistoryStrBean historyStrBean) {
        if (refreshLayout != null){
            refreshLayout.stopLoading();
        }

        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // A first page counts only with code 0; otherwise the list and the adapter keep their
        // current contents.
        if (historyStrBean != null && historyStrBean.getCode() == 0) {
            historyData = historyStrBean.getData();
            if (historyStrBean.getData() != null) {
                // historyList becomes the response's record list object, and later pages are
                // appended into it.
                historyList = historyStrBean.getData().getRecords();
            }
            adapter.update(historyList);
        }

    }

    @Override
    public void loadMoreDataSuccess(HistoryStrBean historyStrBean) {
        if (refreshLayout != null){
            refreshLayout.stopLoading();
        }
        // Later pages are judged by isSuccess rather than by the code check used for page 1.
        if (historyStrBean != null && historyStrBean.isSuccess(getActivity()) && historyStrBean.getData() != null) {
            historyData = historyStrBean.getData();
            historyList.addAll(historyStrBean.getData().getRecords());
            adapter.update(historyList);
        } else if (isLoadingMore && currentPage > 1) {
            --currentPage;
        }
        // Cleared on every reply, success or failure, so scrolling can request again.
        isLoadingMore = false;

    }

}
