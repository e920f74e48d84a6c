/*
 * Plays a vertically paged, full-screen list of videos, using the same list object as the screen
 * that opened it; the "fromSearchResult" extra picks which one. When the pager settles on a new
 * page, the previous player is released, the play-time counter resets, and the new video is
 * reported as opened. The player at child 0 is then started, and the next page is requested once
 * the current position is among the last two items. A one-second handler tick counts play time
 * while the current player reports playing. Once that count passes the configured percentage of
 * the video's duration, the video is reported as read, and each successful read result raises the
 * shown watched/needed task count.
 */
package com.brivadex.qm.pingan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.pingan.bean.ReadSettingSubBeanData;
import com.brivadex.qm.pingan.bean.TaskProcessBean;
import com.brivadex.qm.pingan.bean.VideoBean;
import com.brivadex.qm.pingan.bean.VideoStrBean;
import com.brivadex.qm.pingan.bean.VideoSubBean;
import com.brivadex.qm.pingan.model.LoadVideoModel;
import com.brivadex.qm.pingan.presenter.VideoActivityPresenter;
import com.brivadex.qm.pingan.ui.fragment.VideoFragment;
import com.brivadex.qm.pingan.ui.fragment.VideoResultFragment;
import com.brivadex.qm.pingan.ui.view.MyVideoPlayer;
import com.brivadex.qm.pingan.view.LoadTaskProcessDataView;
import com.brivadex.qm.pingan.view.LoadVideoDataView;
import com.brivadex.qm.pingan.view.ReadDataView;
import com.brivadex.qm.pingan.view.VideoLikeDataView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.ShareInfoUtil;
import com.brivadex.qm.util.UniUtil;

import java.util.HashMap;
import java.util.List;

public class VideoActivity extends AppCompatActivity implements LoadVideoDataView, VideoLikeDataView, LoadTaskProcessDataView, ReadDataView {
    private static final String TAG = "qm";
    Context context;
    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    private MyAdapter mAdapter;
    private LoadVideoModel videoModel;
    private List<VideoBean> videoList;
    private VideoActivityPresenter mPresenter;
    /**
     * Adapter index to open first, taken from the "position" extra; used for the first read report
     * and the initial scroll.
     */
    private int position = 0;
    /**
     * Adapter index of the page the pager last selected; playVideo compares it with
     * oldVideoPosition to detect a real page change.
     */
    private int currentVideoPosition = 0;
    private int oldVideoPosition = 0;
    /**
     * Page number of the list already loaded. It is copied into VideoFragment.currentPage on every
     * change so the list screen and this screen request the same next page.
     */
    private int currentPage = 0;
    /**
     * Guards the one-shot autoplay in the global layout listener so the first video is started
     * only once.
     */
    private boolean isAutoPlay = false;
    private TextView taskProcessView;
    private LinearLayout taskProcessLayout;
    private TaskProcessBean taskProcessBean;

    private Handler mHandle = new Handler();
    private long currentSecond = 0; //当前播放时间(毫秒)

    private boolean isFinish = false; //是否已经完成阅读
    private boolean fromSearchResult = false;
    private String searchString = "";
    /**
     * Read rules such as the share reward and the watch percentage; checkPlayTime returns early
     * while it is null.
     */
    private ReadSettingSubBeanData setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is closed. finish() only schedules the close, so the setup below
        // still runs in this call.
        if (savedInstanceState != null) {
            this.finish();
        }

        context = this;

        setting = PreferenceConfig.getReadSetting();
        videoModel = new LoadVideoModel(this);
        mPresenter = new VideoActivityPresenter(this, this, this);

        setContentView(R.layout.activity_video);

        Intent fromIntent = getIntent();
        this.position = fromIntent.getIntExtra("position", 0);
        // Defaults to 1 when the opener passes no page, so the first loadMore asks for page 2.
        this.currentPage = fromIntent.getIntExtra("currentPage", 1);
        this.fromSearchResult = fromIntent.getBooleanExtra("fromSearchResult", false);
        if (fromSearchResult) {
            this.searchString = SearchActivity.searchString;
        }
        // Both indexes start equal, so the first playVideo skips the release-and-report branch;
        // the opening report for the first video is sent explicitly just below.
        this.oldVideoPosition = this.currentVideoPosition = this.position;
        if (fromSearchResult) {
            // This assigns the fragment's list object itself, so items appended in loadDataSuccess
            // also appear in that fragment's list.
            this.videoList = VideoResultFragment.videoList;
        } else {
            this.videoList = VideoFragment.videoList;
        }

        translucentStatus();
        initView();
        initListener();
        // Bounds and null checks keep a bad "position" extra from throwing before the first read
        // report.
        if (videoList != null && position < videoList.size() && videoList.get(position) != null) {
            mPresenter.readInformation(videoList.get(position).getId(), false);
        }
        mPresenter.loadTaskProcess();
        // The first tick runs immediately. Each tick then schedules the next one a second later,
        // and the chain stops when the back key or onDestroy removes it.
        timeRunnable.run();
        // Scroll to the start index before layout; the global layout listener then plays whichever
        // item ends up as child 0.
        mLayoutManager.scrollToPositionWithOffset(this.position, 0);
        mLayoutManager.setStackFromEnd(true);
    }


    private void initView() {
        mRecyclerView = findViewById(R.id.recycler);
        taskProcessView = findViewById(R.id.task_process);
        taskProcessLayout = findViewById(R.id.task_process_layout);


        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initListener() {
        // Tapping the task counter opens a fixed article page through UniUtil, passing the token
        // from DemoCache.
        taskProcessLayout.setOnClickListener(v -> {
            String path = "pages/information/article?dataId=1314879404312104961&token=" + DemoCache.getToken();
            UniUtil.openUniPage(context, path);

        });
        // One-shot listener: after the first layout pass it starts the first video and removes
        // itself, so later layouts do not restart playback.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isAutoPlay) {
                    playVideo();
                    isAutoPlay = true;
                }
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            // The pager can report the same page more than once; only a change of index releases
            // the old video and plays the new one.
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (currentVideoPosition != position) {
                    currentVideoPosition = position;
                    playVideo();
                }
            }
        });
    }

    /**
     * The index is a RecyclerView child index, not an adapter position. Errors are caught so a
     * failed release does not stop the page change.
     */
    private void releaseVideo(int index) {
        try {
            View itemView = mRecyclerView.getChildAt(index);
            if (itemView != null) {
                MyVideoPlayer player = (MyVideoPlayer) itemView.findViewById(R.id.video_player);
                player.playIcon.setVisibility(View.GONE);
                // releaseAllVideos is static, so it stops whichever player is current, whatever
                // child was looked up above.
                MyVideoPlayer.releaseAllVideos();
            }
            currentSecond = 0; //播放下个视频时，播放计时改为0
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The branch runs only on a real page change. The child to release depends on direction:
     * moving forward, for example from 3 to 4, releases child 0, and moving back from 4 to 3
     * releases child 1. oldVideoPosition is updated first, so a second call for the same page only
     * restarts the player.
     */
    private void playVideo() {
        if (oldVideoPosition != currentVideoPosition) {
            int currentReleaseIndex = 0;
            if (currentVideoPosition > oldVideoPosition) {
                currentReleaseIndex = 0;
            } else {
                currentReleaseIndex = 1;
            }
            oldVideoPosition = currentVideoPosition;
            releaseVideo(currentReleaseIndex);
            // With 10 items loaded, positions 8 and 9 trigger loading, so the next page is
            // requested while one item is still left to swipe to.
            if (currentVideoPosition >= (videoList.size() - 2)) {
                //加载更多
                loadMore();
            }
            VideoBean videoBean = videoList.get(currentVideoPosition);
            if (videoBean != null) {
                // Clearing the flag lets checkPlayTime report completion for the new video; the
                // report sent here marks it as opened.
                isFinish = false;
                mPresenter.readInformation(videoBean.getId(), isFinish);
            }
        }
        // The settled page is taken to be the first attached child, so its player is started, even
        // when the page did not change.
        if (mRecyclerView != null && mRecyclerView.getChildCount() > 0) {
            View itemView = mRecyclerView.getChildAt(0);
            MyVideoPlayer player = (MyVideoPlayer) itemView.findViewById(R.id.video_player);
            player.playIcon.setVisibility(View.GONE);
            player.startVideo();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A null or unsuccessful response undoes the page increment in both counters. For example,
     * page 2 becomes 3 in loadMore, and a failure sets it back to 2, so the next loadMore asks for
     * page 3 again.
     */
    @Override
    public void loadDataSuccess(VideoStrBean data) {

        if (data != null && data.isSuccess()) {
            videoList.addAll(data.getData().getRecords());
            mAdapter.notifyDataSetChanged();
        } else {
            VideoFragment.currentPage = --currentPage;
        }
    }

    /**
     * The counter is raised before the request is sent, and loadDataSuccess lowers it again on
     * failure. Each request asks for 10 items of type "1".
     */
    private void loadMore() {
        VideoFragment.currentPage = ++currentPage;
        VideoSubBean subBean = new VideoSubBean();
        VideoSubBean.Page page = new VideoSubBean.Page();
        page.setCurrent(this.currentPage);
        page.setSize(10);
        subBean.setPage(page);
        VideoSubBean.Condition condition = new VideoSubBean.Condition();
        condition.setType("1");
        // A non-empty search string becomes the title condition; the type stays "1".
        if (this.searchString != null && !this.searchString.equals("")) {
            condition.setTitle(this.searchString);
        }
        subBean.setCondition(condition);
        videoModel.loadVideoData(subBean, true);
    }

    @Override
    public void loadMoreDataSuccess(VideoStrBean data) {

    }

    @Override
    public void onError() {

    }

    /**
     * Binds each VideoBean into an item_video row whose MyVideoPlayer shows the poster, title,
     * counts, like state and share and back actions.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            VideoBean videoBean = videoList.get(position);
            if (videoBean == null) {
                return;
            }

            // The poster comes from the cover image URL, or from the video URL when there is no
            // cover. Otherwise Glide clears the view so a recycled row does not keep the previous
            // poster.
            if (videoBean.getCoverImage() != null) {
                Glide.with(VideoActivity.this.getApplicationContext())
                        .load(videoBean.getCoverImage().getUrl())
                        .into(holder.videoPlayer.posterImageView);
            } else {
                if (videoBean.getVideo() != null) {
                    Glide.with(VideoActivity.this.getApplicationContext())
                            .load(videoBean.getVideo().getUrl())
                            .into(holder.videoPlayer.posterImageView);
                } else {
                    Glide.with(VideoActivity.this.getApplicationContext()).clear(holder.videoPlayer.posterImageView);
                }
            }
            holder.videoPlayer.rl_touch_help.setVisibility(View.GONE);
            if (videoBean.getVideo() != null) {
                Log.i(TAG, "  title=" + videoBean.getTitle() + "----播放视频的url----" + videoBean.getVideo().getUrl());
                holder.videoPlayer.setUp(videoBean.getVideo().getUrl(), videoBean.getVideo().getUrl());
            } else {
                // Rows with no video still get a setUp call, with empty URLs, so a recycled player
                // drops the previous row's source.
                holder.videoPlayer.setUp("", "");
            }
            holder.videoPlayer.videoTitle.setText(videoBean.getTitle());
            // Counts are joined to an empty string because TextView.setText(int) would treat the
            // number as a string resource id.
            holder.videoPlayer.countText.setText("" + videoBean.getReadCount());
            holder.videoPlayer.likeText.setText("" + videoBean.getLikeCount());
            if (videoBean.getIsLike()) {
                Glide.with(VideoActivity.this.getApplicationContext()).load(R.mipmap.ic_like_at).into(holder.videoPlayer.likeIcon);
            } else {
                Glide.with(VideoActivity.this.getApplicationContext()).load(R.mipmap.ic_like).into(holder.videoPlayer.likeIcon);
            }
            holder.videoPlayer.shareLayout.setOnClickListener(v -> {
                String showText = getString(R.string.share_this_video_to_friend_get_pingandou) + setting.getShareReward() + getString(R.string.pingandou);
                ShareInfoUtil.showShareWin(getShareInfo(videoBean), VideoActivity.this, showText);
            });

            holder.videoPlayer.goBack.setOnClickListener(v -> {
                finish();
            });
            // The like request is sent and the icon and count are flipped locally right away, for
            // example liked with 5 becomes unliked with 4; videoLikeResult does not change them
            // back.
            holder.videoPlayer.likeLayout.setOnClickListener(v -> {
                mPresenter.videoLike(videoBean.getId());
                if (videoBean.getIsLike()) {
                    videoBean.setIsLike(false);
                    videoBean.setLikeCount(videoBean.getLikeCount() - 1);
                    Glide.with(VideoActivity.this.getApplicationContext()).load(R.mipmap.ic_like).into(holder.videoPlayer.likeIcon);
                } else {
                    videoBean.setIsLike(true);
                    videoBean.setLikeCount(videoBean.getLikeCount() + 1);
                    Glide.with(VideoActivity.this.getApplicationContext()).load(R.mipmap.ic_like_at).into(holder.videoPlayer.likeIcon);
                }
                // Mirrors the new like state into the main list so the list screen shows it after
                // returning.
                syncData(videoBean);
                holder.videoPlayer.likeText.setText("" + videoBean.getLikeCount());

            });

        }

        /**
         * Only search results need copying. Otherwise videoList already is
         * VideoFragment.videoList, so the bean changed above is the same object. The loop updates
         * the first entry with a matching id and stops.
         */
        private void syncData(VideoBean videoBean) {
            if (!fromSearchResult) {
                return;
            }
            if (VideoFragment.videoList == null) {
                return;
            }
            for (VideoBean original : VideoFragment.videoList) {
                if (original.getId().equals(videoBean.getId())) {
                    original.setIsLike(videoBean.getIsLike());
                    original.setLikeCount(videoBean.getLikeCount());
                    break;
                }
            }
        }

        /**
         * Builds the map passed to ShareInfoUtil.showShareWin. A null bean gives an empty map. The
         * image falls back to a fixed icon when there is no 200-pixel thumbnail, and the link
         * carries the video id and the current user id.
         */
        private HashMap getShareInfo(VideoBean videoBean) {
            HashMap hashMap = new HashMap();
            if (videoBean == null) {
                return hashMap;
            }
            hashMap.put("ShareContent", videoBean.getTitle());
            if (videoBean.getCoverImage() != null && !StringUtil.isEmpty(videoBean.getCoverImage().getUrlOfThumb200())) {
                hashMap.put("ShareImageUrl", videoBean.getCoverImage().getUrlOfThumb200());
            } else {
                hashMap.put("ShareImageUrl", "http://cdn.example/share_icon.png");
            }
            hashMap.put("ShareLinkUrl", ConfigInfo.Share_LinkUrl_Video + "?dataId=" + videoBean.getId() + "&userId=" + DemoCache.getUserId());

            return hashMap;
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            MyVideoPlayer videoPlayer;
            RelativeLayout rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                videoPlayer = itemView.findViewById(R.id.video_player);
                rootView = itemView.findViewById(R.id.root_view);
            }
        }
    }

    /**
     * Pauses the shared current player when the screen is hidden; onStart resumes it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (MyVideoPlayer.CURRENT_JZVD != null && MyVideoPlayer.CURRENT_JZVD.mediaInterface != null) {
            MyVideoPlayer.CURRENT_JZVD.mediaInterface.pause();
        }
    }

    /**
     * Resumes the current player, if any, and hides the play icon on child 0 so the overlay
     * matches the playing state. Errors are only logged.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (MyVideoPlayer.CURRENT_JZVD != null && MyVideoPlayer.CURRENT_JZVD.mediaInterface != null) {
                MyVideoPlayer.CURRENT_JZVD.mediaInterface.start();
                View itemView = mRecyclerView.getChildAt(0);
                if (itemView != null) {
                    MyVideoPlayer player = (MyVideoPlayer) itemView.findViewById(R.id.video_player);
                    player.playIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back releases all players and stops the play-time tick before the default handling closes
     * the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyVideoPlayer.releaseAllVideos();
            mHandle.removeCallbacks(timeRunnable);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Repeats the cleanup for exits that do not go through the back key, so the tick chain never
     * outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandle.removeCallbacks(timeRunnable);
        MyVideoPlayer.releaseAllVideos();
    }

    @Override
    public void videoLikeResult(ResultBean result) {
        result.getCode();
    }

    /**
     * On Lollipop and later, content is drawn behind a transparent status bar with the
     * light-status-bar flag set; older versions only get a translucent status bar.
     */
    protected void translucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = getWindow().getDecorView().getSystemUiVisibility() |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            //低版本sdk
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * currentSecond holds milliseconds and is divided down to whole seconds before the comparison.
     * With a duration of 60 and a percent of 80 the threshold is 48.0: at 48000 ms, 48 is not
     * greater, and at 49000 ms, 49 passes. isFinish then blocks further reports until playVideo
     * clears it.
     */
    private void checkPlayTime() {
        VideoBean videoBean = videoList.get(currentVideoPosition);
        if (videoBean == null) {
            return;
        }
        if (videoBean.getVideoDuration() == null) {
            return;
        }
        //阅读条件
        if (setting == null) {
            return;
        }
        if (currentSecond / 1000 > videoBean.getVideoDuration().intValue() * setting.getVideoPercent() / 100.0 && !isFinish) {
            isFinish = true;
            mPresenter.readInformation(videoBean.getId(), isFinish);
        }
    }

    /**
     * The bean is kept so doReadResult can raise the watched count locally without reloading; the
     * text shows watched over needed, such as "3/10".
     */
    @Override
    public void loadTaskProcessDataSuccess(TaskProcessBean data) {
        taskProcessBean = data;
        if (data != null && data.getData() != null) {
            taskProcessView.setText(data.getData().getWatch() + "/" + data.getData().getNeed());
        }
    }

    /**
     * Any read report that returns code 0 adds one, whether it was sent on opening (false) or on
     * completion (true). Nothing changes before the task progress has loaded.
     */
    @Override
    public void doReadResult(ResultBean result) {
        if (result != null && result.getCode() == 0) {
            if (taskProcessBean != null && taskProcessBean.getData() != null) {
                taskProcessBean.getData().setWatch(taskProcessBean.getData().getWatch() + 1);
                taskProcessView.setText(taskProcessBean.getData().getWatch() + "/" + taskProcessBean.getData().getNeed());
            }
        }
    }

    /**
     * Counts play time only while the current player reports playing, so paused or buffering time
     * is not counted. The counter is reset in releaseVideo, and the next tick is posted even when
     * the check throws.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (MyVideoPlayer.CURRENT_JZVD != null && MyVideoPlayer.CURRENT_JZVD.mediaInterface != null
                        && MyVideoPlayer.CURRENT_JZVD.mediaInterface.isPlaying()) {
                    currentSecond = currentSecond + 1000;

                    checkPlayTime();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //每隔1s执行
            mHandle.postDelayed(this, 1000);
        }
    };

}
