/*
 * Drives the verification through shared fields. onNextClick checks the inputs and stores name and
 * ID. For face checks, loadCerTokenResult stores the token, asks the SDK for an application and
 * opens Auth66Activity. The receiver later reads the three stored fields to build the backend
 * request. subGonganFaceResult then moves on to setRealName, and only setRealName's callback
 * broadcasts and closes the screen. The receiver is registered in initView and removed in
 * onDestroy, so results reach it only while the activity exists.
 */
package com.brivadex.qm.my.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigBroadcast;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.LoadCerTokenBean;
import com.brivadex.qm.my.model.entity.GongAnFaceSubBean;
import com.brivadex.qm.my.model.entitystr.LoadCerTokenStrBean;
import com.brivadex.qm.my.presenter.RealNameVerifyPresenter;
import com.brivadex.qm.my.util.BuildCerAuthRequestUtil;
import com.brivadex.qm.my.util.BuildRealNameUtil;
import com.brivadex.qm.my.view.GetCerTokenView;
import com.brivadex.qm.my.view.SetRealNameView;
import com.brivadex.qm.util.IdCartUtil;

import cn.obdavio.sdk.wiiauth.activities.Auth66Activity;
import cn.obdavio.sdk.wiiauth.entities.AuthRequestContent;
import cn.obdavio.sdk.wiiauth.entities.AuthResultContent;
import cn.obdavio.sdk.wiiauth.net.WiiAuthApiClient;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthApplResp;
import cn.obdavio.sdk.wiiauth.net.callback.ApiCallback;
import cn.obdavio.sdk.wiiauth.util.WaUtils;

/**
 * Real-name verification. The user types name and ID number. AimVerifyCode 3 (real name and face)
 * first runs the identity SDK's mode-66 face check with a cert token from the backend and hands its
 * result to the backend; AimVerifyCode 2 sets the real name directly. Success is announced with the
 * com.brivadex.SetRealName broadcast.
 */
public class RealNameVerifyActivity extends BaseActivity implements SetRealNameView, GetCerTokenView {

    /**
     * Compared with >=, so any AimVerifyCode of 3 or higher takes the face path.
     */
    private static final int Verify_Code_Face = 3;
    /** The SDK's mode for liveness plus ID data. */
    private static final int Auth_Mode_Face = 66;
    /** The SDK's result code for a passed check. */
    private static final int Auth_Result_Success = 10000;

    EditText etvName;
    EditText etvIdNum;

    RealNameVerifyPresenter mPresenter;
    /**
     * Defaults to 0 when the intent has no AimVerifyCode, which sends the user straight to
     * setRealName.
     */
    int mVerifyCode;
    /**
     * The inputs of the current attempt; a new tap on next overwrites them, and the receiver sends
     * whatever values are current when the result arrives.
     */
    String userName;
    String idNum;
    /**
     * Set only in loadCerTokenResult, so it is null if a result arrives before a token was loaded.
     */
    String certToken;

    BroadcastReceiver cerAuthReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the authResultContent extra is ignored silently.
            AuthResultContent result = intent.getParcelableExtra("authResultContent");
            if (result == null) {
                return;
            }
            // Only the success code moves on; any other code shows the SDK's message, or a generic
            // failure text when that message is empty.
            if (result.getRetCode() == Auth_Result_Success) {
                GongAnFaceSubBean faceSubBean = new GongAnFaceSubBean();
                faceSubBean.setRealName(userName);
                faceSubBean.setIdCard(idNum);
                faceSubBean.setCertToken(certToken);
                mPresenter.subGongAnCerInfo(faceSubBean);
            } else {
                ToastUtil.showToast(mContext, StringUtil.isEmpty(result.getRetMessage())
                        ? getString(R.string.face_verify_fail) : result.getRetMessage());
            }
        }
    };

    @Override
    public int contentViewId() {
        return R.layout.activity_real_name_verify;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.real_name_verify));
        mVerifyCode = getIntent().getIntExtra("AimVerifyCode", 0);
        etvName = findViewById(R.id.etv_real_name_name);
        etvIdNum = findViewById(R.id.etv_real_name_idnum);
        mPresenter = new RealNameVerifyPresenter(this, this);
        // Registered here and removed in onDestroy, so results reach the receiver only while this
        // activity is alive.
        BuildCerAuthRequestUtil.registerCerAuthReceiver(this, cerAuthReceiver);
        findViewById(R.id.btn_real_name_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick();
            }
        });
    }

    private void onNextClick() {
        // Both inputs are trimmed, so a name of only spaces counts as empty.
        userName = etvName.getText().toString().trim();
        idNum = etvIdNum.getText().toString().trim();
        if (StringUtil.isEmpty(userName)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_real_name));
            return;
        }
        if (!IdCartUtil.isLegalIdCard(idNum)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_right_idnum));
            return;
        }
        // Example: AimVerifyCode 3 loads a cert token first, while 2 or a missing extra (0) calls
        // setRealName at once.
        if (mVerifyCode >= Verify_Code_Face) {
            mPresenter.getCerToken();
        } else {
            mPresenter.setRealName(BuildRealNameUtil.buildRealNameBean(userName, idNum));
        }
    }

    @Override
    public void loadCerTokenResult(LoadCerTokenStrBean result) {
        // A failed answer or a missing data object stops the flow here, with no loading shown and
        // no token stored.
        if (!result.isSuccess(this) || result.getData() == null) {
            return;
        }
        LoadCerTokenBean tokenBean = result.getData();
        // Kept in a field because the receiver needs it later to build the backend request.
        certToken = tokenBean.getCertToken();
        final AuthRequestContent request = BuildCerAuthRequestUtil.buildCerAuthRequest(certToken,
                tokenBean.getCertTokenSignature(), Auth_Mode_Face, userName, idNum);
        // The loading view shown here is hidden in the callback before the code is checked, so it
        // is cleared on both success and failure.
        showLoading();
        WiiAuthApiClient.postIdAuthAppl(this, request, new ApiCallback<IDAuthApplResp>() {
            @Override
            public void onResponse(IDAuthApplResp resp, String json, int code) {
                hideLoading();
                // Any code other than 0 is treated as failure, and the face screen is not opened.
                if (code != 0) {
                    ToastUtil.showToast(mContext, getString(R.string.face_verify_fail));
                    return;
                }
                Intent intent = new Intent(mContext, Auth66Activity.class);
                intent.putExtra(WaUtils.getKeyRequest(), request);
                // The raw JSON of the response is passed on as well as the request, both under the
                // keys the SDK screen reads.
                intent.putExtra("idAuthAppResp", json);
                startActivity(intent);
            }
        });
    }

    @Override
    public void subGonganFaceResult(ResultBean result) {
        // After the backend accepts the face result, the same name and ID are sent again through
        // setRealName; a failure stops here.
        if (result.isSuccess(this)) {
            mPresenter.setRealName(BuildRealNameUtil.buildRealNameBean(userName, idNum));
        }
    }

    @Override
    public void setRealName(ResultBean result) {
        // The broadcast and finish happen only after setRealName succeeds, whichever path led
        // there.
        if (result.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.real_name_verify_success));
            sendBroadcast(new Intent(ConfigBroadcast.BroadcastReceiver_Success_SetRealName));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before super.onDestroy, matching the registration in initView.
        BuildCerAuthRequestUtil.destoryReceiver(this, cerAuthReceiver);
        super.onDestroy();
    }
}
