/*
 * Shows a paged list of articles under a banner, lets the user share any article, and fetches
 * further pages as the list nears its end. initView builds the adapter and presenter, then asks
 * for the banner and page 1. The presenter answers through loadBanner, loadDataSuccess and
 * loadMoreDataSuccess. currentPage, isLoading and articleData are shared by the scroll listener,
 * onLoadMore and those callbacks: isLoading blocks a second page request while one is out, and the
 * page count in articleData decides whether another page exists. initView uses refreshLayout and
 * recyArticle at once, so they must already be bound.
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
import com.brivadex.qm.booking.model.entity.BannerStrBean;
import com.brivadex.qm.booking.view.LoadBannerView;
import com.brivadex.qm.pingan.adapter.ArticleRvAdapter;
import com.brivadex.qm.pingan.bean.ArticleBean;
import com.brivadex.qm.pingan.bean.ArticleStrBean;
import com.brivadex.qm.pingan.presenter.ArticleFragmentPresenter;
import com.brivadex.qm.pingan.view.LoadArticleDataView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.ShareInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleFragment extends BaseFragment implements LoadBannerView, LoadArticleDataView, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    @BindView(R.id.refresh_article_frag)
    SuperSwipeRefreshLayout refreshLayout;

    /**
     * Not bound by annotation: initView takes it from the inflated load-more footer, so it stays
     * null until initView has run.
     */
    TextView tvLoadMoreTip;

    @BindView(R.id.recyclerview_article_life)
    RecyclerView recyArticle;

    ArticleRvAdapter adapter;
    /**
     * 1-based number of the page last requested. onLoadMore raises it before a request, and
     * loadMoreDataSuccess lowers it again when that page fails.
     */
    int currentPage=1;

    final int Banner_Type_Pingan=4;

    ArticleFragmentPresenter mPresenter;

    List<ArticleBean> articleList = new ArrayList<>();

    /**
     * Metadata of the latest successful response. Its getPages() is the bound that onLoadMore
     * checks currentPage against, and it stays null until the first success.
     */
    ArticleStrBean.ArticleData articleData;

    /**
     * True while a first-page or next-page request is out. onLoadMore returns at once while it is
     * set, and both data callbacks clear it.
     */
    boolean isLoading=false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        return view;
    }

    @Override
    protected void setUp(View view) {
        initView();
    }

    private void initView() {
        mPresenter = new ArticleFragmentPresenter(this,this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter = new ArticleRvAdapter(getActivity(), bean -> {
            String tips="分享该文章好友完整阅读后可得"+ PreferenceConfig.getReadSetting().getShareReward()+"平安豆";
            ShareInfoUtil.showShareWin( ArticleFragment.this.getShareInfo(bean),getActivity(),tips);
        });
        recyArticle.setLayoutManager(manager);
        recyArticle.setAdapter(adapter);

        recyArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int itemCount = manager.getItemCount();
                if (itemCount > 0) {
                    // Fires when the last visible row is one of the final three, so with 20 rows
                    // any position from 17 up triggers it. It fires on every scroll step in that
                    // zone, so the isLoading check in onLoadMore is what keeps requests from
                    // repeating.
                    if (lastVisibleItemPosition >= itemCount - 3 ) {
                        // While the layout is bound, load-more goes through its startLoadMore.
                        // Once unbind has cleared the field, the fragment calls onLoadMore
                        // directly.
                        if(refreshLayout!=null){
                            refreshLayout.startLoadMore();
                        }else{
                            onLoadMore();
                        }
                    }
                }
            }
        });

        mPresenter.loadBanner(Banner_Type_Pingan);

        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = (TextView) footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        mPresenter.loadArticle(currentPage,null,false);
        // Marks the first page as in flight, so scroll-driven load-more waits until
        // loadDataSuccess clears the flag.
        isLoading=true;
    }

    @Override
    public void loadBanner(BannerStrBean bannerStrBean) {
        stopRefreshLayout();
        if (bannerStrBean != null && bannerStrBean.isSuccess()) {
            adapter.updateBanner(bannerStrBean.getData());
        }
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
        isLoading=false;
        stopRefreshLayout();
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        if (result != null && result.isSuccess(getActivity())) {
            articleData = result.getData();
            if(result.getData()!=null){
                 // Replaces the list rather than appending to it. The list becomes the first
                 // page's records, and later pages are added onto that same list.
                 articleList=result.getData().getRecords();
            }
            adapter.update(articleList);
        }
    }

    @Override
    public void loadMoreDataSuccess(ArticleStrBean result) {
        isLoading=false;
        stopRefreshLayout();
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
        currentPage = 1;
        isLoading=true;
        mPresenter.loadBanner(Banner_Type_Pingan);
        mPresenter.loadArticle(currentPage,null,false);
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        if(isLoading){
            return;
        }
        // Another page exists only while currentPage is below the page count. At page 2 of 3 this
        // requests page 3; at 3 of 3 it shows the no-more text and ends the spinner.
        if(articleData!=null && currentPage< articleData.getPages()){
            isLoading=true;
            mPresenter.loadMoreArticle(++currentPage,null,false);
        }else{
            isLoading=false;
            tvLoadMoreTip.setText(getString(R.string.no_more));
            stopRefreshLayout();
        }
    }

    private void stopRefreshLayout(){
        if(refreshLayout!=null){
            refreshLayout.stopLoading();
        }
    }

    /**
     * Builds the map passed to ShareInfoUtil.showShareWin, holding ShareContent, ShareImageUrl and
     * ShareLinkUrl. A null bean yields an empty map.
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
        // The link is the configured article share URL plus dataId and userId query parameters, so
        // article 42 for user 7 ends in ?dataId=42&userId=7.
        infoHashMap.put("ShareLinkUrl", ConfigInfo.Share_LinkUrl_Article+"?dataId="+ clickedBean.getId()+"&userId="+ DemoCache.getUserId());
        return infoHashMap;
    }
}
