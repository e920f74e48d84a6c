/*
 * Verifies or binds the user's phone number by SMS code, or unbinds it when the checkbox is
 * ticked. initView reads two routing extras, injects the presenter through Dagger, prefills the
 * cached phone and installs text watchers that restyle the next button. Clicks call the presenter.
 * Its callbacks either start the 60 s resend countdown or, on a successful bind, pick the next
 * screen from mVerifyCode and needRealName_AddCard, broadcast and finish.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.di.component.DaggerBindPhoneComponent;
import com.brivadex.qm.my.di.module.BindPhoneModule;
import com.brivadex.qm.my.presenter.BindPhonePresenter;
import com.brivadex.qm.my.view.BindPhoneView;
import com.brivadex.qm.widget.CountDownTimerUtils;

import javax.inject.Inject;

/**
 * 绑定手机号或者已绑定手机号校验
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneView {

    @BindView(R.id.etv_bind_phone_number)
    EditText etvPhoneNum;
    @BindView(R.id.etv_bind_phone_code)
    EditText etvCode;
    @BindView(R.id.tv_bind_getcode)
    TextView tvGetCode;
    @BindView(R.id.btn_bind_phone_bind)
    Button btnNext;
    @BindView(R.id.chb_text_unbind_phone)
    CheckBox chbUnbind;

    @Inject
    BindPhonePresenter mPresenter;

    CountDownTimerUtils mCountDownTimerUtils;


    /**
     * Set from the NeedBindCardAndRealName extra. When it is true and mVerifyCode is at most 1, a
     * successful bind opens BindBankCardActivity instead of broadcasting.
     */
    boolean needRealName_AddCard = false; // 绑定/实名认证完自动添加银行卡
    int mVerifyCode; // 跳转页面去向
    /**
     * Threshold for bindPhoneResult: any mVerifyCode above 1 sends the user on to
     * RealNameVerifyActivity with the same code. 0, the default when the extra is absent, and 1 do
     * not.
     */
    private static final int Cur_Verify_Code = 1;

    @Override
    public void initView() {
        setTitleName(getString(R.string.check_phone_number));
        if (getIntent().hasExtra("NeedBindCardAndRealName")) {
            needRealName_AddCard = getIntent().getBooleanExtra("NeedBindCardAndRealName", false);
        }
        if (getIntent().hasExtra("AimVerifyCode")) {
            mVerifyCode = getIntent().getIntExtra("AimVerifyCode", 0);
        }

        // Injection must happen before any click or callback, since onClick uses mPresenter
        // directly.
        DaggerBindPhoneComponent.builder().bindPhoneModule(new BindPhoneModule(this)).build().inject(this);
        // The prefill runs before setAddTextWatch, so it does not trigger setBtnStatus; the button
        // keeps its layout style until the first edit.
        etvPhoneNum.setText(DemoCache.getUserPhone());
        setAddTextWatch();
    }


    @OnClick({R.id.tv_bind_getcode, R.id.btn_bind_phone_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_getcode:
                // 绑定之前发送验证码  type 9
                String phoneStr = etvPhoneNum.getText().toString();
                if (StringUtil.isEmpty(phoneStr)){
                    ToastUtil.showToast(mContext,getString(R.string.please_input_phone_number));
                    return;
                }
                // The number currently in the field is sent, whether or not it matches the cached
                // one.
                mPresenter.sendVerCode("9", phoneStr);
                break;
            case R.id.btn_bind_phone_bind:

                String codeStr = etvCode.getText().toString();
                if (StringUtil.isEmpty(codeStr)) {
                    ToastUtil.showToast(mContext, getString(R.string.input_verify_code));
                    return;
                }

                // Unbinding sends only the code; the phone field is ignored.
                if (chbUnbind.isChecked()) {
                    mPresenter.unBinPhoneNum(codeStr);
                } else {
                    // When a phone is already cached, the field is not read and an empty string is
                    // passed with the code. Only a user without a cached phone must type one.
                    String phoneNumStr = "";
                    if (StringUtil.isEmpty(DemoCache.getUserPhone())) {
                        phoneNumStr = etvPhoneNum.getText().toString();
                        if (StringUtil.isEmpty(phoneNumStr)) {
                            ToastUtil.showToast(mContext, getString(R.string.please_input_phone_number));
                            return;
                        }
                    }
                    mPresenter.binPhoneNum(codeStr, phoneNumStr);
                }

                break;
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_bind_phone;
    }


    /**
     * 绑定手机号接口回调
     */
    @Override
    public void bindPhoneResult(ResultBean resultBean) {
        if (resultBean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.check_phone_number_success));
            // Example: AimVerifyCode 2 gives 1 < 2 and opens RealNameVerifyActivity. 0 or 1 fall
            // through to the card-or-broadcast choice.
            if (Cur_Verify_Code < mVerifyCode) {
                Intent mIntent = new Intent(mContext, RealNameVerifyActivity.class);
                mIntent.putExtra("AimVerifyCode", mVerifyCode);
                startActivity(mIntent);
            } else {
                if (needRealName_AddCard) {
                    startActivity(new Intent(mContext, BindBankCardActivity.class));
                } else {
                    sendBroadcast(new Intent("com.brivadex.BindSuccessAndPay"));
                }
            }
            // 发送广播
            sendBroadcast(new Intent("com.brivadex.BindPhone"));
            // BindPhone is broadcast on every successful result, whichever branch ran above, and
            // then the screen closes. On failure it stays open.
            finish();
        }
    }

    @Override
    public void sendVerCodeResult(ResultBean resultBean) {
        // The countdown starts only after a successful send result; a failed send starts no
        // countdown.
        if (resultBean.isSuccess(this)){
            startDownTimer();
        }
    }

    /**
     * 点击发送，60s倒计时
     */
    private void startDownTimer() {
        // Cancelling the previous timer keeps two countdowns from writing to tvGetCode at once.
        if (mCountDownTimerUtils != null) mCountDownTimerUtils.cancel();
        mCountDownTimerUtils = new CountDownTimerUtils(this, tvGetCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from touching tvGetCode once the activity is destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    private void setAddTextWatch() {
        // Both watchers call setBtnStatus after every change, so the style follows the current
        // contents of both fields.
        etvPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtnStatus();
            }
        });
        etvCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtnStatus();
            }
        });
    }

    /**
     * 设置下一步按钮的状态
     */
    private void setBtnStatus() {
        // Only the look changes: the button stays clickable, and onClick does its own empty
        // checks. Example: with the phone filled and the code empty, the button gets the gray text
        // style.
        if (etvPhoneNum.getText().length() > 0  && etvCode.getText().length() > 0) {
            btnNext.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue);
            btnNext.setTextColor(getResources().getColor(R.color.black_07090d));
        } else {
            btnNext.setBackgroundResource(R.drawable.bg_radius_yellow_bg);
            btnNext.setTextColor(getResources().getColor(R.color.gray_a3));
        }
    }

}
