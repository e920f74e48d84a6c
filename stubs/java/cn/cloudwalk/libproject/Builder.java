// Stand-in for the CloudWalk liveness SDK (cn.cloudwalk), whose engine is native vendor code that cannot be had.
// Plain stand-in: the builder keeps the settings; startActivity first starts the engine with the licence, and a
// vendor licence cannot be verified here, so the engine refuses every licence (an empty one as missing) through
// InitializeCallBack.onInitializeFail on the main thread, and the liveness screen is not opened.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import cn.cloudwalk.libproject.callback.FrontDetectCallback;
import cn.cloudwalk.libproject.callback.InitializeCallBack;

public class Builder {
    /** Default liveness strictness. */
    public static int liveLevel = 1;

    static FrontDetectCallback frontDetectCallback;
    static int lastFaceResult;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String licence;
    private InitializeCallBack initializeCallBack;
    private boolean frontHack;
    private boolean resultPage;
    private boolean playSound;
    private ArrayList<Integer> lives;
    private int liveCount;
    private boolean random;
    private boolean lastBlink;
    private int level;
    private int liveTime;

    public Builder setLicence(String licence) {
        this.licence = licence;
        return this;
    }

    public Builder setFrontDetectCallback(FrontDetectCallback callback) {
        frontDetectCallback = callback;
        return this;
    }

    public Builder setInitializeCallBack(InitializeCallBack callBack) {
        this.initializeCallBack = callBack;
        return this;
    }

    public Builder isFrontHack(boolean frontHack) {
        this.frontHack = frontHack;
        return this;
    }

    public Builder isResultPage(boolean resultPage) {
        this.resultPage = resultPage;
        return this;
    }

    public Builder setPlaySound(boolean playSound) {
        this.playSound = playSound;
        return this;
    }

    public Builder setLives(ArrayList<Integer> lives, int liveCount, boolean random, boolean lastBlink, int level) {
        this.lives = lives;
        this.liveCount = liveCount;
        this.random = random;
        this.lastBlink = lastBlink;
        this.level = level;
        return this;
    }

    public Builder setLiveTime(int seconds) {
        this.liveTime = seconds;
        return this;
    }

    public void startActivity(Activity activity, Class<? extends Activity> screen) {
        final String reason = licence == null || licence.isEmpty()
                ? "活体授权失败：缺少授权码" : "活体授权失败：授权码无效";
        final InitializeCallBack callBack = initializeCallBack;
        main.post(() -> {
            if (callBack != null) {
                callBack.onInitializeFail(new IllegalStateException(reason));
            }
        });
    }

    /**
     * What the app made of the check (6 failed, 10 passed), shown by the liveness screen's result page.
     */
    public void setFaceResult(Context context, int result, double score, String sessionId, String message) {
        lastFaceResult = result;
    }
}
