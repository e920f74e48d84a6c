package cn.obdavio.sdk.wiiauth.widget.animation;

/**
 * Run once an animation has played out.
 */
public interface AnimationCallback {
    void run();
}
