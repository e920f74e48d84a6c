/*
 * Adapts the base page activity's liveness callbacks into a smaller set of hooks for subclasses
 * and keeps the last outcome in resultCode and failReason. Most hooks are empty, so a subclass
 * overrides only the ones it needs; onPageChanged is the only required one. Results for request
 * code 60 are routed to onFaceVerified, onFaceFailed or onLivenessFailed, which feed these hooks.
 */
package cn.obdavio.sdk.wiiauth.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.obdavio.sdk.wiiauth.senseid.LivenessImageHolder;
import cn.obdavio.sdk.wiiauth.widget.TitleBar;

/**
 * A liveness screen in the page container: initData starts the check (onStartAuth), and the outcomes of both
 * liveness engines arrive as onAuthSuccess, showFailPage (no face), showFailTips (the engine could not start: failReason) and showFailTitle (a failed check: resultCode).
 */
public abstract class BaseLvdtActivity extends BasePageActivity {
    protected TitleBar stepView;
    protected RelativeLayout pageContainer;
    protected int resultCode;
    protected String failReason;

    @Override
    public void initViews() {
        super.initViews();
        // Aliases of titleBar and pageLayout, assigned after super.initViews has run.
        stepView = titleBar;
        pageContainer = pageLayout;
    }

    @Override
    protected void initData() {
        super.initData();
        // The subclass hook runs only after the base data setup has finished.
        onStartAuth();
    }

    public void onStartAuth() {
    }

    protected void restartAuth() {
    }

    protected void startLvdt() {
        startLiveness();
    }

    protected void onAuthSuccess(byte[] originImage, byte[] secondImage, String debugFaceImageDir) {
        // A success clears any outcome stored by an earlier attempt; for example, resultCode 3
        // from a failed check goes back to 0.
        resultCode = 0;
        failReason = null;
    }

    public void showFailPage() {
    }

    protected void showFailTitle(int failTitle) {
    }

    public void showFailTips(String failTips) {
    }

    public abstract void onPageChanged(BasePage page);

    public void releaseListeners() {
    }

    @Override
    public void onPageAttached(BasePage page) {
        onPageChanged(page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60) {
            byte[] image = LivenessImageHolder.getImageData();
            // RESULT_OK with an image counts as success, RESULT_OK without an image or
            // RESULT_CANCELED counts as no face, and any other code is kept as the failure status.
            if (resultCode == Activity.RESULT_OK && image != null) {
                onFaceVerified(image, image);
            } else if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                onFaceFailed();
            } else {
                onLivenessFailed(resultCode);
            }
        }
    }

    @Override
    protected void onFaceVerified(byte[] facePicBytes, byte[] faceCompareBytes) {
        // No debug folder is passed, so onAuthSuccess always receives null for it from this path.
        onAuthSuccess(facePicBytes, faceCompareBytes, null);
    }

    @Override
    protected void onFaceFailed() {
        showFailPage();
    }

    @Override
    protected void onLivenessFailed(int status) {
        // Stored before the hook runs, so an override of showFailTitle can read resultCode.
        resultCode = status;
        showFailTitle(status);
    }

    @Override
    protected void onInitFailed(String message) {
        failReason = message;
        showFailTips(message);
    }

    @Override
    public void release() {
        super.release();
        // Listeners are released after the base release has run.
        releaseListeners();
    }
}
