/*
 * Shows a verification-code screen that pays a quick-pay order, a recharge, a transfer or a cash
 * withdrawal. initView reads the order number, the flags, the phone number and the amount from the
 * launching Intent, injects the presenter, then fetches or reuses the external IP and starts the
 * resend countdown. A finished code entry and the confirm button both go through surePayOrder,
 * which needs a non-empty code and an order number. The presenter answers through loadExtrantIp,
 * resendPaySmsResult and payOrderQuickResult; on success the last one shows a toast, sends a
 * broadcast, opens the next screen where there is one, and finishes.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.view.LoadExtrantIdView;
import com.brivadex.qm.my.bean.GetCashInBankBean;
import com.brivadex.qm.my.bean.PayOrderQuickStrBean;
import com.brivadex.qm.my.di.component.DaggerRecBindCNumComponent;
import com.brivadex.qm.my.di.module.LoadExtrantIpModule;
import com.brivadex.qm.my.di.module.PayOrderQuickModule;
import com.brivadex.qm.my.di.module.ResendPaySmsModule;
import com.brivadex.qm.my.presenter.BindCardCodePresenter;
import com.brivadex.qm.my.view.PayOrderQuickView;
import com.brivadex.qm.my.view.ResendPaySmsView;
import com.brivadex.qm.widget.CountDownTimerUtils;
import com.brivadex.qm.widget.CustomPasswordInputView;

import javax.inject.Inject;

/**
 * 接收绑定商户支付时的验证码
 */

public class RecBindCNumActivity extends BaseActivity implements LoadExtrantIdView, PayOrderQuickView, ResendPaySmsView, CustomPasswordInputView.OnPasswordCompleteListener {

    @BindView(R.id.tv_rec_phone_code)
    TextView tvReceiveCode;

    @BindView(R.id.tv_bind_card_send_getcode)
    TextView tvGetCode;

    @BindView(R.id.tv_rec_phone_content_tip)
    TextView tvConTip;

    @BindView(R.id.rlayout_receiver_phone_code_fuwufei)
    RelativeLayout rlayoutFuwufei;

    @BindView(R.id.tv_rec_phone_total_amount)
    TextView tvPayAmount;

    @BindView(R.id.tv_rec_phone_number_amount)
    TextView tvFuwuPrice;

    @BindView(R.id.tv_rec_phone_number_feilv)
    TextView tvFeilv;

    @BindView(R.id.inputview_pay_view)
    CustomPasswordInputView passwordInputView;

    @Inject
    BindCardCodePresenter mPresenter;

    /**
     * Phone number shown in the "code sent to" tip; a withdrawal bean's phone replaces it.
     */
    String mReceiverPhoneNumber;

    /**
     * Order number sent with both the resend and the pay requests; while it is empty, neither
     * request is made.
     */
    String BizOrderNo;

    double mPayAmount;

    /**
     * Default IP sent with the payment until it is replaced by the cached value or by the result
     * of loadExtrantIp.
     */
    String extrantIp = "10.0.0.1";
    /**
     * Non-null only when the screen is opened for a withdrawal; it fills the fee row and supplies
     * the order number.
     */
    GetCashInBankBean mGetCashInBankBean;

    /**
     * These flags pick the tip text and where the screen goes after a successful payment.
     */
    boolean mRecharge = false;//是否是充值订单
    boolean mGetCash = false;//是否是提现订单
    boolean mTransfer = false;//是否是转账订单

    /**
     * Kept so that a restart or onDestroy can cancel the running countdown.
     */
    CountDownTimerUtils mDownTimer;

    @Override
    public int contentViewId() {
        return R.layout.activity_rec_phone_num;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.input_verify_code));
        Intent intent = getIntent();
        // Each matching extra overwrites the tip, so the last one wins: with BizOrderNo and
        // Recharge=true the recharge text shows, and a withdrawal bean overrides both.
        if (intent.hasExtra("BizOrderNo")) {
            BizOrderNo = intent.getStringExtra("BizOrderNo");
            tvConTip.setText(getString(R.string.quick_pay_need_verifycode));
        }
        if (intent.hasExtra("Recharge")) {
            mRecharge = intent.getBooleanExtra("Recharge", false);
            if (mRecharge)
                tvConTip.setText(getString(R.string.recharge));
        }
        if (intent.hasExtra("Transfer")) {
            mTransfer = intent.getBooleanExtra("Transfer", false);
            if (mTransfer)
                tvConTip.setText(getString(R.string.money_account));
        }
        // The mere presence of this extra marks a withdrawal, even if the bean is null; a non-null
        // bean's order number replaces any BizOrderNo extra.
        if (intent.hasExtra("GetCashInBankBean")) {
            mGetCashInBankBean = (GetCashInBankBean) intent.getSerializableExtra("GetCashInBankBean");
            mGetCash = true;
            tvConTip.setText(getString(R.string.getcash));
            if (mGetCashInBankBean != null) {
                BizOrderNo = mGetCashInBankBean.getBizOrderNo();
            }
        }
        if (intent.hasExtra("ReceiverPhoneCode")) mReceiverPhoneNumber = intent.getStringExtra("ReceiverPhoneCode");
        // The default of 0 leaves the amount label untouched, because it is only set when the
        // amount is above 0.
        if (intent.hasExtra("PayAmount")) mPayAmount = intent.getDoubleExtra("PayAmount", 0);

        // Injection must run before mPresenter is used just below; until then the field is null.
        DaggerRecBindCNumComponent.builder().loadExtrantIpModule(new LoadExtrantIpModule(this))
                .payOrderQuickModule(new PayOrderQuickModule(this))
                .resendPaySmsModule(new ResendPaySmsModule(this))
                .build().inject(this);

        if (!StringUtil.isEmpty(mReceiverPhoneNumber)) {
            tvReceiveCode.setText(getString(R.string.had_send_to_your_phone) + mReceiverPhoneNumber);
        }
        if (mPayAmount > 0) tvPayAmount.setText(String.valueOf(mPayAmount));
        // The IP is requested only when there is an order and nothing is cached; in every other
        // case the field takes the cached value in place of the default.
        if (!StringUtil.isEmpty(BizOrderNo) && StringUtil.isEmpty(DemoCache.getExtrantIp()))
            mPresenter.loadExtrantIp();
        else {
            extrantIp = DemoCache.getExtrantIp();
        }
        passwordInputView.setOnCompleteListener(this);
        cancelEditTextClickable();
        //刷新本次的金额信息
        refreshAmountInfo();
        // The first code is treated as already sent, so the resend button starts in its countdown.
        startDownTimer();
        showInput(passwordInputView);
    }

    /**
     * 刷新本次的金额信息
     */
    private void refreshAmountInfo() {
        if (mGetCashInBankBean != null) {
            tvFuwuPrice.setText(getString(R.string.money_tag) + String.valueOf(mGetCashInBankBean.getFee()));
            // Rates are divided by 100 for display; for example, 60 shows as "0.6%+1".
            tvFeilv.setText(mGetCashInBankBean.getRates() / 100.00 + "%+1");
            rlayoutFuwufei.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(mGetCashInBankBean.getPhone()))
                tvReceiveCode.setText(getString(R.string.had_send_to_your_phone) + mGetCashInBankBean.getPhone());
        } else {
            rlayoutFuwufei.setVisibility(View.GONE);
        }
    }

    /**
     * 禁止粘贴复制功能
     */
    private void cancelEditTextClickable() {
        // Returning false from onCreateActionMode cancels the selection mode, so no copy or paste
        // menu can open.
        passwordInputView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;

            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;

            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        //不使用全屏输入法编辑界面
        passwordInputView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        //禁止编辑框选中
        passwordInputView.setTextIsSelectable(false);
    }

    @OnClick({R.id.tv_bind_card_send_getcode, R.id.tv_bind_card_send_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_card_send_getcode://重新获取验证码
                // With no order number, a tap does nothing and the countdown is not restarted.
                if (!StringUtil.isEmpty(BizOrderNo)) {
                    mPresenter.resendSms(BizOrderNo);
                }
                break;
            case R.id.tv_bind_card_send_sure://提交支付前的验证码
                surePayOrder(passwordInputView.getText().toString());
                break;
            default:
                break;
        }

    }

    /**
     * An empty code only shows a hint; a missing order number silently skips the request.
     */
    private void surePayOrder(String message) {
        if (StringUtil.isEmpty(message)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_verifity_code));
            return;
        }

        if (!StringUtil.isEmpty(BizOrderNo)) {
            mPresenter.payOrderQuick(BizOrderNo, message, extrantIp);
        }
    }

    @Override
    public void onComplete(String content) {
        // The password view calls this when it is full, which gives the same path as the confirm
        // button.
        surePayOrder(content);
    }

    //重新获取验证码
    @Override
    public void resendPaySmsResult(ResultBean resultBean) {
        // The countdown restarts only when the resend reports success.
        if (resultBean.isSuccess(this)) {
            ToastUtil.showToast(mContext, "验证码发送成功");
            startDownTimer();
        }
    }

    @Override
    public void loadExtrantIp(String ip) {
        // An empty result keeps the current IP and leaves the cache untouched.
        if (!StringUtil.isEmpty(ip)) {
            extrantIp = ip;
            if (!StringUtil.isEmpty(ip)) DemoCache.setExtrantIp(ip);
        }
    }

    @Override
    public void payOrderQuickResult(PayOrderQuickStrBean payOrderQuickBean) {
        if (payOrderQuickBean.isSuccessNoTip(this)) {
            PayOrderQuickStrBean.PayOrderQuickBean resultBean = payOrderQuickBean.getData();
            if (resultBean != null) {
                // An "unpay" status means a wrong code; returning here skips the broadcast and
                // finish, so the user can enter the code again.
                if ("unpay".equals(resultBean.getPayStatus())) {
                    ToastUtil.showToast(mContext, getString(R.string.verify_code_error_please_input_again));
                    return;
                }
                if ("pending".equals(resultBean.getPayStatus())) {
                    ToastUtil.showToast(mContext, getString(R.string.getcash_success_delayed_tip));
                } else {
                    // Any status other than unpay or pending counts as completed; null data skips
                    // every toast but still broadcasts and finishes.
                    if (mGetCash)
                        ToastUtil.showToast(mContext, getString(R.string.getcash_success));
                    else
                        ToastUtil.showToast(mContext, getString(R.string.pay_success));
                }
            }
            //充值和提现需额外处理
            if (mRecharge || mGetCash || mTransfer) {
                // Recharge, withdrawal and transfer share one broadcast; only recharge and
                // withdrawal open the balance screen, while a transfer just closes.
                sendBroadcast(new Intent("com.brivadex.RechargeOrGetcashOrTransferSuccess"));
                if (mRecharge || mGetCash) MyBalanceActivity.start(mContext);
            } else {
                // A plain order payment announces its success and opens the order list.
                sendBroadcast(new Intent("com.brivadex.PayQuickSuccess"));
                startActivity(new Intent(mContext, MyOrderActivity.class));
            }
            finish();
        } else {
            /**
             * 当输入验证码错误后，请求的数据结果会携带 unpay 状态
             */
            if (payOrderQuickBean.getData() != null && "unpay".equals(payOrderQuickBean.getData().getPayStatus())) {
                // On failure three checks run in order: an unpay status gives the retry hint, then
                // a non-empty server message, then the generic contact-support text.
                ToastUtil.showToast(mContext, getString(R.string.verify_code_error_please_input_again));
            } else if (!StringUtil.isEmpty(payOrderQuickBean.getMsg())) {
                ToastUtil.showToast(mContext, payOrderQuickBean.getMsg());
            } else {
                ToastUtil.showToast(mContext, getString(R.string.error_please_contact_customer));
            }

        }
    }

    private void startDownTimer() {
        // Cancelling first keeps only one countdown running on tvGetCode.
        if (mDownTimer != null) mDownTimer.cancel();
        // 60000 ms in 1000 ms steps gives a 60-second countdown that ticks once per second.
        mDownTimer = new CountDownTimerUtils(this, tvGetCode, 60000, 1000);
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the activity is torn down, so it no longer updates
        // tvGetCode.
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
        super.onDestroy();
    }
}
