/*
 * Collects the ID number, name and validity dates from an input page, then starts the
 * face-authentication activity that matches the mode in the cert-token response. The response
 * arrives as an intent extra under WaUtils.getKeyRequest() and is saved across recreation.
 * onSubmitIdInfo packs it, with a GaAuthDataBean, into the two extras GaAuthBaseActivity reads,
 * then finishes this activity. Exiting broadcasts 10005; a missing response or unlisted mode
 * broadcasts 4102.
 */
package cn.obdavio.sdk.wiiauth.activities.ga_auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.base.BasePage;
import cn.obdavio.sdk.wiiauth.base.BasePageActivity;
import cn.obdavio.sdk.wiiauth.net.bean.IdInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.GaAuthCheckCertTokenResp;
import cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.GaAuthDataBean;
import cn.obdavio.sdk.wiiauth.page.GaInputDataPage;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.Logger;
import cn.obdavio.sdk.wiiauth.util.WaUtils;

public class GaAuthInputDataActivity extends BasePageActivity implements GaInputDataPage.InputDataListener {

    /**
     * Null when the extra was absent; the exit listener and onSubmitIdInfo both check for this.
     */
    private GaAuthCheckCertTokenResp authResp;

    /**
     * Filled in onSubmitIdInfo with the mode and ID info, then handed on as the ID-info extra.
     */
    private final GaAuthDataBean authData = new GaAuthDataBean();

    private View.OnClickListener exitListener;
    private View.OnClickListener confirmListener;

    @Override
    protected void onIntentExtras(Bundle extras) {
        super.onIntentExtras(extras);
        if (extras != null && extras.getParcelable(WaUtils.getKeyRequest()) != null) {
            authResp = extras.getParcelable(WaUtils.getKeyRequest());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        authResp = savedInstanceState.getParcelable("saveGaAuthInputEntity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("saveGaAuthInputEntity", authResp);
        super.onSaveInstanceState(outState);
    }

    private void showInputPage() {
        GaInputDataPage inputPage = new GaInputDataPage(this);
        // Required fields are taken from the response only when one exists.
        if (authResp != null) {
            inputPage.setNeedInfo(authResp.getNeedInfo());
        }
        inputPage.setmListner(this);
        inputPage.setKeyboardHelper(this.getKeyboardHelper());
        switchPage(inputPage, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        getTitleBar().setVisibility(View.GONE);
        // Handles a null response, so exiting still broadcasts 10005, with a null token.
        exitListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthUtils.broadcastAuthResult(authResp == null ? null : authResp.getCertToken(), 10005);
                finish();
            }
        };
        confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthUtils.broadcastAuthResult(authResp.getCertToken(), defaultErrorCode, tipMessage);
                finish();
            }
        };
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showInputPage();
    }

    /**
     * Back first closes an open custom keyboard; only when none is showing does it ask whether to
     * exit.
     */
    @Override
    public void onBackPressed() {
        if (getKeyboardHelper() != null && getKeyboardHelper().isShowing()) {
            getKeyboardHelper().hide();
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        showConfirmDialog(getString(R.string.wa_exit_auth_flow), null, null, exitListener,null, true, true);
    }

    @Override
    public void onPageAttached(BasePage page) {

    }

    /**
     * With no cert-token response it broadcasts 4102 with a null token and stops. Otherwise it
     * routes by mode: 18 and 66 go to GaAuth66Activity, 31 and 79 to GaAuth79BleActivity, and 22
     * to GaAuth22Activity, each finishing this activity. Any other mode broadcasts 4102 with the
     * token. For example, mode 79 opens GaAuth79BleActivity with both extras set.
     */
    @Override
    public void onSubmitIdInfo(String idNum, String fullName, String idStartDate, String idEndDate) {
        IdInfoBean idInfoBean = new IdInfoBean();
        idInfoBean.setIdNum(idNum);
        idInfoBean.setFullName(fullName);
        idInfoBean.setIdStartDate(idStartDate);
        idInfoBean.setIdEndDate(idEndDate);
        if (authResp == null) {
            AuthUtils.broadcastAuthResult(null, 4102);
            finish();
            return;
        }
        authData.setAuthMode(authResp.getMode());
        authData.setIdInfo(idInfoBean);

        Bundle bundle = new Bundle();
        // These keys must match what GaAuthBaseActivity.onIntentExtras reads, and it ignores both
        // unless both are present.
        bundle.putParcelable("GaAuthCertTokenExtra", authResp);
        bundle.putParcelable("GaAuthIdInfoExtra", authData);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        Logger.log("zca","mode:" + authResp.getMode());
        switch (authResp.getMode()) {
            case 18:
            case 66:
                intent.setClass(this, GaAuth66Activity.class);
                startActivity(intent);
                finish();
                break;
            case 31:
                intent.setClass(this, GaAuth79BleActivity.class);
                startActivity(intent);
                finish();
                break;
            case 79:
                intent.setClass(this, GaAuth79BleActivity.class);
                startActivity(intent);
                finish();
                break;
            case 22:
                intent.setClass(this, GaAuth22Activity.class);
                startActivity(intent);
                finish();
                break;
            default:
                AuthUtils.broadcastAuthResult(authResp.getCertToken(), 4102);
                finish();
                break;
        }
    }

}
