/*
 * Wraps the JZVD standard player for a product-detail layout. It sends http URLs through the
 * application's caching proxy before the base setUp, keeps the bottom control bar always shown,
 * and drives its own start/pause button and center play icon. Surface taps pause or resume the
 * static CURRENT_JZVD player, while the ll_start button pauses, resumes or starts depending on the
 * inherited state field. resetPlayView re-syncs the button image after each change, and it relies
 * on the views looked up in init.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.brivadex.qm.R;
import com.brivadex.qm.app.QmyyApplication;
import com.brivadex.qm.pingan.ui.view.MyVideoPlayer;

public class ProDetailVideoPlayer extends JzvdStd {

    private Context context;
    public ImageView playIcon;

    public ProDetailVideoPlayer(Context context) {
        super(context);
        this.context = context;
    }

    public ProDetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onCompletion() {
        posterImageView.setVisibility(GONE);
        // screen 1: 全屏
        if (screen == 1) {
            this.onStateAutoComplete();
            this.setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, 1);
            return;
        }
        super.onCompletion();
        this.setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, 0);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // A zero progress is not pushed to the bars, so a zero report leaves the last shown
        // position in place.
        if(progress !=0){
            bottomProgressBar.setProgress(progress);
            seekBar.setProgress(progress);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lifting a finger on the video surface toggles pause or play; the event still reaches the
        // base handler afterwards.
        if (v.getId() == com.brivadex.qm.R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP://播放暂停
                    togglePlayStatus();
                    break;
            }
        } else if (v.getId() == com.brivadex.qm.R.id.bottom_seek_progress) {
            // Pressing the seek bar cancels the control auto-hide timer. Because
            // startDismissControlViewTimer is empty here, releasing it restarts nothing.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    break;
            }
        }
        return super.onTouch(v, event);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(VISIBLE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        //底部进度条
        bottomProgressBar.setVisibility(GONE);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void startDismissControlViewTimer() {
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        //获取播放地址
        Log.i("qm","播放视频的Url:"+url);
        // Only URLs starting with http go through the cache proxy. A failed proxy lookup falls
        // back to the raw URL, and any other URL is used as given.
        if (url.startsWith("http")) {
            try {
                String proxyUrl = QmyyApplication.getProxy(context).getProxyUrl(url);
                super.setUp(proxyUrl, title, screen);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("MyVideoPlayer", "播放缓存内容失败");
                super.setUp(url, title, screen);

            }
        } else {
            super.setUp(url, title, screen);
        }
    }
    @Override
    public void setScreenTiny() {
        super.setScreenTiny();
        tinyBackImageView.setVisibility(View.VISIBLE);
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.GONE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);

        batteryTimeLayout.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
    }
    /**视频控制*/
    private LinearLayout ll_start;
    private ImageView iv_start;//开始\暂停

    public SeekBar seekBar;
    @Override
    public void init(Context context) {
        super.init(context);
        playIcon = findViewById(R.id.play_icon);
        seekBar = findViewById(R.id.bottom_seek_progress);
        ll_start = (LinearLayout) findViewById(R.id.ll_start);
        iv_start = (ImageView) findViewById(R.id.iv_start);


        resetPlayView();

        ll_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A state counted by isPlay pauses playback, state 6 resumes it, and any other
                // state starts a new playback. The button image is refreshed afterwards.
                if (isPlay()) {
                    //暂停
                    Jzvd.goOnPlayOnPause();
                } else if (state == 6) {
                    //播放
                    Jzvd.goOnPlayOnResume();
                } else {
                    startVideo();
                }
                resetPlayView();
            }
        });
    }
    @Override
    public void startVideo() {
        // In screen 1, a MyVideoPlayer opens fullscreen with the same data source, and this view
        // shows preparing with its start button visible. Otherwise normal playback starts and the
        // start button is hidden.
        if (screen == 1) {
            startFullscreenDirectly(context,MyVideoPlayer.class,jzDataSource);
            onStatePreparing();
            ll_start.setVisibility(View.VISIBLE);
        }else {
            super.startVideo();
            ll_start.setVisibility(View.GONE);
        }
        resetPlayView();
    }

    /**暂停\继续 播放*/
    public void togglePlayStatus() {
        // Acts on the static CURRENT_JZVD, which need not be this instance, while the icons that
        // change are this view's.
        if (CURRENT_JZVD == null){return;}
        if (CURRENT_JZVD.mediaInterface != null && CURRENT_JZVD.mediaInterface.isPlaying()) {
            iv_start.setBackgroundResource(R.mipmap.video_play_parse);
            playIcon.setVisibility(VISIBLE);
            CURRENT_JZVD.mediaInterface.pause();
            CURRENT_JZVD.onStatePause();
        } else {
            iv_start.setBackgroundResource(R.mipmap.nav_pin2_video_stop);
            playIcon.setVisibility(GONE);
            if(CURRENT_JZVD.mediaInterface != null) {
                CURRENT_JZVD.mediaInterface.start();
                CURRENT_JZVD.onStatePlaying();
            }
        }
    }

    /**
     * 重置开始播放Logo
     */
    public void resetPlayView() {
        if (isPlay()) {
            iv_start.setBackgroundResource(R.mipmap.video_play_parse);
        } else {
            iv_start.setBackgroundResource(R.mipmap.nav_pin2_video_stop);

        }
    }

    /**
     * States 1, 5 and -1 count as playing for the button image and for the click choice. isPlaying
     * instead asks the media interface directly.
     */
    private boolean isPlay() {
        return (state == 1
                || state == 5
                || state == -1);
    }

    public boolean isPlaying(){
        return CURRENT_JZVD != null && CURRENT_JZVD.mediaInterface != null && CURRENT_JZVD.mediaInterface.isPlaying();
    }

    /**
     * 设置视频声音
     */
    public void setVolumnOpen(){
        // Sets full volume on both channels of the current player (setVolumnClose sets zero). With
        // no current player or media interface, nothing happens.
        if(CURRENT_JZVD != null && CURRENT_JZVD.mediaInterface != null) {
            CURRENT_JZVD.mediaInterface.setVolume(1, 1);
        }
    }

    public void setVolumnClose(){
        if(CURRENT_JZVD != null && CURRENT_JZVD.mediaInterface != null) {
            CURRENT_JZVD.mediaInterface.setVolume(0, 0);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std_prodetail;
    }
}
