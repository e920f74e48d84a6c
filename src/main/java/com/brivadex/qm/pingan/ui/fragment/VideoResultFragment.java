/*
 * Shows paged video search results in a pull-to-refresh list and lets the user share an item. On
 * view creation it takes the search text from SearchActivity, builds the adapter and listeners,
 * clears the list and asks VideoFragmentPresenter for page 1. The presenter reports back through
 * loadDataSuccess or loadMoreDataSuccess, which append records to the static videoList and pass it
 * to the adapter. currentPage, isLoadingMore and videoData hold the paging state, and the page
 * count in videoData decides whether onLoadMore asks for another page.
 */
package com.brivadex.qm.pingan.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.pingan.adapter.VideoRvResultAdapter;
import com.brivadex.qm.pingan.bean.VideoBean;
import com.brivadex.qm.pingan.bean.VideoStrBean;
import com.brivadex.qm.pingan.presenter.VideoFragmentPresenter;
import com.brivadex.qm.pingan.ui.SearchActivity;
import com.brivadex.qm.pingan.view.LoadVideoDataView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.ShareInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoResultFragment extends Fragment implements LoadVideoDataView,
        SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    private RecyclerView recyVideo;
    private SuperSwipeRefreshLayout refreshLayout;
    private TextView noResultView;
    private VideoRvResultAdapter adapter;
    private TextView tvLoadMoreTip;
    private VideoFragmentPresenter mPresenter;
    private int currentPage = 1;
    private boolean isLoadingMore = false;
    private VideoStrBean.VideoData videoData;
    /**
     * Static, so every instance of this fragment shares one list; each request path clears it
     * before loading, and the success callbacks only append to it.
     */
    public static List<VideoBean> videoList = new ArrayList<>();
    private String searchString = "";
    /**
     * Stays true until the first loadDataSuccess, so scrolling cannot start paging before page 1
     * has arrived.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_search, container, false);
        refreshLayout = (SuperSwipeRefreshLayout) view.findViewById(R.id.refresh_video_frag);
        recyVideo = (RecyclerView) view.findViewById(R.id.recyclerview_video_life);
        noResultView = (TextView) view.findViewById(R.id.no_result);

        // Any text given to doSearch before the view exists is replaced here by SearchActivity's
        // current search text.
        searchString = SearchActivity.searchString;

        initView();
        return view;
    }

    private void initView() {
        mPresenter = new VideoFragmentPresenter(null, this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The item callback builds share data for the tapped video and opens the share window with
        // a text that includes the configured share reward.
        adapter = new VideoRvResultAdapter(getActivity(), currentPage, bean -> {
            String shareText = "分享该视频好友完整观看后可得"+ PreferenceConfig.getReadSetting().getShareReward()+"平安豆";
            ShareInfoUtil.showShareWin(getShareInfo(bean),getActivity(),shareText);
        });
        recyVideo.setLayoutManager(manager);
        recyVideo.setAdapter(adapter);
        recyVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否到了底部，若是，拉取更多数据
                if (isFirstLoad) {
                    return;
                }

                int lastPosition = manager.findLastVisibleItemPosition();
                int totalItems = manager.getItemCount();
                if (totalItems > 0) {
                    // Loads ahead when the last visible item is within three of the end; e.g. with
                    // 20 items, a last visible position of 17 or more calls onLoadMore, whose
                    // guards stop repeat requests while a page is in flight.
                    if (lastPosition >= totalItems - 3) {
                        onLoadMore();
                    }
                }
            }
        });
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = (TextView) footView.findViewById(R.id.tv_footer_load_more);

        refreshLayout.setFooterView(footView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);


        videoList.clear();
        mPresenter.loadVideo(currentPage, searchString, true);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError() {
    }

    @Override
    public void loadDataSuccess(VideoStrBean videoStrBean) {
        isFirstLoad = false;
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        // Resets the footer tip, which onLoadMore may have switched to the no-more text.
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        if (videoStrBean != null && videoStrBean.getData() != null) {
            videoData = videoStrBean.getData();
            videoList.addAll(videoStrBean.getData().getRecords());
            adapter.update(videoList);
            // Emptiness is judged on the accumulated list, so an empty page 1 hides the list and
            // shows the no-result text.
            if (videoList.isEmpty()) {
                refreshLayout.setVisibility(View.GONE);
                noResultView.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                noResultView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadMoreDataSuccess(VideoStrBean videoStrBean) {
        isLoadingMore = false;
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        // A failed or empty load-more steps currentPage back, so the next onLoadMore asks for the
        // same page again; e.g. a failed page 3 leaves currentPage at 2.
        if (videoStrBean != null && videoStrBean.isSuccess(getActivity()) && videoStrBean.getData() != null) {
            videoData = videoStrBean.getData();
            videoList.addAll(videoStrBean.getData().getRecords());
            adapter.update(videoList);
        } else if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onRefresh() {
        videoList.clear();
        currentPage = 1;
        mPresenter.loadVideo(currentPage, searchString, false);
        refreshLayout.stopLoading();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    public void doSearch(String searchString) {
        this.searchString = searchString;
        currentPage = 1;
        videoList.clear();
        // Before onCreateView has run there is no presenter, so only the search text and page are
        // stored.
        if (mPresenter != null) {
            mPresenter.loadVideo(currentPage, this.searchString, true);
        }
    }

    @Override
    public void onLoadMore() {
        if (videoData == null || isLoadingMore) {
            return;
        }
        // Asks for the next page only while below the page count; e.g. with 3 pages, currentPage 2
        // becomes 3 and is fetched, and at 3 the footer shows the no-more text instead.
        // isLoadingMore stays set until loadMoreDataSuccess.
        if (currentPage < videoData.getPages()) {
            currentPage++;
            isLoadingMore = true;
            mPresenter.loadMoreVideo(currentPage, searchString, true);
        } else {
            tvLoadMoreTip.setText(getString(R.string.no_more));
        }
        refreshLayout.stopLoading();
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    /**
     * 获取分享信息
     */
    private HashMap getShareInfo(VideoBean bean) {
        // Returns a raw map with the keys ShareContent, ShareImageUrl and ShareLinkUrl; a null
        // bean gives an empty map.
        HashMap shareInfo = new HashMap();
        if (bean == null) {
            return shareInfo;
        }
        shareInfo.put("ShareContent", bean.getTitle());
        // The cover's getUrlOfThumb200 value is used when it is non-empty; otherwise a fixed
        // default image address is used.
        if (bean.getCoverImage() != null && !StringUtil.isEmpty(bean.getCoverImage().getUrlOfThumb200())) {
            shareInfo.put("ShareImageUrl", bean.getCoverImage().getUrlOfThumb200());
        } else {
            /** 分享链接图片 */
            shareInfo.put("ShareImageUrl", "http://cdn.example/share-icon.png");
        }
        // The link is the configured video share address with the video id and the current user id
        // appended as the dataId and userId query parameters.
        shareInfo.put("ShareLinkUrl", ConfigInfo.Share_LinkUrl_Video + "?dataId="
                + bean.getId() + "&userId=" + DemoCache.getUserId());
        return shareInfo;
    }
}
