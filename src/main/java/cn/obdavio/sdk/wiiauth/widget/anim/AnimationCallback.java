package cn.obdavio.sdk.wiiauth.widget.anim;

/**
 * Told when a page transition has finished.
 */
public interface AnimationCallback {
    void onFinish();
}
