/*
 * Drives a three-step flow. An input page collects an auth code into idInfoData, then the liveness
 * check runs, and its result code picks a success page or a failure page. A passed check shows the
 * portrait and submits it with the cert token through submitLiveness or submitAuth, depending on
 * the configured live type. The step bar follows each attached page through onPageAttached; in
 * lite mode it is hidden, but its states are still set.
 */
package cn.obdavio.sdk.wiiauth.activities.ga_auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.sdk.wiiauth.base.BasePage;
import cn.obdavio.sdk.wiiauth.page.AuthResultPage;
import cn.obdavio.sdk.wiiauth.page.InputRzmPage;
import cn.obdavio.sdk.wiiauth.page.LvdtFailPage;
import cn.obdavio.sdk.wiiauth.page.LvdtSuccPage;
import cn.obdavio.sdk.wiiauth.senseid.LivenessImageHolder;
import cn.obdavio.sdk.wiiauth.widget.TitleBar;

/**
 * Online-ID mode 22: the ID data typed on the input page, the user's 8-character auth code, then a live portrait;
 * all three go to the server together.
 */
public class GaAuth22Activity extends GaAuthBaseActivity {

    @Override
    public void initViews() {
        super.initViews();
        getTitleBar().setStepTitles(R.string.wa_label_auth_code, R.string.wa_label_capture_portrait, R.string.wa_label_auth_result);
        getTitleBar().setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER, TitleBar.STATE_OTHER);
        if (WiiAuthConfig.isLiteMode()) {
            getTitleBar().setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        InputRzmPage page = new InputRzmPage(this);
        page.init();
        page.setTips(getString(R.string.wa_input_auth_code));
        // The code is stored before the check starts, so submitAuth later sends it with the ID
        // data. The step bar moves to the portrait step even when permissions are still missing.
        page.setNextListener(authCode -> {
            idInfoData.setAuthCode(authCode);
            getTitleBar().setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
            // When ensurePermissions returns false, nothing here starts the check.
            if (ensurePermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startLiveness();
            }
        });
        page.setKeyboardController(getKeyboardHelper());
        switchPage(page, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 60 is handled. RESULT_OK with an image counts as verified. RESULT_OK
        // without an image, or RESULT_CANCELED, counts as no face. Any other code, for example 1,
        // is passed on as the liveness error code.
        if (requestCode == 60) {
            // The image is read from LivenessImageHolder, not from the returned Intent.
            byte[] imageData = LivenessImageHolder.getImageData();
            if (resultCode == Activity.RESULT_OK && imageData != null) {
                onFaceVerified(imageData, imageData);
            } else if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                onFaceFailed();
            } else {
                onLivenessFailed(resultCode);
            }
        }
    }

    /**
     * A retry from the failure page repeats the permission check before starting another liveness
     * attempt.
     */
    private void retry(View v) {
        if (ensurePermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startLiveness();
        }
    }

    @Override
    protected void onFaceFailed() {
        LvdtFailPage page = new LvdtFailPage(this);
        page.setBtnListener(this::retry);
        showPage(page);
    }

    @Override
    protected void onLivenessFailed(int errorCode) {
        LvdtFailPage page = new LvdtFailPage(this);
        page.setBtnListener(this::retry);
        // Passes the error code to the page so that its title hint can reflect it.
        page.setTvTitleHint(errorCode);
        showPage(page);
    }

    @Override
    public void onFaceVerified(byte[] imageData, byte[] facePic) {
        LvdtSuccPage page = new LvdtSuccPage(this);
        page.setAvatar(imageData);
        // The success page is shown before the submission starts.
        showPage(page);
        // The same bytes arrive as both images from onActivityResult. A null live type fails the
        // equals check and so takes the submitAuth branch.
        if ("cloudWalk".equals(WiiAuthConfig.getLiveType())) {
            submitLiveness(imageData, facePic, certToken);
        } else {
            submitAuth(idInfoData, imageData, certToken);
        }
    }

    @Override
    public void onPageAttached(BasePage page) {
        // Other pages, such as the input page, leave the step states as they are.
        if (page instanceof AuthResultPage) {
            getTitleBar().setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT);
        } else if (page instanceof LvdtFailPage || page instanceof LvdtSuccPage) {
            getTitleBar().setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        }
    }
}
