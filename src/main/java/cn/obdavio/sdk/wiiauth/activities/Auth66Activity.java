/*
 * Runs the face-liveness step of an identity check, then submits the captured portrait with the ID
 * details that arrived in the launch extras. onIntentExtras must run first, because it loads
 * applResp and certToken, which the requests and broadcasts use. initData checks permissions and
 * starts liveness. The capture comes back through onActivityResult to handleCaptureResult, which
 * either shows a fail page with a retry button or calls onFaceVerified. onFaceVerified may run
 * verifyLiveness (live type "cloudWalk") before verifyIdCard, and showAuthResult presents the
 * answer; the flags apiSucceeded and networkTimedOut, with the inherited defaultErrorCode and
 * tipMessage, pick the code broadcast when the flow ends.
 */
package cn.obdavio.sdk.wiiauth.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.sdk.wiiauth.base.BasePage;
import cn.obdavio.sdk.wiiauth.base.BasePageActivity;
import cn.obdavio.sdk.wiiauth.net.WiiAuthApiClient;
import cn.obdavio.sdk.wiiauth.net.bean.AuthorizInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.IdInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthApplResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthDataResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.LivenessResp;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.IDAuthDataBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.LivenessBean;
import cn.obdavio.sdk.wiiauth.net.callback.ApiCallback;
import cn.obdavio.sdk.wiiauth.page.AuthResultPage;
import cn.obdavio.sdk.wiiauth.page.LvdtFailPage;
import cn.obdavio.sdk.wiiauth.page.LvdtSuccPage;
import cn.obdavio.sdk.wiiauth.senseid.LivenessImageHolder;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.EnvironmentChecker;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.widget.TitleBar;

import okhttp3.Call;

/**
 * 活体检测采集人像并提交认证的页面
 */
public class Auth66Activity extends BasePageActivity {

    /**
     * Becomes true only when the ID-auth response has code 0; once set, both the result and exit
     * listeners broadcast 10000 instead of an error code.
     */
    private boolean apiSucceeded = false;
    /**
     * Set when the ID-auth request fails at transport level; it is checked after apiSucceeded, so
     * it selects 10004 only when the call did not succeed.
     */
    private boolean networkTimedOut = false;
    /**
     * Empty until onIntentExtras replaces it with the token from applResp; every broadcast in this
     * class sends this value.
     */
    private String certToken = "";

    /**
     * Application data from the launch extras; verifyIdCard copies its ID details, auth mode,
     * token and token signature into the submission.
     */
    private IDAuthApplResp applResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onIntentExtras(Bundle extras) {
        // applResp and its authorization info are dereferenced directly, so the extras must carry
        // both.
        applResp = AuthUtils.getAuthApplResp(extras);
        certToken = applResp.getAuthorizInfo().getCertToken();
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar.setStepTitles(R.string.wa_label_capture_portrait,
                R.string.wa_label_auth_result);
        titleBar.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        // In lite mode the step bar is hidden, and showAuthResult broadcasts and finishes instead
        // of showing the result page.
        if (WiiAuthConfig.isLiteMode()) {
            titleBar.setVisibility(View.GONE);
        }
        // Ends the flow from the result page or the timeout dialog. The code is chosen by
        // priority: success gives 10000, then timeout gives 10004, otherwise the server's
        // defaultErrorCode with tipMessage is sent. The activity then finishes.
        resultClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (apiSucceeded) {
                    AuthUtils.broadcastAuthResult(certToken, 10000);
                } else if (networkTimedOut) {
                    AuthUtils.broadcastAuthResult(certToken, 10004);
                } else {
                    AuthUtils.broadcastAuthResult(certToken, defaultErrorCode, tipMessage);
                }
                finish();
            }
        };
        // Used by the exit confirmation: any state other than a completed success reports 10005,
        // even after a timeout or a server error.
        exitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (apiSucceeded) {
                    AuthUtils.broadcastAuthResult(certToken, 10000);
                } else {
                    AuthUtils.broadcastAuthResult(certToken, 10005);
                }
                finish();
            }
        };
        // The title-bar back button and the system back key (onBackPressed) both open the same
        // exit dialog.
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both permissions are needed before liveness starts; if ensurePermissions returns false,
        // the fail page appears, and its retry button asks again.
        if (ensurePermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            startLiveness();
        } else {
            onFaceFailed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 60 is handled; any other result is ignored, and super is not called.
        if (requestCode == 60) {
            handleCaptureResult(resultCode);
        }
    }

    /**
     * For RESULT_OK the image is read from LivenessImageHolder, and the same bytes serve as both
     * avatar and picture. Any other code shows the fail page with the code appended; for example,
     * RESULT_CANCELED (0) adds "(0)".
     */
    private void handleCaptureResult(int code) {
        Logger.log(new Object[]{"code:" + code});
        switch (code) {
            case Activity.RESULT_OK:
                byte[] imageData = LivenessImageHolder.getImageData();
                // A success result with no stored image is handled like a failed face check.
                if (imageData != null) {
                    onFaceVerified(imageData, imageData);
                } else {
                    onFaceFailed();
                }
                break;
            default:
                onInitFailed(getString(R.string.wa_lvdt_fail_reason) + "(" + code + ")");
                break;

        }
    }

    @Override
    public void onFaceFailed() {
        super.onFaceFailed();
        LvdtFailPage lvdtFailPage = new LvdtFailPage(this);
        // The retry on this page rechecks only the camera permission before restarting liveness.
        lvdtFailPage.setBtnListener(this::onCaptureRetry);
        showPage(lvdtFailPage);
    }

    private void onCaptureRetry(View view) {
        if (ensurePermissions(new String[]{"android.permission.CAMERA"})) {
            startLiveness();
        }
    }

    @Override
    protected void onLivenessFailed(int errorCode) {
        super.onLivenessFailed(errorCode);
        LvdtFailPage lvdtFailPage = new LvdtFailPage(this);
        lvdtFailPage.setBtnListener(this::onIntCodeRetry);
        // Differs from onFaceFailed only in passing errorCode to the page's title hint.
        lvdtFailPage.setTvTitleHint(errorCode);
        showPage(lvdtFailPage);
    }

    private void onIntCodeRetry(View view) {
        if (ensurePermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            startLiveness();
        }
    }

    @Override
    public void onInitFailed(String errorHint) {
        // Runs the base onFaceFailed handling, then shows a free-text reason on the fail page,
        // such as the capture code or a network message.
        super.onFaceFailed();
        LvdtFailPage lvdtFailPage = new LvdtFailPage(this);
        lvdtFailPage.setFailTips(errorHint);
        lvdtFailPage.setBtnListener(this::onStringErrorRetry);
        showPage(lvdtFailPage);
    }

    private void onStringErrorRetry(View view) {
        if (ensurePermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            startLiveness();
        }
    }

    /**
     * The success page is shown before any upload. With live type "cloudWalk", the server liveness
     * check must pass before verifyIdCard runs; with any other type, verifyIdCard is called
     * directly.
     */
    @Override
    public void onFaceVerified(byte[] avatarBytes, byte[] image) {
        LvdtSuccPage lvdtSuccPage = new LvdtSuccPage(this);
        lvdtSuccPage.setAvatar(avatarBytes);
        showPage(lvdtSuccPage);
        if ("cloudWalk".equals(WiiAuthConfig.getLiveType())) {
            verifyLiveness(avatarBytes, image, certToken);
        } else {
            verifyIdCard(applResp, avatarBytes);
        }
    }

    /**
     * Sends the picture as Base64 together with the cert token. A result code of 0 keeps the
     * loading indicator up and chains into verifyIdCard. Any other code, or a transport failure,
     * dismisses it and shows the fail page.
     */
    private void verifyLiveness(final byte[] avatarBytes,
                                byte[] picBytes,
                                String certToken) {
        showLoading(getString(R.string.wa_loading_live));
        // If the environment check fails, the method returns without sending a request.
        if (!EnvironmentChecker.checkSecurity(this)) {
            return;
        }
        LivenessBean livenessBean = new LivenessBean();
        LivenessBean.AuthDataBean authData = new LivenessBean.AuthDataBean();
        // NO_WRAP keeps the Base64 string free of line breaks.
        String toBase64 = android.util.Base64.encodeToString(picBytes, android.util.Base64.NO_WRAP);
        authData.setPortrait(toBase64);
        LivenessBean.AuthorizInfoBean authorizInfo = new LivenessBean.AuthorizInfoBean();
        authorizInfo.setCertToken(certToken);
        livenessBean.setAuthData(authData);
        livenessBean.setAuthorizInfo(authorizInfo);
        WiiAuthApiClient.postLiveness(this, livenessBean, new ApiCallback<LivenessResp>() {
            @Override
            public void onResponse(LivenessResp data, String resultString, int resultCode) {
                Logger.log(new Object[]{resultString});
                if (resultCode == 0) {
                    verifyIdCard(applResp, avatarBytes);
                } else {
                    dismissLoading();
                    onInitFailed(getString(R.string.wa_lvdt_fail_reason_by_cloud_walk_backend));
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                dismissLoading();
                String message = "网络异常，" +
                        "请检查您的网络状态";
                onInitFailed(message);
                exception.printStackTrace();
            }
        });
    }

    /**
     * Builds the submission from applResp: name, ID number, validity dates, auth mode, token and
     * signature, plus the portrait. clientType and apiVersion are fixed strings.
     */
    private void verifyIdCard(IDAuthApplResp applResp, byte[] photoBytes) {
        if (!EnvironmentChecker.checkSecurity(this)) {
            return;
        }
        IDAuthDataBean resultData = new IDAuthDataBean();
        IDAuthDataBean.AuthDataBean authData = new IDAuthDataBean.AuthDataBean();
        IdInfoBean idInfo = new IdInfoBean();
        AuthorizInfoBean authorizInfo = new AuthorizInfoBean();
        idInfo.setFullName(applResp.getIdInfo().getFullName());
        idInfo.setIdNum(applResp.getIdInfo().getIdNum());
        idInfo.setIdStartDate(applResp.getIdInfo().getIdStartDate());
        idInfo.setIdEndDate(applResp.getIdInfo().getIdEndDate());
        authData.setAuthMode(applResp.getAuthData().getMode());
        authData.setIdInfo(idInfo);
        String toBase64 = android.util.Base64.encodeToString(photoBytes, android.util.Base64.NO_WRAP);
        authData.setPortrait(toBase64);
        authorizInfo.setCertToken(applResp.getAuthorizInfo().getCertToken());
        authorizInfo.setCertTokenSignature(applResp.getAuthorizInfo()
                .getCertTokenSignature());
        resultData.setClientType("sdk");
        resultData.setApiVersion("3.2.0");
        resultData.setAuthorizInfo(authorizInfo);
        resultData.setAuthData(authData);
        // Loading is shown only after the security check has passed and the request is fully
        // built.
        showLoading(getString(R.string.wa_loading_default));
        WiiAuthApiClient.postIdAuthData(this, resultData, new ApiCallback<IDAuthDataResp>() {
            @Override
            public void onResponse(IDAuthDataResp data, String resultString,
                                   int resultCode) {
                Logger.logResponse(resultString);
                dismissLoading();
                // Code and message are stored before showAuthResult, because the lite-mode
                // broadcast and resultClickListener read them. data must be non-null here.
                defaultErrorCode = resultCode;
                tipMessage = data.getRetMessage();
                // apiSucceeded must be set before showAuthResult, because that method reads it to
                // choose the broadcast code.
                if (resultCode != 0) {
                    showAuthResult(data.getResStr());
                } else {
                    apiSucceeded = true;
                    showAuthResult(data.getResStr());
                }
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                dismissLoading();
                // The timeout is recorded before the dialog appears, so its button,
                // resultClickListener, broadcasts 10004.
                networkTimedOut = true;
                showConfirmDialog("网络超时，请检查您的网络是否畅通", null, null,
                        resultClickListener, null, false,
                        false);
            }

        });
    }

    /**
     * In lite mode resStr is unused and the flags alone decide the broadcast; for example, a
     * non-zero code with no timeout sends defaultErrorCode with tipMessage. In full mode the
     * result page shows resStr, and its button runs resultClickListener.
     */
    private void showAuthResult(String resStr) {
        if (WiiAuthConfig.isLiteMode()) {
            if (apiSucceeded) {
                AuthUtils.broadcastAuthResult(certToken, 10000);
            } else if (networkTimedOut) {
                AuthUtils.broadcastAuthResult(certToken, 10004);
            } else {
                AuthUtils.broadcastAuthResult(certToken, defaultErrorCode, tipMessage);
            }
            finish();
        } else {
            AuthResultPage authResultPage = new AuthResultPage(this);
            authResultPage.setAuth66Result(resStr);
            authResultPage.setBtnListener(resultClickListener);
            switchPage(authResultPage, true);
        }
    }

    /**
     * Keeps the step bar in sync: both liveness pages mark the first step as current, and the
     * result page marks the second.
     */
    @Override
    public void onPageAttached(BasePage basePage) {
        if (basePage instanceof LvdtFailPage) {
            titleBar.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        } else if (basePage instanceof LvdtSuccPage) {
            titleBar.setStepStates(TitleBar.STATE_CURRENT, TitleBar.STATE_OTHER);
        } else if (basePage instanceof AuthResultPage) {
            titleBar.setStepStates(TitleBar.STATE_OTHER, TitleBar.STATE_CURRENT);
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        // Confirming runs exitClickListener, which broadcasts a code and finishes the activity.
        showConfirmDialog(getString(R.string.wa_exit_auth_flow), null, null, exitClickListener, null, true, true);
    }

    /**
     * Assigned in initViews and cleared in release, so they are null before initViews and after
     * release.
     */
    private View.OnClickListener resultClickListener;
    private View.OnClickListener exitClickListener;

    /**
     * Runs the base cleanup, then drops the two listeners that were assigned in initViews.
     */
    @Override
    public void release() {
        super.release();
        resultClickListener = null;
        exitClickListener = null;
    }
}
