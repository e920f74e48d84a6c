/*
 * Password reset by phone verification code. Tapping send-code asks the presenter to send a code
 * and starts a 60-second countdown on the send label. sendCodeResult stores the returned
 * identifier in UUID. Submitting checks the four fields and passes UUID, the code and the new
 * password to the presenter; resetPwdResult shows a toast and closes on success. One TextWatcher
 * re-checks all fields after each edit to restyle the next button, and resetPwd sends whatever
 * UUID holds, which a successful send-code reply sets.
 */
package com.brivadex.qm.mvp.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.login.bean.SendCodeBean;
import com.brivadex.qm.mvp.login.presenter.ResetPwdPresenter;
import com.brivadex.qm.mvp.login.view.ResetPwdView;
import com.brivadex.qm.mvp.login.view.SendCodeView;
import com.brivadex.qm.widget.CountDownTimerUtils;

public class ResetPwdActivity extends BaseActivity implements TextWatcher, SendCodeView, ResetPwdView {

    @BindView(R.id.etv_reset_pwd_old)
    EditText etvPhone;

    @BindView(R.id.etv_reset_pwd_code)
    EditText etvCode;

    @BindView(R.id.etv_reset_pwd_new)
    EditText etvNew;

    @BindView(R.id.etv_reset_pwd_again)
    EditText etvAgain;

    @BindView(R.id.chb_reset_pwd_display)
    CheckBox chbDisplay;

    @BindView(R.id.tv_reset_pwd_next)
    TextView tvNext;

    @BindView(R.id.tv_reset_pwd_send_code)
    TextView tvGetCodeTime;

    /**
     * Filled only from the PhoneNumber intent extra; when non-empty it pre-fills and locks the
     * phone field.
     */
    String mPhoneNumber;// 手机号

    ResetPwdPresenter mPresenter;
    CountDownTimerUtils mDownTimer;

    /**
     * Identifier from the latest successful send-code reply; null until one arrives.
     */
    String UUID;

    @Override
    public int contentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.set_pwd));
        if (getIntent().hasExtra("PhoneNumber")) {
            mPhoneNumber = getIntent().getStringExtra("PhoneNumber");
        }

        // The activity implements both SendCodeView and ResetPwdView and is handed to the
        // presenter; sendCodeResult and resetPwdResult below are those views' callbacks.
        mPresenter = new ResetPwdPresenter(this, this);

        chbDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Both new-password fields switch together, so the two entries are always shown or
                // hidden alike.
                if (isChecked) {
                    etvNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etvAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etvNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etvAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        // Disabling the field keeps a prefilled number from being edited; without the extra it
        // stays editable.
        if (!StringUtil.isEmpty(mPhoneNumber)) {
            etvPhone.setText(mPhoneNumber);
            etvPhone.setClickable(false);
            etvPhone.setEnabled(false);
        }

        // All four fields share this activity as watcher, so an edit in any of them reruns
        // afterTextChanged over every field.
        etvPhone.addTextChangedListener(this);
        etvCode.addTextChangedListener(this);
        etvNew.addTextChangedListener(this);
        etvAgain.addTextChangedListener(this);
    }

    @OnClick({R.id.img_reset_pwd_clear_new, R.id.img_reset_pwd_clear_again, R.id.tv_reset_pwd_next, R.id.tv_reset_pwd_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // Either clear icon empties both new-password fields, so the pair must be retyped
            // together.
            case R.id.img_reset_pwd_clear_new:
            case R.id.img_reset_pwd_clear_again:
                etvNew.setText("");
                etvAgain.setText("");
                break;
            case R.id.tv_reset_pwd_next:
                submitPwd();
                break;
            case R.id.tv_reset_pwd_send_code:
                String mePingo = etvPhone.getText().toString();
                // An empty phone field stops here with a toast, so neither the request nor the
                // countdown starts.
                if (StringUtil.isEmpty(mePingo)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_phone_number));
                    return;
                }
                //获取验证码
                mPresenter.sendCode("YOUR_APP_ID",mePingo);
                // The countdown starts right after the request is issued, without waiting for
                // sendCodeResult.
                startDownTimer();
                break;
        }
    }

    /**
     * 提交新密码
     */
    private void submitPwd() {
        // Checks run in field order and return at the first failure, so only one toast shows; e.g.
        // an empty code with mismatched passwords reports only the missing code.
        String pingo = etvPhone.getText().toString();
        String code = etvCode.getText().toString();
        String pwNew = etvNew.getText().toString();
        String pwdAgain = etvAgain.getText().toString();

        if (StringUtil.isEmpty(pingo)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_phone_number));
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_verifity_code));
            return;
        }

        if (StringUtil.isEmpty(pwNew)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_new_password));
            return;
        }

        if (StringUtil.isEmpty(pwdAgain)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_the_password_again));
            return;
        }

        // Compared with equals, so any difference in case or spaces counts as a mismatch.
        if (!pwNew.equals(pwdAgain)) {
            ToastUtil.showToast(mContext, getString(R.string.new_pwd_not_equal_pwd_again));
            return;
        }

        // Passes the UUID from the latest successful send-code reply together with the typed code.
        mPresenter.resetPwd("YOUR_APP_ID",UUID, code, pwNew);
    }

    @Override
    public void sendCodeResult(SendCodeBean bean) {
        // A failed reply leaves any earlier UUID in place.
        if(bean.isSuccess()){
            UUID = bean.getData();
        }
    }

    @Override
    public void resetPwdResult(ResultBean bean) {
        // Only success is acted on here, with a toast and finish; a failed reply changes nothing
        // in this method.
        if(bean.isSuccess(this)){
            ToastUtil.showToast(mContext, getString(R.string.change_pwd_success));
            finish();
        }
    }

    /**
     * 获取验证码倒计时
     */
    private void startDownTimer() {
        // Cancelling the old timer first keeps two countdowns from writing to tvGetCodeTime when
        // send is tapped again.
        if (mDownTimer != null) mDownTimer.cancel();
        // 60000 ms in 1000 ms steps gives 60 one-second ticks.
        mDownTimer = new CountDownTimerUtils(this, tvGetCodeTime, 60000L, 1000L);
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it no longer updates the label once the activity is destroyed.
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The button turns active once the code is non-empty and both new passwords have at least
        // 8 characters; e.g. a 4-digit code with passwords of 8 and 7 characters stays inactive.
        if (etvPhone.getText().toString().length() >=0 && etvCode.getText().length() > 0
                && etvNew.getText().toString().length() >= 8 && etvAgain.getText().toString().length() >= 8) {
            tvNext.setClickable(true);
            tvNext.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue_28);
            tvNext.setTextColor(getResources().getColor(R.color.black_07090d));
        } else {
            // Restores the inactive look and clickable state whenever any condition fails again,
            // such as after a clear icon empties the passwords.
            tvNext.setClickable(false);
            tvNext.setBackgroundResource(R.drawable.bg_radius_yellow_bg);
            tvNext.setTextColor(getResources().getColor(R.color.gray_a3));
        }
    }


}
