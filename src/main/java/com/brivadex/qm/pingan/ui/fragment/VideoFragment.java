/*
 * Shows a paged video feed with a banner, in a RecyclerView inside a pull-to-refresh layout.
 * VideoFragmentPresenter loads the banner and the video pages and reports back through loadBanner,
 * loadDataSuccess and loadMoreDataSuccess. A pull, or a return to the screen after twenty idle
 * minutes, restarts from page 1, and scrolling near the end asks for the next page. The page
 * counter and the loaded list are static, so every instance shares them, and isLoading stops
 * paging requests from overlapping.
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
import com.brivadex.qm.pingan.adapter.VideoRvAdapter;
import com.brivadex.qm.pingan.bean.VideoBean;
import com.brivadex.qm.pingan.bean.VideoStrBean;
import com.brivadex.qm.pingan.presenter.VideoFragmentPresenter;
import com.brivadex.qm.pingan.view.LoadVideoDataView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.ShareInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoFragment extends BaseFragment implements LoadBannerView, LoadVideoDataView, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    /**
     * Static list, replaced on each first-page success and appended to on each next-page success.
     */
    public static List<VideoBean> videoList = new ArrayList<>();
    @BindView(R.id.recyclerview_video_life)
    RecyclerView recyVideo;
    @BindView(R.id.refresh_video_frag)
    SuperSwipeRefreshLayout refreshLayout;
    TextView tvLoadMoreTip;
    VideoRvAdapter adapter;
    VideoFragmentPresenter mPresenter;
    VideoStrBean.VideoData videoData;
    /**
     * Static number of the last page requested; it is raised before a next-page request and
     * lowered again if that request fails.
     */
    public static int currentPage = 1;
    final int Banner_Type_Pingan = 4;
    /**
     * Time of the last first-page success; zero means none yet, which keeps onResume from
     * triggering a stale refresh.
     */
    private long refreshTime = 0;
    boolean isLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base onCreate runs;
        // loadDataSuccess clears both flags.
        displayPinLoading = true;
        DemoCache.setDisPinLoading(true);
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_video, container, false);
        // Each new view starts paging at 1, even if the shared static counter holds a value left
        // by another instance.
        currentPage = 1;
        return convertView;
    }

    @Override
    protected void setUp(View view) {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        long curTime = System.currentTimeMillis();
        // 1200000 ms is 20 minutes: a resume 21 minutes after the last first-page load refreshes,
        // while one after 15 minutes does not.
        if (refreshTime != 0 && (curTime - refreshTime) > 1200000) {
            onRefresh();
        }
    }

    private void initView() {
        mPresenter = new VideoFragmentPresenter(VideoFragment.this, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The adapter gets the page number as an int value when it is built, not a live link to
        // the static counter; the callback builds share data for the tapped item.
        adapter = new VideoRvAdapter(getActivity(), currentPage, bean -> {
            String sharePlusTxt = "分享该视频好友完整观看后可得" + PreferenceConfig.getReadSetting().getShareReward() + "平安豆";
            ShareInfoUtil.showShareWin(getShareInfo(bean), getActivity(), sharePlusTxt);
        });

        recyVideo.setLayoutManager(manager);
        recyVideo.setAdapter(adapter);
        mPresenter.loadBanner(Banner_Type_Pingan);

        recyVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPosition = manager.findLastVisibleItemPosition();
                int itemCount = manager.getItemCount();
                // With 20 items, any scroll that leaves position 17 or later visible asks for
                // more; this fires on every such scroll event, so onLoadMore relies on isLoading
                // to drop repeats.
                if (itemCount > 0 && lastPosition >= (itemCount - 3)) {

                    // When the refresh layout is present, the request goes through its
                    // startLoadMore instead of calling onLoadMore directly.
                    if (refreshLayout != null) {
                        refreshLayout.startLoadMore();
                    } else {
                        onLoadMore();
                    }
                }
            }
        });


        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        // First-page request; its result arrives in loadDataSuccess.
        mPresenter.loadVideo(currentPage, null, true);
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

    @Override
    public void loadBanner(BannerStrBean bean) {
        // The loading indicator is stopped on every banner reply, whether it succeeded or not.
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        if (bean != null && bean.isSuccess()) {
            adapter.updateBanner(bean.getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void loadDataSuccess(VideoStrBean videoStrBean) {
        DemoCache.setDisPinLoading(false);
        displayPinLoading = false;
        isLoading = false;
        refreshTime = System.currentTimeMillis();
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }

        // Resets the footer text, which onLoadMore may have changed to the no-more message.
        tvLoadMoreTip.setText(getContext().getString(R.string.load_more_));
        // A first page counts as a success only with code 0; on failure the list and the adapter
        // keep their previous contents.
        if (videoStrBean != null && videoStrBean.getCode() == 0) {
            videoData = videoStrBean.getData();
            if (videoStrBean.getData() != null) {
                // videoList becomes the response's own record list object, and records from later
                // pages are appended to it.
                videoList = videoStrBean.getData().getRecords();
            }
            adapter.update(videoList);
        }

    }

    @Override
    public void loadMoreDataSuccess(VideoStrBean videoStrBean) {
        isLoading = false;
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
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
        currentPage = 1;
        mPresenter.loadBanner(Banner_Type_Pingan);
        mPresenter.loadVideo(currentPage, null, false);
        // The indicator is stopped right after the requests go out; isLoading then blocks
        // onLoadMore until loadDataSuccess clears it.
        refreshLayout.stopLoading();
        isLoading = true;
    }

    @Override
    public void onLoadMore() {
        if (isLoading) {
            return;
        }
        // Stops at the last page: with getPages() of 3 and currentPage 3, the footer shows the
        // no-more text and nothing is requested. A null videoData, before any first-page success,
        // is handled the same way.
        if (videoData == null || currentPage >= videoData.getPages()) {
            isLoading = false;
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
            return;
        }
        isLoading = true;
        // The pre-increment both sends the next page number and stores it; loadMoreDataSuccess
        // undoes it on failure.
        mPresenter.loadMoreVideo(++currentPage, null, false);
    }

    /*** 获取分享内容和分享链接*/
    private HashMap getShareInfo(VideoBean shareBean) {
        HashMap shareInfo = new HashMap();
        // A null bean yields an empty map rather than null.
        if (shareBean == null) {
            return shareInfo;
        }

        shareInfo.put("ShareContent", shareBean.getTitle());
        // Uses a fixed image URL when the cover is missing or its 200-size thumbnail URL is empty.
        if (shareBean.getCoverImage() == null || StringUtil.isEmpty(shareBean.getCoverImage().getUrlOfThumb200())) {
            shareInfo.put("ShareImageUrl", "http://s4.cdn.example/icon87.png");
        } else {
            shareInfo.put("ShareImageUrl", shareBean.getCoverImage().getUrlOfThumb200());
        }

        // The link carries the video id and the current user id as query parameters.
        shareInfo.put("ShareLinkUrl", ConfigInfo.Share_LinkUrl_Video + "?dataId=" + shareBean.getId() + "&userId=" + DemoCache.getUserId());
        return shareInfo;
    }
}
