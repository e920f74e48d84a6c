/*
 * Wraps a VideoView in a FrameLayout, adding a tap-to-toggle play area, a mute button, a cover
 * image and a seek bar with elapsed and total time labels. Playback begins when setVideoUrl hands
 * a URI to the VideoView. The prepared callback captures the MediaPlayer, mutes the first play and
 * calls startVideo, which starts or resumes and begins a per-second progress loop through show.
 * The callbacks share isPlayingStatus, isPrepared and mPlayingPos: pause and releaseVideo save the
 * position and stop the loop, and completion resets the state and shows the cover.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.util.Logs;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.Formatter;
import java.util.Locale;

public class MyVideoView extends FrameLayout{

    private final Context mContext;
    private View mRoot;

    //SeekBar
    private SeekBar mProgress;
    private TextView mEndTime;
    private TextView mCurrentTime;
    StringBuilder mFormatBuilder;
    Formatter mFormatter;

    RelativeLayout rlayoutVideo;
    VideoView videoView;
    ImageView imgVideoPic;
    ImageView imgStatus;
    ImageView imgVolumn;
    private String coverPic;
    MediaPlayer mMediaPlayer;

    /**
     * Resume position in milliseconds, where 0 means play from the start; pause and releaseVideo
     * set it and startVideo uses it once and clears it.
     */
    private int mPlayingPos=0;
    /**
     * Starts true, so the first tap on the video area takes the pause branch.
     */
    boolean isPlayingStatus=true;
    /**
     * Set only in onPrepared and cleared on completion and release; a resume tap uses it to choose
     * between starting directly and re-setting the URI.
     */
    boolean isPrepared=false;
    boolean isFirstPlay = true;
    String videoUrl;

    public MyVideoView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    private void initView(){
        LayoutInflater myInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached by addView at the end of initView, after every
        // child is looked up and wired.
        mRoot = myInflater.inflate(R.layout.layout_item_display_video, null);

        mProgress = mRoot.findViewById(R.id.mediacontroller_progress);
        mEndTime = mRoot.findViewById(R.id.time);
        mCurrentTime = mRoot.findViewById(R.id.time_current);

        rlayoutVideo = mRoot.findViewById(R.id.rlayout_display_video);
        videoView = mRoot.findViewById(R.id.videoview_display_video);
        imgVolumn = mRoot.findViewById(R.id.img_video_ping2_volumn);
        imgStatus = mRoot.findViewById(R.id.img_display_video_status);
        imgVideoPic = mRoot.findViewById(R.id.img_videoview_pic);

        if (mProgress != null) {
            if (mProgress instanceof SeekBar) {
                mProgress.setOnSeekBarChangeListener(mSeekListener);
            }
            // The bar works in thousandths of the duration: 45 s into a 90 s clip shows as 500.
            mProgress.setMax(1000);
        }

        initListener();
        init();
        addView(mRoot);

    }

    private void initListener() {
        // The tag records whether sound is on; false matches the mute applied on the first
        // prepare.
        imgVolumn.setTag(false);
        rlayoutVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlayingStatus) {
                    // 正在播放，暂停
                    if (isPrepared && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        Logs.i("========onClick====pause()====mPlayingPos=" + mPlayingPos);
                    } else {
                        Logs.i("========onClick=====releaseVideo()====");
                        releaseVideo();
                    }
                    isPlayingStatus = false;
                    imgStatus.setVisibility(View.VISIBLE);
                } else {
                    // 暂停，开始播放
                    Logs.i("========onClick===startVideo()======");
                    // After a release or completion the player is unprepared, so the URI is set
                    // again; the new onPrepared then calls startVideo, which resumes from any
                    // saved mPlayingPos.
                    if (!isPrepared) {
                        setVideoUrl(videoUrl);
                    } else {
                        startVideo();
                    }
                    imgStatus.setVisibility(View.GONE);
                }
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Logs.i("========onPrepared=========");
                isPrepared = true;
                mMediaPlayer = mediaPlayer;
                // Only the first prepare forces silence and the closed-volume icon; later prepares
                // apply the volume that the tag records.
                if (isFirstPlay) {
                    mediaPlayer.setVolume(0,0);
                    imgVolumn.setImageResource(R.mipmap.nav_volumn_close);
                    isFirstPlay = false;
                } else {
                    float volume = (boolean) imgVolumn.getTag() ? 1f : 0f;
                    mediaPlayer.setVolume(volume, volume);
                }
                startVideo();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Logs.i("======onCompletion==========mPlayingPos=" + mPlayingPos);
                // Clearing the position makes the next play start from the beginning, and
                // isPrepared false makes the next tap re-set the URI.
                isPlayingStatus = false;
                isPrepared = false;
                mPlayingPos = 0;
                if (!StringUtil.isEmpty(coverPic)) {
                    // The cover is shown only when a cover URL was given and the video has really
                    // stopped.
                    if (videoView != null && !videoView.isPlaying()) {
                        Glide.with(mContext).load(new MySelfGlideUrl(coverPic).MySelfGlideUrl())
                                .into(imgVideoPic);
                        imgVideoPic.setVisibility(VISIBLE);
                        imgStatus.setVisibility(VISIBLE);
                    }
                }
            }
        });

        imgVolumn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Volume changes only while playing; each click flips the tag, so the icon and the
                // volume stay in step.
                if (mMediaPlayer != null && videoView.isPlaying()) {
                    boolean tag = (boolean) v.getTag();
                    if (tag) {
                        mMediaPlayer.setVolume(0, 0);
                        imgVolumn.setImageResource(R.mipmap.nav_volumn_close);
                    } else {
                        mMediaPlayer.setVolume(1, 1);
                        imgVolumn.setImageResource(R.mipmap.nav_volumn_open);
                    }
                    v.setTag(!tag);
                }
            }
        });
    }

    /**
     * The Formatter writes into mFormatBuilder, which stringForTime empties and reuses on every
     * call.
     */
    private void init(){
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    }


    /**
     * Setting the URI makes the VideoView prepare the source asynchronously; playback starts later
     * from the prepared callback.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        Logs.i("======setVideoUrl============");
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

    public void setVideoCover(String coverUrl) {
        this.coverPic=coverUrl;
    }

    public void startVideo() {
        if (videoView != null) {
            Logs.i("========startVideo========isPrepared=" + isPrepared + "   mPlayingPos=" + mPlayingPos);
            // The seek comes after start and the saved position is then cleared, so later starts
            // do not jump back to it.
            if (mPlayingPos > 0) {
                videoView.start();
                videoView.seekTo(mPlayingPos);
                mPlayingPos = 0;
            } else {
                videoView.start();
            }
            isPlayingStatus = true;
            imgStatus.setVisibility(View.GONE);
            imgVideoPic.setVisibility(View.GONE);

            // The progress loop starts only when a prepared player reports it is playing.
            if (isPrepared && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                Logs.i("========startVideo===show======");
                show();
            }
        }
    }


    public void releaseVideo() {
        if (videoView != null) {
            // The position is saved only while in the playing state, so a value saved earlier by
            // pause is not overwritten.
            if (isPlayingStatus) {
                mPlayingPos = videoView.getCurrentPosition();
            }
            videoView.stopPlayback();
            imgStatus.setVisibility(View.VISIBLE);
            isPlayingStatus = false;
            isPrepared = false;
            Logs.i("========releaseVideo()====isPrepared=" + isPrepared);
        }
        // Removing the pending callback stops the progress loop after playback stops.
        if (mShowProgress != null) {
            removeCallbacks(mShowProgress);
        }
    }

    /**
     * Saves the position only when the player was really playing, so the next startVideo resumes
     * from it.
     */
    public void pause(){
        if (isPrepared && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mPlayingPos = videoView.getCurrentPosition();
            Logs.i("========pause()====mPlayingPos=" + mPlayingPos);
        }
        isPlayingStatus=false;
        imgStatus.setVisibility(View.VISIBLE);
        if (mShowProgress != null) {
            removeCallbacks(mShowProgress);
        }
    }

    //更新进度
    public void show() {
        Logs.i("=========show()========");
        setProgress();
        // Removing before posting keeps at most one progress callback pending.
        removeCallbacks(mShowProgress);
        post(mShowProgress);
    }

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                // The delay lines the next update up with the next whole second: at 2350 ms it
                // waits 650 ms. The loop ends once the player is not playing.
                postDelayed(mShowProgress, 1000 - (pos % 1000));
            }
        }
    };

    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // The labels update once, and then the loop stops so it cannot move the thumb while
            // the user drags it.
            show();
            removeCallbacks(mShowProgress);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser || mMediaPlayer == null) {
                // We're not interested in programmatically generated changes to the progress bar's position.
                return;
            }

            // Turns thousandths into milliseconds: progress 250 of a 90000 ms clip seeks to 22500.
            // Long arithmetic keeps the product from overflowing.
            long newposition = (long) mMediaPlayer.getDuration() * progress / 1000L;
            mMediaPlayer.seekTo((int) newposition);
            if (mCurrentTime != null) {
                mCurrentTime.setText(stringForTime((int) newposition));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Restarts the progress loop once dragging ends.
            show();
        }
    };

    private int setProgress() {
        // Returning 0 with no playing player leaves the views as they are and ends the loop, since
        // mShowProgress posts again only while playing.
        if (mMediaPlayer == null || !mMediaPlayer.isPlaying()) {
            return 0;
        }
        int position = mMediaPlayer.getCurrentPosition();
        int duration = mMediaPlayer.getDuration();
        Logs.e("===setProgress==========");

        if (mProgress != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mProgress.setProgress((int) pos);
            }
        }

        if (mEndTime != null) {
            mEndTime.setText(stringForTime(duration));
        }
        if (mCurrentTime != null) {
            mCurrentTime.setText(stringForTime(position));
        }
        return position;
    }

    private String stringForTime(int timeMs) {
        // Splits milliseconds into fields: 3725000 gives 1:02:05, and under an hour only minutes
        // and seconds show, such as 02:05.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends to the shared builder, so it is cleared first to keep the previous
        // time out of the result.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


}
