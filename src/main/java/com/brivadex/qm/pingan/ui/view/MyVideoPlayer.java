/*
 * Extends the JzvdStd player with extra overlay views, looping playback and its own play/pause
 * button. init binds the overlay views and wires the touch-help area and the start button. setUp
 * routes http sources through the application's proxy, and startVideo either opens a fullscreen
 * copy of this player or plays inline. onCompletion sets the same source up again and restarts it,
 * so videos repeat. resetPlayView keeps the start icon in step with the player state through
 * isPlay, and togglePlayStatus pauses or resumes whichever player is current.
 */
package com.brivadex.qm.pingan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.brivadex.qm.R;
import com.brivadex.qm.app.QmyyApplication;

public class MyVideoPlayer extends JzvdStd {

    public ImageView goBack;
    public LinearLayout shareLayout;
    public TextView videoTitle;
    public TextView likeText;
    public TextView countText;
    public LinearLayout likeLayout;
    public ImageView likeIcon;
    public SeekBar seekBar;
    public ImageView playIcon;
    public RelativeLayout rl_touch_help;
    /**
     * Kept from the constructor because setUp and startVideo need a Context, for the proxy and for
     * opening fullscreen.
     */
    private Context context;
    private LinearLayout ll_start;
    private ImageView iv_start;

    public MyVideoPlayer(Context context) {
        super(context);
        this.context = context;
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onCompletion() {
        posterImageView.setVisibility(View.GONE);
        // screen 1: 全屏
        if (screen == 1) {
            onStateAutoComplete();
            // Sets the finished source up again as screen 1 so that it restarts in fullscreen.
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, 1);
            // Replays in this fullscreen player; startVideo would open another one.
            super.startVideo();
            resetPlayView();
        } else {
            super.onCompletion();
            // Inline playback likewise restarts the same source after completion, so it loops.
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, 0);
            startVideo();
        }
    }


    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Progress 0 is not passed on, so both bars keep their last value instead of jumping back
        // to the start.
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
            seekBar.setProgress(progress);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            case R.id.surface_container:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap on the video surface toggles play and pause when the finger lifts.
                    togglePlayStatus();
                }
                break;
            case R.id.bottom_seek_progress:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelDismissControlViewTimer();
                        break;
                    case MotionEvent.ACTION_UP:
                        startDismissControlViewTimer();
                        break;
                }
                break;
        }
        // The base class still handles every touch after the cases above.
        return super.onTouch(v, event);
    }

    /**
     * Left empty, so this player never schedules its controls to hide.
     */
    @Override
    public void startDismissControlViewTimer() {

    }


    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        // Whatever the arguments, the bottom container always stays visible and the thin bottom
        // progress bar always stays hidden.
        bottomContainer.setVisibility(View.VISIBLE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(View.GONE);
        mRetryLayout.setVisibility(retryLayout);

    }

    @Override
    public void setUp(String jzDataSource, String title, int screen) {
        // The source is first set up unchanged; for addresses starting with http, which includes
        // https, it is set up again with the proxy URL, falling back to the original address if
        // getting that URL throws.
        super.setUp(jzDataSource, title, screen);
        Log.i("qm", "播放视频的Url:" + jzDataSource);
        if (jzDataSource.startsWith("http")) {
            try {
                super.setUp(QmyyApplication.getProxy(context).getProxyUrl(jzDataSource), title, screen);
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.i("MyVideoPlayer", "播放缓存内容失败");
                super.setUp(jzDataSource, title, screen);
            }
        } else {
            super.setUp(jzDataSource, title, screen);
        }

    }


    @Override
    public void setScreenTiny() {
        super.setScreenTiny();
        tinyBackImageView.setVisibility(VISIBLE);
        // In tiny mode the loading bar is gone, the other controls are invisible, and the battery
        // and clarity views are hidden.
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, GONE,
                INVISIBLE, INVISIBLE, INVISIBLE);
        batteryTimeLayout.setVisibility(GONE);
        clarity.setVisibility(GONE);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        likeIcon = (ImageView) findViewById(R.id.like_icon);
        videoTitle = (TextView) findViewById(R.id.video_title);
        likeText = (TextView) findViewById(R.id.like_count);
        countText = (TextView) findViewById(R.id.play_count);
        likeLayout = (LinearLayout) findViewById(R.id.like_layout);
        shareLayout = (LinearLayout) findViewById(R.id.share_layout);
        seekBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
        goBack = (ImageView) this.findViewById(R.id.go_back);
        rl_touch_help = (RelativeLayout) this.findViewById(R.id.rl_touch_help);
        ll_start = (LinearLayout) findViewById(R.id.ll_start);
        iv_start = (ImageView) this.findViewById(R.id.iv_start);

        resetPlayView();

        rl_touch_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPlayView();
                if (isPlay()) {
                    // While playing, a tap on the touch-help area switches to fullscreen through
                    // the standard fullscreen button.
                    fullscreenButton.performClick();
                }
            }
        });

        ll_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlay()) {
                    // Pauses when playing, resumes when paused, and otherwise starts playback,
                    // then updates the icon.
                    Jzvd.goOnPlayOnPause();
                } else {
                    // state 6: 暂停
                    if (state == 6) {
                        Jzvd.goOnPlayOnResume();
                    } else {
                        startVideo();
                    }
                }
                resetPlayView();
            }
        });
    }


    @Override
    public void startVideo() {
        if (screen == 1) {
            // In fullscreen mode a new MyVideoPlayer is opened with the same data source, while
            // this one enters the preparing state and shows its start button.
            Jzvd.startFullscreenDirectly(context, MyVideoPlayer.class,
                    jzDataSource);
            onStatePreparing();
            ll_start.setVisibility(View.VISIBLE);
        } else {
            super.startVideo();
            ll_start.setVisibility(View.GONE);
        }
        resetPlayView();
    }

    public void togglePlayStatus() {
        // Acts on CURRENT_JZVD, the player currently registered, which need not be this instance;
        // the icons changed here belong to this instance.
        if (CURRENT_JZVD != null && CURRENT_JZVD.mediaInterface != null && CURRENT_JZVD.mediaInterface.isPlaying()) {
            iv_start.setBackgroundResource(R.mipmap.video_play_parse);
            playIcon.setVisibility(View.VISIBLE);
            CURRENT_JZVD.mediaInterface.pause();
            CURRENT_JZVD.onStatePause();
        } else {
            iv_start.setBackgroundResource(R.mipmap.stop);
            playIcon.setVisibility(View.GONE);
            if (CURRENT_JZVD != null && CURRENT_JZVD.mediaInterface != null) {
                CURRENT_JZVD.mediaInterface.start();
                CURRENT_JZVD.onStatePlaying();
            }
        }
    }

    private void resetPlayView() {
        if (isPlay()) {
            iv_start.setBackgroundResource(R.mipmap.video_play_parse);
        } else {
            iv_start.setBackgroundResource(R.mipmap.stop);
        }
    }

    private boolean isPlay() {
        // States 1, 5 and -1 count as playing for the icon and the touch-help logic; state 6 is
        // handled separately as paused.
        return (state == 1 || state == 5
                || state == -1);
    }
}
