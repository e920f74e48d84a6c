/*
 * Plays videos in a full-screen vertical pager, starting from a single video fetched by the "id"
 * intent extra, and reports viewing to the server through a presenter. onCreate starts the fetch
 * and the task-progress load. When the fetch returns, loadDataByIdSuccess fills the list, wires
 * the listeners, records a first view and starts a one-second timer. The timer counts watched time
 * only while the shared current player is playing, and once that time passes the configured
 * percentage it records the view as finished. Lifecycle callbacks pause, resume or release the
 * player that MyVideoPlayer shares statically.
 */
package com.brivadex.qm.pingan.ui;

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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.brivadex.qm.pingan.bean.VideoResultBean;
import com.brivadex.qm.pingan.model.LoadVideoByIdModel;
import com.brivadex.qm.pingan.presenter.VideoActivityPresenter;
import com.brivadex.qm.pingan.ui.view.MyVideoPlayer;
import com.brivadex.qm.pingan.view.LoadTaskProcessDataView;
import com.brivadex.qm.pingan.view.LoadVideoByIdView;
import com.brivadex.qm.pingan.view.ReadDataView;
import com.brivadex.qm.pingan.view.VideoLikeDataView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.ShareInfoUtil;
import com.brivadex.qm.util.UniUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for four presenter and model callback interfaces; the loading and error
 * callbacks do nothing.
 */
public class VideoOneActivity extends AppCompatActivity implements LoadVideoByIdView, VideoLikeDataView,LoadTaskProcessDataView, ReadDataView {

    private static final String TAG = "VideoActivity";

    private MyAdapter mAdapter;
    /**
     * Backs the adapter; items are added only in loadDataByIdSuccess.
     */
    private List<VideoBean> videoList = new ArrayList<>();
    /**
     * Start index; it is never reassigned here, so it stays 0 and points at the first loaded item.
     */
    private int position = 0;

    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;

    /**
     * currentVideoPosition is the page the pager last selected and oldVideoPosition the page whose
     * video last started; playVideo compares them to tell a new page from the same page played
     * again.
     */
    private int currentVideoPosition = 0;
    private int oldVideoPosition = 0;

    /**
     * Guards the first-layout autoplay so it runs once.
     */
    private boolean isAutoPlay = false;

    private LoadVideoByIdModel loadVideoByIdModel;
    private VideoActivityPresenter videoActivityPresenter;
    private TaskProcessBean taskProcessBean; //任务进度
    private TextView taskProcessView;
    private LinearLayout taskProcessLayout;
    private ReadSettingSubBeanData setting;


    private Handler mHandle = new Handler();
    /**
     * Milliseconds of playback counted by timeRunnable for the current video, reset to 0 when a
     * video is released.
     */
    private long currentSecond = 0;
    /**
     * True once the current video has been reported as watched past the threshold, so
     * checkPlayTime sends that report at most once per video; it is reset when a new page starts.
     */
    private boolean isFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadVideoByIdModel = new LoadVideoByIdModel(this);
        videoActivityPresenter = new VideoActivityPresenter(this,this,this);
        setContentView(R.layout.activity_video);
        // 如果携带有数据
        String id = getIntent().getStringExtra("id");
        // The result arrives through loadDataByIdSuccess, which uses mAdapter and mLayoutManager,
        // so initView must have run before that callback fires.
        loadVideoByIdModel.loadVideoById(id, false);
        // Both positions start equal, so the first playVideo skips the release-and-record branch;
        // the first view is recorded in loadDataByIdSuccess instead.
        oldVideoPosition = currentVideoPosition = position;
        setting = PreferenceConfig.getReadSetting();
        translucentStatus();
        initView();
        videoActivityPresenter.loadTaskProcess();
    }

    private void initView(){
        mRecyclerView = findViewById(R.id.recycler);
        taskProcessView = findViewById(R.id.task_process);
        taskProcessLayout = findViewById(R.id.task_process_layout);
        //设置布局管理器
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Called from loadDataByIdSuccess once the list has an item, because playVideo reads both the
     * list entry and child 0 of the RecyclerView.
     */
    private void initListener(){
        taskProcessLayout.setOnClickListener((v)->{
            // Opens a fixed information page and passes the current login token from DemoCache as
            // a query parameter.
            UniUtil.openUniPage(this, "pages/information/article?dataId=1314879404312104961&token="+ DemoCache.getToken());
        });
        //初始化Recycleriew布局
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Starts playback on the first layout pass, when child 0 exists; the listener then
                // removes itself so later layouts don't restart the video.
                if (!isAutoPlay) {
                    playVideo();
                    isAutoPlay = true;
                }
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //设置滑动监听
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // The pager can report the same page again; only a real change of page triggers
                // playVideo.
                if (currentVideoPosition != position) {
                    currentVideoPosition = position;
                    playVideo();
                }
            }
        });
    }

    /**
     * index is a child index among the RecyclerView's attached views, not an adapter position.
     * releaseAllVideos stops every player, not just that child's, and currentSecond is reset so
     * the next video counts from zero. Exceptions are caught and printed so paging continues.
     */
    private void releaseVideo(int index) {
        try {
            View itemView = mRecyclerView.getChildAt(index);
            if (itemView != null) {
                MyVideoPlayer jzvd = itemView.findViewById(R.id.video_player);
                jzvd.playIcon.setVisibility(View.GONE);
                MyVideoPlayer.releaseAllVideos();
                currentSecond = 0;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void playVideo() {
        //通过滑动位置判断上下滑动
        if (oldVideoPosition != currentVideoPosition) {
            // Picks which attached child holds the page being left: moving forward it is taken as
            // child 0, moving back as child 1. For example, 0→1 releases child 0, and 2→1 releases
            // child 1.
            int index = currentVideoPosition >oldVideoPosition ? 0 : 1;
            oldVideoPosition = currentVideoPosition;
            releaseVideo(index);
            VideoBean bean = videoList.get(currentVideoPosition);
            // Records the start of a view of the new page with isFinish false; the finished report
            // comes later from checkPlayTime.
            if (bean !=  null) { //  创建视频浏览记录
                isFinish = false;
                videoActivityPresenter.readInformation(bean.getId(),isFinish);
            }
        }
        // The settled, selected page is taken to be child 0, and that player is started.
        View itemView  = mRecyclerView.getChildAt(0);
        MyVideoPlayer jzvd = itemView.findViewById(R.id.video_player);
        jzvd.playIcon.setVisibility(View.GONE);
        jzvd.startVideo();
    }

    protected void translucentStatus() {//设置状态栏透明问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw under the now transparent
            // status bar, and LIGHT_STATUS_BAR switches the bar's icons to dark.
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            getWindow().setStatusBarColor(Color.TRANSPARENT);// 设置状态栏颜色为透明
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 设置透明状态栏
        }
    }

    //检测播放时间，达到设定比例后加入到已浏览历史
    private void checkPlayTime(){
        // Uses the bean at currentVideoPosition, so the timer always checks the page in view; a
        // video without a duration is never marked finished.
        VideoBean bean = videoList.get(currentVideoPosition);
        if (bean == null || bean.getVideoDuration() == null){
            return;
        }
        // currentSecond/1000 is integer division before the cast, so watched time counts in whole
        // seconds, and the threshold is duration times percent over 100. Example: duration 60 and
        // percent 50 give 30, so at currentSecond 31000 (31 s) the check passes and the finished
        // view is sent once. With no setting the check is skipped.
        if(setting!= null && ((double)(currentSecond/1000))>(bean.getVideoDuration()*setting.getVideoPercent()/100)
                && !isFinish){
            isFinish = true;
            videoActivityPresenter.readInformation(bean.getId(),isFinish);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        public MyAdapter() {
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final VideoBean bean = videoList.get(position);
            if (bean == null){
                return;
            }
            if (bean.getCoverImage() != null){
                Glide.with(VideoOneActivity.this.getApplicationContext()).load(bean.getCoverImage().getUrl()).into(holder.videoPlayer.posterImageView);
            } else if (bean.getVideo() != null) {
                Glide.with(VideoOneActivity.this.getApplicationContext()).load(bean.getVideo().getUrl()).into(holder.videoPlayer.posterImageView);
            }
            holder.videoPlayer.rl_touch_help.setVisibility(View.GONE);
            // 播放视频的配置。
            if(bean.getVideo() != null) {
                Log.i("qm", "  title=" + bean.getTitle() + "----播放视频的url----" + bean.getVideo().getUrl());
                holder.videoPlayer.setUp(bean.getVideo().getUrl(), bean.getVideo().getUrl());
            }
            holder.videoPlayer.videoTitle.setText(bean.getTitle());
            // Concatenating with "" turns the counts into text; passing an int to setText would be
            // read as a string resource id.
            holder.videoPlayer.countText.setText(""+bean.getReadCount());
            holder.videoPlayer.likeText.setText(""+bean.getLikeCount());
            if(bean.getIsLike()){
                Glide.with(VideoOneActivity.this.getApplicationContext()).load(R.mipmap.ic_like_at).into(holder.videoPlayer.likeIcon);
            }else{
                Glide.with(VideoOneActivity.this.getApplicationContext()).load(R.mipmap.ic_like).into(holder.videoPlayer.likeIcon);
            }
            holder.videoPlayer.shareLayout.setOnClickListener((v)->{
                // The reward amount is read from setting at click time, so it reflects the
                // settings loaded in onCreate.
                String shareHint = "分享该视频好友完整观看后可得"+setting.getShareReward()+"平安豆";
                ShareInfoUtil.showShareWin(getShareInfo(bean), VideoOneActivity.this,shareHint);
            });
            holder.videoPlayer.goBack.setOnClickListener((v)->{
                finish();
            });
            holder.videoPlayer.likeLayout.setOnClickListener((v)->{
                // The like request is sent and the UI toggled at once without waiting for
                // videoLikeResult. The bean's isLike and likeCount are flipped locally, so 10
                // likes drops to 9 on unlike and returns to 10 on like. Because the bean is the
                // list item itself, a rebind keeps the toggled state.
                videoActivityPresenter.videoLike(bean.getId());
                if(bean.getIsLike()){
                    bean.setIsLike(false);
                    bean.setLikeCount(bean.getLikeCount()-1);
                    Glide.with(VideoOneActivity.this.getApplicationContext()).load(R.mipmap.ic_like).into(holder.videoPlayer.likeIcon);
                }else{
                    bean.setIsLike(true);
                    bean.setLikeCount(bean.getLikeCount()+1);
                    Glide.with(VideoOneActivity.this.getApplicationContext()).load(R.mipmap.ic_like_at).into(holder.videoPlayer.likeIcon);
                }
                holder.videoPlayer.likeText.setText(""+bean.getLikeCount());
            });

        }

        /**
         * Builds the key/value map passed to ShareInfoUtil; a null bean gives an empty map.
         */
        private HashMap getShareInfo(VideoBean bean){
            HashMap<String,String> map = new HashMap<>();
            if(bean == null){
                return map;
            }
            map.put("ShareContent", bean.getTitle());
            if(bean.getCoverImage()== null || StringUtil.isEmpty(bean.getCoverImage().getUrlOfThumb200())){
                // Falls back to a fixed icon when there is no cover or its 200 thumbnail URL is
                // empty.
                map.put("ShareImageUrl", "http://s4.cdn.example/qmyyicon87.png");
            }else{
                map.put("ShareImageUrl", bean.getCoverImage().getUrlOfThumb200());
            }
            // The link is the configured video share base, with the video id and the current user
            // id added as query parameters.
            map.put("ShareLinkUrl", ConfigInfo.Share_LinkUrl_Video+"?dataId="+bean.getId()+"&userId="+DemoCache.getUserId());
            return map;
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            MyVideoPlayer videoPlayer;
            RelativeLayout rootView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                videoPlayer = itemView.findViewById(R.id.video_player);
                rootView = itemView.findViewById(R.id.root_view);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing the shared player when the activity stops also stops the timer from counting,
        // because isPlaying then reports false.
        if(MyVideoPlayer.CURRENT_JZVD !=null){
            if(MyVideoPlayer.CURRENT_JZVD.mediaInterface != null){
                MyVideoPlayer.CURRENT_JZVD.mediaInterface.pause();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Resumes the same shared player when returning and hides child 0's play icon so the
            // overlay matches the playing state; exceptions are caught and printed.
            if (MyVideoPlayer.CURRENT_JZVD != null) {
                if (MyVideoPlayer.CURRENT_JZVD.mediaInterface != null) {
                    MyVideoPlayer.CURRENT_JZVD.mediaInterface.start();
                    View itemView = mRecyclerView.getChildAt(0);
                    if (itemView != null) {
                        MyVideoPlayer jzvd = itemView.findViewById(R.id.video_player);
                        jzvd.playIcon.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, releases the players and stops the timer before the default handling finishes
        // the activity; onDestroy repeats both steps.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyVideoPlayer.releaseAllVideos();
            mHandle.removeCallbacks(timeRunnable);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyVideoPlayer.releaseAllVideos();
        mHandle.removeCallbacks(timeRunnable);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void videoLikeResult(ResultBean resultbean) {
        resultbean.getCode();
    }

    @Override
    public void loadTaskProcessDataSuccess(TaskProcessBean taskProcessBean) {
        // Kept so doReadResult can raise the watch count locally without reloading it.
        this.taskProcessBean = taskProcessBean;
        if(taskProcessBean!= null && taskProcessBean.getData()!= null){
            taskProcessView.setText(taskProcessBean.getData().getWatch()+"/"+taskProcessBean.getData().getNeed());
        }
    }

    @Override
    public void doReadResult(ResultBean resultBean) {
        // A code of 0 counts as success, and each successful read report raises the shown count by
        // one, so 3/10 becomes 4/10. Both the start report and the finished report arrive here.
        if(resultBean!=null && resultBean.getCode() == 0){ // 阅读成功
            if(taskProcessBean!= null && taskProcessBean.getData()!= null){
                taskProcessBean.getData().setWatch(taskProcessBean.getData().getWatch()+1);
                taskProcessView.setText(taskProcessBean.getData().getWatch()+"/"+taskProcessBean.getData().getNeed());
            }
        }
    }

    /**
     * 根据视频ID加载视频
     * @param result
     */
    @Override
    public void loadDataByIdSuccess(VideoResultBean result) {
        if (result != null && result.isSuccess()) {
            videoList.add(result.getData());
            mAdapter.notifyDataSetChanged();
            mLayoutManager.scrollToPositionWithOffset(position,0);
            mLayoutManager.setStackFromEnd(true);
            // Listeners are registered only once data is present; each successful load registers
            // them again.
            initListener();
            videoActivityPresenter.readInformation(videoList.get(position).getId(),false);
            // Calling run directly makes the first tick now; the runnable then reposts itself
            // every second until removeCallbacks runs on back or in onDestroy.
            timeRunnable.run();
        }
    }

    /**
     * Runs on the Handler created with the activity, so each tick reads the player and the
     * positions on that same thread.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (MyVideoPlayer.CURRENT_JZVD != null) {
                    if (MyVideoPlayer.CURRENT_JZVD.mediaInterface != null) {
                        if (MyVideoPlayer.CURRENT_JZVD.mediaInterface.isPlaying()) {
                            // Adds 1000 ms per tick only while the shared player is playing, so
                            // currentSecond tracks playing time to the nearest second.
                            currentSecond = currentSecond + 1000;
                            checkPlayTime();
                        }
                    }
                }
            } catch(Exception e){
                e.printStackTrace();
            }
            // Reposted outside the try, so the timer keeps running even when a tick throws.
            mHandle.postDelayed(this,1000);
        }
    };

}
