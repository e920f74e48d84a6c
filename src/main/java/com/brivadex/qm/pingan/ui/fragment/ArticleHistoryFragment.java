/*
 * Lists history records page by page, with pull-to-refresh and load-more as the list is scrolled
 * near its end. initView sets up the adapter and presenter and asks for page 1.
 * HistoryActivityPresenter answers through loadDataSuccess for that page and through
 * loadMoreDataSuccess for later ones. The scroll listener, onLoadMore and those callbacks share
 * currentPage, loadingMore and historyData, and load-more stays off until a first response has set
 * historyData.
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
import com.brivadex.qm.pingan.adapter.ArticleRvHistoryAdapter;
import com.brivadex.qm.pingan.bean.HistoryBean;
import com.brivadex.qm.pingan.bean.HistoryStrBean;
import com.brivadex.qm.pingan.presenter.HistoryActivityPresenter;
import com.brivadex.qm.pingan.view.LoadHistoryDataView;

import java.util.ArrayList;
import java.util.List;

public class ArticleHistoryFragment extends BaseFragment implements LoadHistoryDataView, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    @BindView(R.id.refresh_article_frag)
    SuperSwipeRefreshLayout refreshLayout;

    @BindView(R.id.no_result)
    TextView noResultView;

    TextView tvLoadMoreTip;

    @BindView(R.id.recyclerview_article)
    RecyclerView recyArticle;

    ArticleRvHistoryAdapter adapter;
    /**
     * 1-based number of the page last requested. onLoadMore raises it before the request, and it
     * is lowered again if that page fails.
     */
    int currentPage=1;
    /**
     * Set while a next-page request is out; loadMoreDataSuccess and onRefresh clear it.
     */
    boolean loadingMore;

    HistoryActivityPresenter mPresenter;

    List<HistoryBean> historyList = new ArrayList<>();

    /**
     * Latest page metadata. While it is null, onLoadMore requests nothing.
     */
    HistoryStrBean.HistoryData historyData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_history, container, false);
        return view;
    }

    @Override
    protected void setUp(View view) {
        initView();
    }

    private void initView() {
        mPresenter = new HistoryActivityPresenter(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new ArticleRvHistoryAdapter(getActivity());
        recyArticle.setLayoutManager(manager);
        recyArticle.setAdapter(adapter);

        recyArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int itemCount = manager.getItemCount();
                if (itemCount > 0) {
                    // Same trigger as the article list: the last visible row is within the final
                    // three. onLoadMore skips while a page request is in flight.
                    if (lastVisibleItemPosition >= itemCount - 3 ) {
                        onLoadMore();
                    }
                }
            }
        });

        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = (TextView) footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        // No in-flight flag is set for this first request; onLoadMore relies on historyData still
        // being null instead.
        mPresenter.loadHistory(currentPage,"0",false);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void loadDataSuccess(HistoryStrBean result) {
        if(refreshLayout!=null){
            refreshLayout.stopLoading();
        }
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // A first page counts as a success only when the code is 0. It replaces historyList with
        // the response's records, and later pages are appended to that list.
        if (result != null && result.getCode()==0) {
            historyData = result.getData();
            if(result.getData()!=null){
                historyList=result.getData().getRecords();
            }
            adapter.update(historyList);
        }
    }

    @Override
    public void loadMoreDataSuccess(HistoryStrBean result) {
        loadingMore = false;
        if(refreshLayout!=null){
            refreshLayout.stopLoading();
        }
        if (result != null && result.isSuccess(getActivity())&&result.getData()!=null) {
            historyData = result.getData();
            historyList.addAll(result.getData().getRecords());
            adapter.update(historyList);
        }else if(currentPage>1){
            currentPage--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 and clears loadingMore, so a pending load-more cannot block the next
        // one. The spinner is stopped right after the request is sent, not in the callback.
        currentPage = 1;
        loadingMore = false;
        mPresenter.loadHistory(currentPage,"0",false);
        refreshLayout.stopLoading();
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

    @Override
    public void onLoadMore() {
        if(historyData==null || loadingMore){
            return;
        }
        // At page 2 of 5 this requests page 3. Once currentPage reaches getPages(), the footer
        // shows the no-more text instead.
        if(currentPage< historyData.getPages()){
            loadingMore = true;
            mPresenter.loadMoreHistory(++currentPage,"0",false);
        }else{
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
        }
    }
}
