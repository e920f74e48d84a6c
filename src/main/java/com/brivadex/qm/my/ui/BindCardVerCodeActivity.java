/*
 * Screen for the second step of binding a bank card. It shows the phone number that receives the
 * SMS code, lets the user request a new code, and submits the entered code together with the card
 * data. Both beans and the phone number arrive as intent extras in initView. Clicks go to the
 * presenter, which answers through bindCardSendResult and bindCardResult. One countdown timer on
 * the resend link is started on open, restarted after each successful resend and cancelled in
 * onDestroy.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.BindCardSendStrBean;
import com.brivadex.qm.my.model.entity.BindCardSendSubBean;
import com.brivadex.qm.my.model.entity.BindCardSubBean;
import com.brivadex.qm.my.presenter.BindCardVerCodePresnter;
import com.brivadex.qm.my.view.BindBankCardView;
import com.brivadex.qm.my.view.BindCardSendView;
import com.brivadex.qm.widget.CountDownTimerUtils;

public class BindCardVerCodeActivity extends BaseActivity implements BindBankCardView, BindCardSendView {

    @BindView(R.id.tv_bind_card_ver_receiver_number)
    TextView tvSendCode;
    @BindView(R.id.etv_bind_card_ver_code)
    EditText etvCode;
    @BindView(R.id.tv_bind_card_ver_request)
    TextView tvRequestSend;

    BindCardVerCodePresnter mPresenter;

    String mReceiverPhoneNumber; // 接收验证码的手机号

    BindCardSendSubBean mBindCardSendSubBean; // 验证码 发送
    /**
     * Card data from the previous screen; the confirm click writes the typed code into it before
     * submitting. It stays null if the extra is absent, and confirm then does nothing after the
     * empty-code check.
     */
    BindCardSubBean mBindCardSubBean;

    /**
     * At most one timer is live: startDownTimer cancels the old one before replacing it, and
     * onDestroy cancels and clears it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public void initView() {
        setTitleName(getString(R.string.check_phone_number));
        Intent data = getIntent();
        if (data.hasExtra("BindCardDataSubBean")) {
            mBindCardSubBean = (BindCardSubBean) data.getSerializableExtra("BindCardDataSubBean");
        }
        if (data.hasExtra("BindCardSendSubBean")) {
            mBindCardSendSubBean = (BindCardSendSubBean) data.getSerializableExtra("BindCardSendSubBean");
        }
        if (data.hasExtra("ReceiverPhoneCode")) {
            mReceiverPhoneNumber = data.getStringExtra("ReceiverPhoneCode");
        }
        // The presenter receives this activity in both arguments; it must exist before any click
        // reaches onClick.
        mPresenter = new BindCardVerCodePresnter(this, this);
        if (!StringUtil.isEmpty(mReceiverPhoneNumber)) {
            tvSendCode.setText(getString(R.string.receiver_ver_code_) + mReceiverPhoneNumber);
        }
        showInput(etvCode);
        // The countdown runs from the moment the screen opens, before any resend click.
        startDownTimer();
    }

    @OnClick({R.id.tv_bind_card_ver_request, R.id.tv_bind_bankcard_send_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_card_ver_request:
                // Without the send bean, the resend click is silently ignored.
                if (null != mBindCardSendSubBean) {
                    mPresenter.bindCardSendCode(mBindCardSendSubBean);
                }
                break;
            case R.id.tv_bind_bankcard_send_sure:
                String verifyCodeStr = etvCode.getText().toString();
                if (StringUtil.isEmpty(verifyCodeStr)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_verifity_code));
                    return;
                }
                if (null != mBindCardSubBean) {
                    mBindCardSubBean.setVerificationCode(verifyCodeStr);
                    mPresenter.bindBankCard(mBindCardSubBean);
                }
                break;
        }
    }


    @Override
    public int contentViewId() {
        return R.layout.activity_bind_card_ver_code;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating tvRequestSend after the activity is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }



    @Override
    public void bindCardResult(ResultBean resultBean) {
        // On failure nothing happens here, so the user stays on the screen and can retry.
        if (resultBean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.bind_card_success));
            // 发送广播
            sendBroadcast(new Intent("com.brivadex.Refresh_BindCard_Success"));

            // The screen closes only on success, after the refresh broadcast has gone out.
            finish();
        }
    }

    @Override
    public void bindCardSendResult(BindCardSendStrBean sendStrBean) {
        if (sendStrBean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.send_verify_code_success));
            // A successful resend restarts the full 60 s countdown.
            startDownTimer();
        }
    }



    /**
     * 点击发送，60s倒计时
     */
    private void startDownTimer() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        // 60000 ms in total with a 1000 ms interval, about 60 one-second ticks on tvRequestSend.
        mCountDownTimerUtils = new CountDownTimerUtils(this, tvRequestSend, 60000, 1000);
        mCountDownTimerUtils.start();
    }
}
