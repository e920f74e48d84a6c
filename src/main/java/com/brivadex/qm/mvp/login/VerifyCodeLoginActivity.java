/*
 * Reads the phone number and the optional UserTokenBean from the intent, then requests a code
 * right away. The presenter reports back through the view interfaces: sendCodeResult stores the
 * returned code id, and loginSuccessView(LoginInfoBean) leaves only on a successful answer that
 * carries an access token. Phone, trimmed code, code id and token bean all go together to
 * loginByCode. The remaining third-party and WeChat callbacks are required by the interfaces and
 * do nothing here.
 */
package com.brivadex.qm.mvp.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.Main2Activity;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.mvp.login.bean.SendCodeBean;
import com.brivadex.qm.mvp.login.presenter.LoginPresenter;
import com.brivadex.qm.mvp.login.view.LoginResultView;
import com.brivadex.qm.mvp.login.view.LoginWechantView;
import com.brivadex.qm.mvp.login.view.SendCodeView;
import com.brivadex.qm.mvp.login.view.ThirdLoginView;
import com.brivadex.qm.mvp.model.entity.LoginInfoBean;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;
import com.brivadex.qm.widget.CountDownTimerUtils;

/**
 * 短信验证码登录：进入即向 PhoneNumber 发送验证码，输入验证码登录。带 UserTokenBean（未绑定的微信）时登录同时绑定该微信。
 * 登录成功进入主页并以 1022 通知登录页关闭；选择密码登录时以 RESULT_OK 带回 UserName（手机号）。
 */
public class VerifyCodeLoginActivity extends BaseActivity implements LoginResultView, ThirdLoginView, LoginWechantView, SendCodeView {
    /**
     * The caller checks this code to close itself after a successful login. It is kept distinct
     * from RESULT_OK, which here means the user switched to password login.
     */
    public static final int RESULT_LOGIN_SUCCESS = 1022;

    TextView tvPhone;
    EditText etvCode;
    TextView tvSend;
    LoginPresenter mPresenter;
    String mPhoneNumber;
    UserTokenBean mUserTokenBean;
    /** 最近一次发送成功的验证码 id */
    String mCodeId;
    /**
     * At most one timer runs: sendCode cancels the old one before starting a new one, and
     * onDestroy cancels it so it stops touching the view.
     */
    CountDownTimerUtils mDownTimer;

    @Override
    public int contentViewId() {
        return R.layout.activity_verify_code_login;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.verify_code_title));
        mPhoneNumber = getIntent().getStringExtra("PhoneNumber");
        mUserTokenBean = (UserTokenBean) getIntent().getSerializableExtra("UserTokenBean");
        // The activity itself serves as all four view interfaces the presenter calls back on.
        mPresenter = new LoginPresenter(this, this, this, this);

        tvPhone = findViewById(R.id.tv_verify_code_phone);
        etvCode = findViewById(R.id.etv_verify_code);
        tvSend = findViewById(R.id.tv_verify_code_send);
        tvPhone.setText(getString(R.string.verify_code_sent_to, mPhoneNumber));
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.btn_verify_code_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_verify_code_pwd_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("UserName", mPhoneNumber);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        sendCode();
    }

    private void sendCode() {
        // The request is only queued here, so the 60-second countdown restarts at once, whether or
        // not the send later succeeds.
        mPresenter.sendCode(mPhoneNumber);
        if (mDownTimer != null) mDownTimer.cancel();
        mDownTimer = new CountDownTimerUtils(this, tvSend, 60000L, 1000L);
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
        super.onDestroy();
    }

    private void login() {
        String code = etvCode.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast(this, getString(R.string.please_input_verifity_code));
            return;
        }
        hideKeyboard();
        // The code is trimmed only when passed on, so " 1234 " goes out as "1234". mCodeId is
        // still null if no send has succeeded yet.
        mPresenter.loginByCode(mPhoneNumber, code.trim(), mCodeId, mUserTokenBean);
    }

    @Override
    public void sendCodeResult(SendCodeBean bean) {
        // A failed send keeps the previous code id, so a code sent earlier can still be used.
        if (bean.isSuccess(this)) {
            mCodeId = bean.getData();
        }
    }

    @Override
    public void loginSuccessView(LoginInfoBean bean) {
        // A success flag with a missing or empty access token keeps the user on this screen.
        if (bean.isSuccess(this) && bean.getData() != null && !StringUtil.isEmpty(bean.getData().getAccess_token())) {
            Main2Activity.start(this);
            setResult(RESULT_LOGIN_SUCCESS);
            finish();
        }
    }

    @Override
    public void loginSuccessView(UserTokenBean bean) {
    }

    @Override
    public void thirdLoginSuccess(LoginInfoBean bean) {
    }

    @Override
    public void loginWechantResult(LoginInfoBean bean) {
    }

    @Override
    public void loginWechatNewAccountResult(LoginInfoBean bean) {
    }

    @Override
    public void onComplete() {
        hideLoading();
    }
}
