/*
 * Shakes a view sideways by up to 20 pixels either way and reports the end through a main-thread
 * timer rather than an animation listener. Either of two callback types, or both, can be set; when
 * the timer fires, the widget.anim callback runs before the widget.animation one.
 */
package cn.obdavio.sdk.wiiauth.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import cn.obdavio.sdk.wiiauth.widget.anim.AnimationCallback;

/**
 * A short sideways shake. Its callback runs on the main thread once the shake's time has passed after it was
 * started on a view; cancel() drops a callback not yet run.
 */
public class ShakeAnimation extends TranslateAnimation {
    private static final long DURATION = 300L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnimationCallback callback;
    private cn.obdavio.sdk.wiiauth.widget.animation.AnimationCallback animationCallback;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onFinish();
            }
            if (animationCallback != null) {
                animationCallback.run();
            }
        }
    };

    public ShakeAnimation() {
        // Moves from 0 to 20 pixels on x with no y movement; the interpolator turns this into
        // back-and-forth motion.
        super(0, 20, 0, 0);
        setDuration(DURATION);
        // Three sine cycles fit into the 300 ms duration.
        setInterpolator(new CycleInterpolator(3));
    }

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    public void setAnimationCallback(cn.obdavio.sdk.wiiauth.widget.animation.AnimationCallback callback) {
        this.animationCallback = callback;
    }

    @Override
    public void setStartTime(long startTimeMillis) {
        super.setStartTime(startTimeMillis);
        // Removing first keeps a single pending callback when the start time is set again, so a
        // restarted shake reports once, 300 ms after the last start.
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, DURATION);
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(finish);
        super.cancel();
    }
}
