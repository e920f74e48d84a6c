/*
 * Shows article search results for a key, with paging, pull-to-refresh and a share action on each
 * result. The key comes from SearchActivity.searchString when the view is created and can later be
 * replaced through doSearch; a new search or a refresh clears the list and asks for page 1.
 * loadDataSuccess appends the first page to the cleared list and switches between the list and the
 * no-result view. loadMoreDataSuccess appends later pages. isFirstLoad keeps scroll-driven
 * load-more off until the first page has arrived, and isLoadingMore stops next-page requests from
 * overlapping.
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
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.pingan.adapter.ArticleRvResultAdapter;
import com.brivadex.qm.pingan.bean.ArticleBean;
import com.brivadex.qm.pingan.bean.ArticleStrBean;
import com.brivadex.qm.pingan.presenter.ArticleFragmentPresenter;
import com.brivadex.qm.pingan.ui.SearchActivity;
import com.brivadex.qm.pingan.view.LoadArticleDataView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.ShareInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleResultFragment extends BaseFragment implements LoadArticleDataView, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    @BindView(R.id.refresh_article_frag)
    SuperSwipeRefreshLayout refreshLayout;

    TextView tvLoadMoreTip;

    @BindView(R.id.no_result)
    TextView noResultView;

    @BindView(R.id.recyclerview_article_life)
    RecyclerView recyArticle;
    ArticleRvResultAdapter adapter;
    int currentPage=1;

    ArticleFragmentPresenter mPresenter;
    List<ArticleBean> articleList = new ArrayList<>();
    ArticleStrBean.ArticleData articleData;


    /**
     * Current search key, sent with every first-page and next-page request.
     */
    private String searchString="";
    /**
     * True until the first loadDataSuccess; while it is set, scrolling does not trigger load-more.
     */
    private boolean isFirstLoad=true;
    private boolean isLoadingMore=false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_search, container, false);
        // Reads the key that SearchActivity holds statically at the moment the view is created.
        searchString= SearchActivity.searchString;
        return view;
    }

    @Override
    protected void setUp(View view) {
        initView();
    }

    private void initView() {
        // The first argument is null, and this fragment never asks for banners.
        mPresenter = new ArticleFragmentPresenter(null,this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new ArticleRvResultAdapter(getActivity(), bean -> {
            String tips="分享该文章好友完整阅读后可得"+ PreferenceConfig.getReadSetting().getShareReward()+"平安豆";
            ShareInfoUtil.showShareWin(ArticleResultFragment.this.getShareInfo(bean), getActivity(),tips);
        });
        recyArticle.setLayoutManager(manager);
        recyArticle.setAdapter(adapter);

        recyArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(isFirstLoad){
                    return;
                }
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int itemCount = manager.getItemCount();
                if (itemCount > 0) {
                    // Uses the same near-end trigger as the main article list: with 10 rows, a
                    // last visible position of 7 or later calls onLoadMore.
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
        mPresenter.loadArticle(currentPage,searchString,false);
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
    public void loadDataSuccess(ArticleStrBean result) {
        isFirstLoad=false;
        if(refreshLayout!=null){
            refreshLayout.stopLoading();
        }
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // Unlike the main list, the first page is appended, so callers clear articleList
        // beforehand, as onRefresh and doSearch do. Only the presence of data is checked here, not
        // the success flag.
        if (result != null&&result.getData()!=null) {
            articleData = result.getData();
            articleList.addAll(result.getData().getRecords());
            adapter.update(articleList);
            // An empty result hides the refresh layout and shows the no-result view; any rows
            // bring the list back.
            if(articleList.isEmpty()){
                refreshLayout.setVisibility(View.GONE);
                noResultView.setVisibility(View.VISIBLE);
            }else{
                refreshLayout.setVisibility(View.VISIBLE);
                noResultView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadMoreDataSuccess(ArticleStrBean result) {
        isLoadingMore=false;
        if(refreshLayout!=null){
            refreshLayout.stopLoading();
        }
        if (result != null && result.isSuccess(getActivity())&&result.getData()!=null) {
            articleData = result.getData();
            articleList.addAll(result.getData().getRecords());
            adapter.update(articleList);
        }else if(currentPage>1){
            currentPage--;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing comes first because loadDataSuccess appends; without it, a refresh would show
        // page 1 twice.
        articleList.clear();
        currentPage = 1;
        isLoadingMore=false;
        mPresenter.loadArticle(1,searchString,false);
        refreshLayout.stopLoading();
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    /**
     * Entry point for a new key from outside. It resets paging, the in-flight flag and the list,
     * then asks for page 1 with that key.
     */
    public void doSearch(String key){
        this.searchString=key;
        currentPage = 1;
        isLoadingMore=false;
        articleList.clear();
        mPresenter.loadArticle(currentPage,searchString,false);
    }

    @Override
    public void onLoadMore() {
        if(articleData==null||isLoadingMore){
            return;
        }
        // At page 1 of 2 this requests page 2; at 2 of 2 only the footer changes to the no-more
        // text. The spinner is stopped in either case.
        if(currentPage< articleData.getPages()){
            isLoadingMore=true;
            mPresenter.loadMoreArticle(++currentPage,searchString,false);
        }else{
            tvLoadMoreTip.setText(getString(R.string.no_more));
        }
        refreshLayout.stopLoading();
    }

    /**
     * Builds the same share map as the main article list: the title, the cover thumbnail or a
     * fixed fallback image, and the article share link with dataId and userId. A null bean yields
     * an empty map.
     */
    private HashMap getShareInfo(ArticleBean clickedBean) {
        HashMap infoHashMap = new HashMap();
        if (clickedBean == null) {
            return infoHashMap;
        }

        infoHashMap.put("ShareContent", clickedBean.getTitle());

        if (clickedBean.getCoverImage() == null|| StringUtil.isEmpty(clickedBean.getCoverImage().getUrlOfThumb200())) {
            infoHashMap.put("ShareImageUrl", "http://cdn.example/icon87.png");
        } else {
            infoHashMap.put("ShareImageUrl", clickedBean.getCoverImage().getUrlOfThumb200());
        }

        infoHashMap.put("ShareLinkUrl", ConfigInfo.Share_LinkUrl_Article+"?dataId="+ clickedBean.getId()+"&userId="+DemoCache.getUserId());
        return infoHashMap;
    }
}
