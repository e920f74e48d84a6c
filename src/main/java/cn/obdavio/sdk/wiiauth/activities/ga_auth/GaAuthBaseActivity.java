/*
 * Shared base for the face-authentication activities: it runs a liveness upload, then an
 * authentication request, and reports the outcome through AuthUtils.broadcastAuthResult before
 * finishing. submitLiveness must succeed before it calls submitAuth. The response sets
 * authSuccess, defaultErrorCode and tipMessage, and showResultPage and the two click listeners
 * then read those fields to choose the broadcast code. networkError is set by either request's
 * failure callback. idInfoData and certTokenResp come from intent extras and are kept across
 * recreation through the saved-instance bundle.
 */
package cn.obdavio.sdk.wiiauth.activities.ga_auth;

import android.Manifest;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.WiiAuthConfig;
import cn.obdavio.sdk.wiiauth.base.BasePageActivity;
import cn.obdavio.sdk.wiiauth.net.WiiAuthApiClient;
import cn.obdavio.sdk.wiiauth.net.bean.resp.LivenessResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.BaseGaAuthResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.GaAuthCheckCertTokenResp;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.GaAuthRequestAuthResp;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.LivenessBean;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.GaAuthDataBean;
import cn.obdavio.sdk.wiiauth.net.callback.ApiCallback;
import cn.obdavio.sdk.wiiauth.page.AuthResultPage;
import cn.obdavio.sdk.wiiauth.page.LvdtFailPage;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.EnvironmentChecker;
import cn.obdavio.sdk.wiiauth.util.Logger;

import com.google.gson.Gson;

import okhttp3.Call;

/**
 * 人脸认证基类
 */
public abstract class GaAuthBaseActivity extends BasePageActivity {

    /**
     * Filled only from the launching extras or restored state; certToken is rederived from
     * certTokenResp each time it is set.
     */
    protected GaAuthDataBean idInfoData;
    protected GaAuthCheckCertTokenResp certTokenResp;

    protected boolean authSuccess = false;
    protected boolean networkError = false;
    protected String certToken = "";

    protected View.OnClickListener exitClickListener;
    protected View.OnClickListener finishClickListener;

    /**
     * Both extras must be present for either to be taken. If one is missing, nothing is set: both
     * fields stay null and certToken stays empty.
     */
    @Override
    protected void onIntentExtras(Bundle extras) {
        /** 拿到入参 **/
        if (extras != null
                && extras.getParcelable("GaAuthCertTokenExtra") != null
                && extras.getParcelable("GaAuthIdInfoExtra") != null) {
            idInfoData = extras.getParcelable("GaAuthIdInfoExtra");
            certTokenResp = extras.getParcelable("GaAuthCertTokenExtra");
            certToken = certTokenResp.getCertToken();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keys here differ from the intent-extra keys and must match onSaveInstanceState.
        // certToken is not saved itself, so it is rebuilt from the restored response.
        certTokenResp = savedInstanceState.getParcelable("saveGaAuthCertTokenData");
        idInfoData = savedInstanceState.getParcelable("saveGaAuthIdInfoData");
        if (certTokenResp != null) {
            certToken = certTokenResp.getCertToken();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("saveGaAuthCertTokenData", certTokenResp);
        outState.putParcelable("saveGaAuthIdInfoData", idInfoData);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        super.initData();
        checkGpsPermission();
    }

    @Override
    public void initViews() {
        super.initViews();
        // After success it broadcasts 10000, or defaultErrorCode when that is nonzero. Otherwise
        // it broadcasts 10004 after a network error, else 10005, and then finishes.
        exitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (authSuccess) {
                    if (defaultErrorCode == 0) {
                        AuthUtils.broadcastAuthResult(certToken, 10000);
                    } else {
                        AuthUtils.broadcastAuthResult(certToken, defaultErrorCode);
                    }
                } else if (networkError) {
                    AuthUtils.broadcastAuthResult(certToken, 10004);
                }
                else {
                    AuthUtils.broadcastAuthResult(certToken, 10005);
                }
                finish();
            }
        };
        // Attached to the result page. Unlike exitClickListener it ignores networkError, so any
        // non-success broadcasts 10005.
        finishClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (authSuccess) {
                    if (defaultErrorCode == 0) {
                        AuthUtils.broadcastAuthResult(certToken, 10000);
                    } else {
                        AuthUtils.broadcastAuthResult(certToken, defaultErrorCode);
                    }
                } else {
                    AuthUtils.broadcastAuthResult(certToken, 10005);
                }
                finish();
            }
        };
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        hideMoreButton();
    }

    /**
     * Returns silently, with no loading indicator and no broadcast, when the environment check
     * fails. The photo is Base64 encoded without line wraps into the bean's portrait, changing the
     * caller's bean. Callback code 10003 broadcasts 10000 and finishes at once. Any other code
     * records the server message and authRes, marks success only for code 0, and shows the result
     * page.
     */
    protected void submitAuth(GaAuthDataBean bean, byte[] photo, final String certToken) {

        if (!EnvironmentChecker.checkSecurity(GaAuthBaseActivity.this)) {
            return;
        }

        bean.setPortrait(Base64.encodeToString(photo,Base64.NO_WRAP));
        showLoading(null);
        WiiAuthApiClient.postGaRequestAuth(this, bean,  certToken,
                new ApiCallback<GaAuthRequestAuthResp>() {
            @Override
            public void onResponse(GaAuthRequestAuthResp requestAuthResp, String resp, int code) {
                dismissLoading();
                if (code == 10003) {
                    AuthUtils.broadcastAuthResult(certToken, 10000);
                    finish();
                } else {
                    // The raw body is parsed a second time as BaseGaAuthResp just to get msg,
                    // which showResultPage passes on in lite mode.
                    tipMessage = new Gson().fromJson(resp, BaseGaAuthResp.class).getMsg();
                    defaultErrorCode = requestAuthResp.getAuthRes();
                    if (code != 0) {
                        showAuthResult(requestAuthResp.getResStr());
                    } else {
                        authSuccess = true;
                        showAuthResult(requestAuthResp.getResStr());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                dismissLoading();
                networkError = true;
                String exception = "网络超时，请检查您的网络是否畅通";
                // The dialog's button uses exitClickListener, which will broadcast 10004 because
                // networkError is now set.
                showConfirmDialog(exception, null, null, exitClickListener, null, false, false);
            }
        });
    }

    /**
     * Only portrait is sent for the liveness check; photoBytes is carried through to submitAuth.
     * On code 0 the loading indicator stays up and submitAuth runs with idInfoData and the token
     * from certTokenResp rather than the certToken argument. Any other code, or a network failure,
     * shows the failure page.
     */
    protected void submitLiveness(final byte[] photoBytes, byte[] portrait, final String certToken) {
        LivenessBean livenessBean = new LivenessBean();

        LivenessBean.AuthDataBean authDataBean = new LivenessBean.AuthDataBean();
        authDataBean.setPortrait(Base64.encodeToString(portrait, Base64.NO_WRAP));

        LivenessBean.AuthorizInfoBean authorizInfoBean = new LivenessBean.AuthorizInfoBean();
        authorizInfoBean.setCertToken(certToken);

        livenessBean.setAuthData(authDataBean);
        livenessBean.setAuthorizInfo(authorizInfoBean);
        showLoading(getString(R.string.wa_loading_live));
        WiiAuthApiClient.postLiveness(this, livenessBean, new ApiCallback<LivenessResp>() {
            @Override
            public void onResponse(LivenessResp resp, String res, int code) {
                Logger.log("requestActiveLive", res);
                if (code == 0) {
                    submitAuth(idInfoData, photoBytes, certTokenResp.getCertToken());
                } else {
                    dismissLoading();
                    onInitFailed(getString(R.string.wa_lvdt_fail_reason_by_cloud_walk_backend));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                networkError = true;
                dismissLoading();
                onInitFailed("网络异常，请检查您的网络状态");
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onInitFailed(String failReason) {
        // The fail page's button restarts liveness only when ensurePermissions reports camera
        // permission.
        LvdtFailPage page = new LvdtFailPage(this);
        page.setFailTips(failReason);
        page.setBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ensurePermissions(new String[]{Manifest.permission.CAMERA})) {
                    startLiveness();
                }
            }
        });
        showPage(page);
    }

    /**
     * The result-page layout is chosen by the mode in certTokenResp, not by the server's result.
     */
    protected void showAuthResult(String resStr) {
        showResultPage(resStr, certTokenResp.getMode());
    }

    /**
     * In lite mode no page is shown. It broadcasts 10000 or a nonzero defaultErrorCode on success,
     * 10004 after a network error, or else defaultErrorCode with tipMessage, and then finishes.
     * Otherwise code picks the page text: 18 and 66 share the 66 setter, and 31 and 79 share the
     * 79 setter. For example, mode 31 with msg "x" calls setAuth79Result("x"). Other codes set no
     * text before the page is shown.
     */
    protected void showResultPage(String msg, int code) {
        if (WiiAuthConfig.isLiteMode()) {
            if (authSuccess) {
                if (defaultErrorCode == 0) {
                    AuthUtils.broadcastAuthResult(certToken, 10000);
                } else {
                    AuthUtils.broadcastAuthResult(certToken, defaultErrorCode);
                }
            } else if (networkError) {
                AuthUtils.broadcastAuthResult(certToken, 10004);
            } else {
                AuthUtils.broadcastAuthResult(certToken, defaultErrorCode, tipMessage);
            }
            finish();
        } else {
            AuthResultPage resultPage = new AuthResultPage(this);
            switch (code) {
                case 18:
                    resultPage.setAuth66Result(msg);
                    break;
                case 22:
                    resultPage.setAuth22Result(msg);
                    break;
                case 66:
                    resultPage.setAuth66Result(msg);
                    break;
                case 31:
                case 79:
                    resultPage.setAuth79Result(msg);
                    break;
            }
            resultPage.setBtnListener(finishClickListener);
            switchPage(resultPage, true);
        }
    }

    protected void showExitDialog() {
        // A cancelable dialog whose confirm button runs exitClickListener.
        showConfirmDialog(getString(R.string.wa_exit_auth_flow), null, null, exitClickListener, null, true, true);
    }

}
