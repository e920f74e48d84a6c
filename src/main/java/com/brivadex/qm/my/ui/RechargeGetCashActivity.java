/*
 * Runs one screen that either tops up or withdraws the user's balance, with the mode taken from an
 * int extra that initView reads once. On start it sets the labels for that mode, registers a
 * broadcast receiver and asks the presenter for the balance and the payment methods; onResume
 * reloads the user's pay info each time the screen returns. The presenter answers through the view
 * callbacks, which store userPayInfoBean, balanceBean, bankList and curBankCardPayMethodBean in
 * fields that the confirm button reads later. A top-up hands the amount to the payment screen,
 * while a withdrawal passes phone, identity, contract and card checks before getCash is called.
 */
package com.brivadex.qm.my.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.my.bean.GetCashInBankBean;
import com.brivadex.qm.my.bean.PayMethodBean;
import com.brivadex.qm.my.bean.QueryBalanceBean;
import com.brivadex.qm.my.bean.SignContractBean;
import com.brivadex.qm.my.model.entitystr.GetCashInBankStrBean;
import com.brivadex.qm.my.model.entitystr.PayMethodStrBean;
import com.brivadex.qm.my.model.entitystr.QueryBalanceStrBean;
import com.brivadex.qm.my.presenter.RechargeGetCashPresenter;
import com.brivadex.qm.my.view.GetCashInBankView;
import com.brivadex.qm.my.view.LoadPayMethodView;
import com.brivadex.qm.my.view.LoadSignContractView;
import com.brivadex.qm.my.view.QueryBalanceView;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.window.SelectBankCardWindow;
import com.brivadex.qm.window.dialog.AgreemTipDialog;
import com.brivadex.qm.window.dialog.GoTipDialog;
import com.brivadex.qm.window.impl.OnBankCardSelectHandler;
import com.brivadex.qm.window.impl.OnGoTipDialogHaldler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class RechargeGetCashActivity extends BaseActivity implements TextWatcher, LoadUserPayInfoView, QueryBalanceView, LoadSignContractView, LoadPayMethodView, GetCashInBankView {

    /**
     * Mode values carried in the "BalanceType" extra; initData, onClick and
     * showSelectBankCardWindow each branch on them.
     */
    public static final int Type_Recharge = 1;
    public static final int Type_GetCash = 2;

    @BindView(R.id.etv_recharge_money_sum)
    EditText etvMoneySum;
    @BindView(R.id.img_recharge_money_clear)
    ImageView imgClear;
    @BindView(R.id.tv_recharge_bank)
    TextView tvBankName;
    @BindView(R.id.img_recharge_bank_logo)
    ImageView imgBankLogo;
    @BindView(R.id.btn_recharge_sure)
    TextView btnRecharge;
    @BindView(R.id.layout_recharge_getcash_bank)
    LinearLayout layoutBank;
    @BindView(R.id.tv_recharge_type_tip)
    TextView tvType;
    @BindView(R.id.tv_recharge_or_getcash_tip)
    TextView tvRechargeTip;
    @BindView(R.id.tv_getcash_no_enough_money_tip)
    TextView tvNoEnoughTip;
    @BindView(R.id.tv_recharge_limit_tip)
    TextView tvRechargeLimitTip;
    @BindView(R.id.layout_getcash_blance_tip)
    LinearLayout layoutGetCashTip;
    @BindView(R.id.tv_getcash_count)
    TextView tvGetcashCount;
    @BindView(R.id.tv_getcash_getcash_all)
    TextView tvGetcashAll;
    @BindView(R.id.tv_getcash_time_limit)
    TextView tvGetCashLimit;
    /**
     * Stays top-up when the launching intent has no "BalanceType" extra; a value other than the
     * two constants matches no case in initData or in the confirm switch.
     */
    int BalanceType=Type_Recharge;

    /**
     * Created in initView with this activity as all five view callbacks; every request this screen
     * makes goes through it.
     */
    RechargeGetCashPresenter mPresenter;
    /**
     * Filled by loadUserPayInfo, which runs on every resume; both confirm checks return without a
     * message while it is still null.
     */
    UserPayInfoBean userPayInfoBean;
    /**
     * Last balance returned by queryBalance; the "withdraw all" shortcut and the over-balance
     * check are both skipped while it is null.
     */
    QueryBalanceBean balanceBean;
    /**
     * Card the withdrawal goes to: it defaults to the first card of the first payment method that
     * has cards, and it is replaced when the user picks a card in the window.
     */
    PayMethodBean.UserBankCardPayMethodBean curBankCardPayMethodBean;
    List<PayMethodBean.UserBankCardPayMethodBean> bankList;

    SelectBankCardWindow bankCardWindow;
    AgreemTipDialog tipDialog;
    GoTipDialog dialog;

    /**
     * Created with the activity, so it exists when initView registers it and when onDestroy
     * unregisters it.
     */
    RechargeGetCashReceiver mReceiver = new RechargeGetCashReceiver();

    @Override
    public int contentViewId() {
        return R.layout.activity_recharge_get_cash;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();

        if(intent.hasExtra("BalanceType")){
            BalanceType = intent.getIntExtra("BalanceType",Type_Recharge);
        }

        // This listener lets afterTextChanged enlarge the amount font as soon as anything is
        // typed.
        etvMoneySum.addTextChangedListener(this);

        this.mPresenter = new RechargeGetCashPresenter(this, this, this, this, this);

        // Must run after BalanceType is read, because every label and visibility it sets depends
        // on the mode.
        initData();

        registerReceiver();

        mPresenter.queryBalance();
        // The result arrives in loadPayMothod, which picks the default card; the broadcast
        // receiver repeats the same call after a card is bound.
        mPresenter.loadPayMethod("9");
    }

    private void registerReceiver() {
        // One filter covers three actions: the receiver finishes the screen on the first,
        // refreshes pay info after face verification on the second and reloads cards on the third.
        IntentFilter intentFilter = new IntentFilter("com.brivadex.RechargeOrGetcashOrTransferSuccess");
        intentFilter.addAction("com.brivadex.faceOnlineVerify");
        intentFilter.addAction("com.brivadex.Refresh_BindCard_Success");

        registerReceiver(mReceiver,intentFilter);
    }

    private void initData() {
        switch (BalanceType){
            case Type_Recharge:
                setTitleName(getString(R.string.recharge));
                tvType.setText(getString(R.string.recharge_type));
                tvRechargeTip.setText(getString(R.string.recharge_sum));
                layoutGetCashTip.setVisibility(View.GONE);
                btnRecharge.setText(getString(R.string.realy_recharge));
                etvMoneySum.setHint(getString(R.string.please_input_recharge_sum));
                tvGetCashLimit.setVisibility(View.GONE);
                // Top-up hides the bank row; the default card is still loaded but
                // checkSignRecharge never uses it.
                layoutBank.setVisibility(View.GONE);

                break;
            case Type_GetCash:
                setTitleName(getString(R.string.getcash));
                tvType.setText(getString(R.string.receiver_money_bank_card));
                tvRechargeLimitTip.setVisibility(View.GONE);
                tvRechargeTip.setText(getString(R.string.getcash_sum));
                layoutGetCashTip.setVisibility(View.VISIBLE);
                btnRecharge.setText(getString(R.string.recharge_and_receiver_by_2hour));
                etvMoneySum.setHint(getString(R.string.please_input_getcash_sum));
                tvGetCashLimit.setVisibility(View.VISIBLE);

                // Only withdrawal gates the confirm button by the clock, and the check runs only
                // when initData runs, not on resume.
                checkTime();

                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so that, after the user returns from the bind-phone or
        // real-name screens, both confirm checks read fresh flags.
        mPresenter.loadUserPayInfo();
    }

    @OnClick({R.id.tv_recharge_bank, R.id.btn_recharge_sure, R.id.img_recharge_money_clear, R.id.tv_getcash_getcash_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_bank:
            // With no cards loaded the tap opens card binding instead; a successful bind broadcast
            // then reloads the list.
            if(bankList==null || bankList.isEmpty()){
                startActivity(new Intent(mContext, BindBankCardActivity.class));
            }else {
                hideInput();
                showSelectBankCardWindow();
            }

            break;

            case R.id.btn_recharge_sure:
                //充值或提现
                String sMoneySum = etvMoneySum.getText().toString();
                // A lone "." is rejected here because Double.parseDouble would throw on it.
                if (StringUtil.isEmpty(sMoneySum) || ".".equals(sMoneySum)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_amount));
                    return;
                }


                // Text that fails to parse leaves moneySum at 0, which the check below rejects.
                double moneySum = 0;
                try {
                    moneySum = Double.parseDouble(sMoneySum);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Negative input also stops here, with the same toast as empty input.
                if (moneySum <= 0) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_amount));
                    return;
                }

                switch (BalanceType){
                    case Type_Recharge:
                        checkSignRecharge(moneySum);
                        break;
                    case Type_GetCash:
                        // A withdrawal must be more than 1: exactly 1 is rejected, while 1.01
                        // passes.
                        if (moneySum <= 1) {
                            ToastUtil.showToast(mContext, getString(R.string.gecash_money_cannot_lest_than_1));
                            return;
                        }

                        // The parsed amount is not passed on; checkSignGetCash reads and parses
                        // the field again itself.
                        checkSignGetCash();
                        break;
                }
                break;
            case R.id.img_recharge_money_clear:
                etvMoneySum.setText("");
                break;
            case R.id.tv_getcash_getcash_all:
                // Fills the field with the whole balance; nothing happens until queryBalance has
                // returned.
                if (balanceBean != null)
                    etvMoneySum.setText(String.valueOf(balanceBean.getAllAmount()));
                break;
        }
    }

    /**
     * Checks the bound phone first, then real-name status, and opens the payment screen only when
     * both pass. Each failure shows the shared go-to dialog, whose confirm opens the missing step
     * with "AimVerifyCode" 2, while checkSignGetCash passes 4.
     */
    private void checkSignRecharge(double money) {
        if (userPayInfoBean == null) return;

        if (!userPayInfoBean.isBindPhone()) {
            displayGoTipDialog(new OnGoTipDialogHaldler() {
                @Override
                public void OnSureClick() {
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    intent.putExtra("AimVerifyCode", 2);
                    mContext.startActivity(intent);
                }
            });

            return;
        }

        if (!userPayInfoBean.isCheckRealName()) {
            displayGoTipDialog(new OnGoTipDialogHaldler() {
                @Override
                public void OnSureClick() {
                    Intent intent = new Intent(mContext, RealNameVerifyActivity.class);
                    intent.putExtra("AimVerifyCode", 2);
                    mContext.startActivity(intent);
                }
            });

            return;
        }

        // The top-up is not charged here: the amount and PayStyle "8" go to the payment screen,
        // and this screen finishes so that going back skips it.
        Intent payIntent = new Intent(mContext, PayOrderActivity.class);
        payIntent.putExtra("RechargeAMount", money);
        payIntent.putExtra("PayStyle", "8");
        startActivity(payIntent);

        finish();
    }

    /**
     * Withdrawal gate, in order: bound phone, then real name together with face verification, then
     * a signed contract, and finally a selected card and a valid amount within the balance before
     * the presenter is asked to withdraw. Each early return leaves the screen open, so once a step
     * is done the user must tap confirm again.
     */
    private void checkSignGetCash() {
        if (userPayInfoBean == null) return;

        if (!userPayInfoBean.isBindPhone()) {
            displayGoTipDialog(new OnGoTipDialogHaldler() {
                @Override
                public void OnSureClick() {
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    intent.putExtra("AimVerifyCode", 4);
                    mContext.startActivity(intent);
                }
            });

            return;
        }

        // Missing either the real-name check or face verification sends the user to the same
        // verification screen.
        if (!userPayInfoBean.isCheckRealName() || !userPayInfoBean.isFaceVerify()) {
            displayGoTipDialog(new OnGoTipDialogHaldler() {
                @Override
                public void OnSureClick() {
                    Intent intent = new Intent(mContext, RealNameVerifyActivity.class);
                    intent.putExtra("AimVerifyCode", 4);
                    mContext.startActivity(intent);
                }
            });

            return;
        }

        // An unsigned contract opens the agreement dialog, whose confirm asks the presenter for
        // the contract link.
        if (userPayInfoBean != null && !userPayInfoBean.isSignContract()) {
            showTipDialog();

            return;
        }

        if (userPayInfoBean != null && userPayInfoBean.isSignContract() && userPayInfoBean.isFaceVerify()) {
            // With no card selected yet, the tap returns without any message.
            if (curBankCardPayMethodBean == null) {
                return;
            }

            String sMoneySum = etvMoneySum.getText().toString();
            if (StringUtil.isEmpty(sMoneySum) || ".".equals(sMoneySum)) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_getcash_sum));
                return;
            }

            double moneySum = 0;
            try {
                moneySum = Double.parseDouble(sMoneySum);
            }catch (Exception e){
                e.printStackTrace();
            }

            if (moneySum < 0) {
                ToastUtil.showToast(mContext, getString(R.string.please_input_getcash_sum));
                return;
            }

            // Compared with the last fetched balance; if no balance has loaded, the comparison is
            // skipped.
            if (balanceBean != null && moneySum > balanceBean.getAllAmount()) {
                ToastUtil.showToast(mContext, getString(R.string.getcash_sum_more_than_balance));
                return;
            }

            // Withdraws to the current card's id; the presenter's answer comes back through
            // getCashResult.
            mPresenter.getCash(moneySum,curBankCardPayMethodBean.getId());
        }
    }

    /**
     * One GoTipDialog is reused, and each call replaces its handler, so its confirm acts on the
     * latest request.
     */
    public void displayGoTipDialog(OnGoTipDialogHaldler handler) {
        if (dialog == null)
            dialog = new GoTipDialog(this);

        dialog.setOnTipDialogClick(handler);

        dialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The font grows to 40 while the field holds text and goes back to 20 once it is empty,
        // for example after the clear icon is tapped.
        if (s.length() > 0) {
            etvMoneySum.setTextSize(40);
        } else {
            etvMoneySum.setTextSize(20);
        }
    }

    @Override
    public void loadUserPayInfo(UserPayInfoStrBean result) {
        // A failed result keeps the previous userPayInfoBean, so the checks go on using its
        // earlier flags.
        if (result.isSuccess(this)) {
            userPayInfoBean = result.getData();
        }
    }

    @Override
    public void queryBalance(QueryBalanceStrBean result) {
        if (result.isSuccess(this)) {
            balanceBean = result.getData();
            if (balanceBean != null) {
                // The balance is appended to the label string as it is, with no formatting.
                tvGetcashCount.setText(getString(R.string.balance_money_sum) + balanceBean.getAllAmount());
            }
        }
    }

    @Override
    public void signContract(SignContractBean result) {
        if (result.isSuccess(this)) {
            // The returned data is a URL, which opens in the web detail screen under the
            // "WebDetailUrl" key.
            String url = result.getData();
            Bundle bundle = new Bundle();
            bundle.putString("WebDetailUrl", url);

            Intent intent = new Intent(mContext, WebDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent, bundle);
        }
    }

    @Override
    public void getCashResult(GetCashInBankStrBean result) {
        if (result.isSuccess(this)) {
            // Passes the withdrawal record, the card's phone and the amount to the next screen,
            // then finishes so that this screen is not returned to.
            GetCashInBankBean data = result.getData();

            Intent intent = new Intent(mContext, RecBindCNumActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("GetCashInBankBean", data);
            // The phone extra is left out when no card is current.
            if (curBankCardPayMethodBean != null)
                intent.putExtra("ReceiverPhoneCode", curBankCardPayMethodBean.getPhone());
            intent.putExtra("PayAmount", data.getAmount());
            intent.putExtras(bundle);
            startActivity(intent);

            finish();
        }
    }

    // 取第一个有银行卡的支付方式作为默认
    @Override
    public void loadPayMothod(PayMethodStrBean result) {
        // Methods that are null or have no cards are skipped, and a failed load closes the screen.
        // Each successful load resets the selection to the first card, so a card picked earlier is
        // replaced after the bind-card broadcast; if no method has cards, bankList, the current
        // card and the bank row all keep their earlier values.
        if (result.isSuccess(this)) {
            List<PayMethodBean> data = result.getData();
            int size = data == null ? 0 : data.size();
            for (int i = 0; i < size; i++) {
                PayMethodBean methodBean = data.get(i);
                if (methodBean == null) continue;

                if (methodBean.getUserBankcardOutputs()==null || methodBean.getUserBankcardOutputs().isEmpty()) continue;

                bankList = methodBean.getUserBankcardOutputs();
                curBankCardPayMethodBean = bankList.get(0);
                setSelectBankInfo();
                break;
            }
        }else {
            finish();
        }
    }

    private void checkTime() {
        //设置时区为 东8区 北京时间

        SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
        hourFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // The formatter's zone is set to GMT+8 before formatting, so "HH" gives the hour in that zone.
        final String date = hourFormat.format(new Date());

        Log.i("qm","----date="+date);

        if (StringUtil.isEmpty(date)) return;

        int hour = 0;
        try {
            hour = Integer.parseInt(date);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Withdrawals are open from 08:00 through 21:59 in that zone: hour 8 enables the button
        // and hour 22 disables it. A failed parse leaves hour at 0, which also disables it.
        if (hour >= 8 && hour < 22) {
            btnRecharge.setBackgroundResource(R.drawable.bg_radius_little_yellow_5);
            btnRecharge.setClickable(true);
        } else {
            // A grey background and a non-clickable button mark withdrawals as unavailable outside
            // the window.
            btnRecharge.setBackgroundResource(R.drawable.bg_radius_gray_e5);
            btnRecharge.setClickable(false);
        }
    }

    private void setSelectBankInfo() {
        if (curBankCardPayMethodBean != null) {
            String bankCardNumber = curBankCardPayMethodBean.getCardNo();
            String lastNumber = bankCardNumber;

            // Only the last four digits are shown, so "6222000012345678" becomes "5678"; a number
            // of four or fewer characters is shown whole.
            if (!StringUtil.isEmpty(bankCardNumber) && bankCardNumber.length() > 4) {
                lastNumber = bankCardNumber.substring(bankCardNumber.length()-4,bankCardNumber.length());
            }

            // The digits sit inside full-width parentheses, and the logo is hidden rather than
            // loaded.
            tvBankName.setText(curBankCardPayMethodBean.getBankName() + "（" + lastNumber + "）");
            imgBankLogo.setVisibility(View.GONE);
        }
    }

    private void showSelectBankCardWindow() {
        // The window and its listener are built once and reused, while the title and data are
        // refreshed on every show.
        if (bankCardWindow == null) {
            bankCardWindow = new SelectBankCardWindow(this);
            bankCardWindow.setOnSelectBankCardClickListener(new OnBankCardSelectHandler() {
                @Override
                public void onBankCardClick(PayMethodBean.UserBankCardPayMethodBean cardPayMethodBean, int position) {
                    // Picking a card updates the field that checkSignGetCash sends to the
                    // presenter.
                    curBankCardPayMethodBean = cardPayMethodBean;
                    setSelectBankInfo();
                    bankCardWindow.hide();
                }

                @Override
                public void onNewBankCardClick() {
                    // After a new card is bound, the bind-card broadcast reloads the list.
                    startActivity(new Intent(mContext, BindBankCardActivity.class));
                    bankCardWindow.hide();
                }
            });
        }

        if(BalanceType == Type_GetCash)
            bankCardWindow.setTitleName(getString(R.string.select_getcash_type));
        else
            bankCardWindow.setTitleName(getString(R.string.select_recharge_type));

        bankCardWindow.setData(bankList);

        // Shown at the bottom of the root layout, with a vertical offset equal to the navigation
        // bar height.
        bankCardWindow.showLocation(findViewById(R.id.layout_recharge_getcash), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new AgreemTipDialog(this);
        }

        // The listener is set again on every show, replacing the previous one.
        tipDialog.setOnAgreementDialogClickListener(new AgreemTipDialog.OnAgreementTipDialogHandler() {
            @Override
            public void onSureClick(AgreemTipDialog dialog) {
                mPresenter.loadSignContract();
            }
        });

        tipDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration made in initView.
        unregisterReceiver(mReceiver);
    }

    /**
     * A receiver registered this way runs onReceive on the main thread, so it can touch fields and
     * call the presenter directly.
     */
    class RechargeGetCashReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.brivadex.RechargeOrGetcashOrTransferSuccess".equals(intent.getAction())){
                finish();
            }else if("com.brivadex.faceOnlineVerify".equals(intent.getAction())){
//                人脸验证认证后
                if(userPayInfoBean != null && !userPayInfoBean.isSignContract()){
                    showTipDialog();
                }

                // The reload runs after the check above, so that check reads the flags held from
                // before verification.
                mPresenter.loadUserPayInfo();
            }else if("com.brivadex.Refresh_BindCard_Success".equals(intent.getAction())){
                mPresenter.loadPayMethod("9");
            }
        }
    }

}
