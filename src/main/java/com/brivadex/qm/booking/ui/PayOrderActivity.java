/*
 * Drives the payment screen for an order, a balance recharge or a transfer: it reads which of
 * these it is from the launching intent, asks the presenter for the order, pay methods, balance,
 * user pay info and optional merchant, and gets each result back through the view callbacks it
 * implements. The user picks a group or bank card in the expandable list, and the pay button sends
 * a method-specific request whose result either opens an external payment flow or the SMS
 * confirmation screen. Each resume re-checks whether the order is already paid, and a countdown
 * timer shows the time left to pay. A broadcast receiver, registered in initView and unregistered
 * in onDestroy, reloads data or closes the screen when binding or payment succeeds elsewhere.
 */
package com.brivadex.qm.booking.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.PayMethodAdapter;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.bean.SubmitOrderParBean;
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.iml.OnCreateNewCardHandler;
import com.brivadex.qm.booking.model.entitystr.SubmitOrderParStrBean;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.presenter.LoadOrderPayPresenter;
import com.brivadex.qm.booking.util.BuildOrderBeanUtil;
import com.brivadex.qm.booking.util.PayIntentMethodUtil;
import com.brivadex.qm.booking.view.LoadOrderPayInfoView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.booking.view.RequestOrderParView;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean;
import com.brivadex.qm.explore.bean.BusiMerchantInfBean;
import com.brivadex.qm.explore.model.entitystr.BusiMerchantInfStrBean;
import com.brivadex.qm.explore.util.CompareTimeUtil;
import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;
import com.brivadex.qm.mvp.login.view.BindThirdAccoumtView;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.my.bean.PayMethodBean;
import com.brivadex.qm.my.bean.QueryBalanceBean;
import com.brivadex.qm.my.model.entitystr.PayMethodStrBean;
import com.brivadex.qm.my.model.entitystr.QueryBalanceStrBean;
import com.brivadex.qm.my.ui.BindBankCardActivity;
import com.brivadex.qm.my.ui.BindPhoneActivity;
import com.brivadex.qm.my.ui.MyBalanceActivity;
import com.brivadex.qm.my.ui.MyOrderActivity;
import com.brivadex.qm.my.ui.RecBindCNumActivity;
import com.brivadex.qm.my.view.LoadPayMethodView;
import com.brivadex.qm.my.view.QueryBalanceView;
import com.brivadex.qm.util.TxtUtil;
import com.brivadex.qm.window.activity.FlashPayActivityWindow;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PayOrderActivity extends BaseActivity implements LoadOrderPayInfoView, LoadPayMethodView, LoadUserPayInfoView,
        RequestOrderParView, BindThirdAccoumtView, LoadUserOrderDetailView, QueryBalanceView, LoadBusiMerchantInfoView{

    /**
     * Request code for the UnionPay flash-pay window, matched in onActivityResult.
     */
    private final static int ResultCode_Pay_Code_Flash = 101;
    @BindView(R.id.tv_pay_order_payment_time)
    TextView tvLatestTime;

    @BindView(R.id.tv_pay_order_style)
    TextView tvOrderStyle;

    @BindView(R.id.tv_pay_order_money)
    TextView tvMoney;

    @BindView(R.id.expandablelistview_pay_method)
    ExpandableListView expandableListView;

    /**
     * Order being paid; comes from the "OrderPayBean" extra and is replaced by each successful
     * loadPayInfo. It stays null for pure recharge or transfer flows that pass no order.
     */
    PayOrderStrBean.PayOrderResultBean payBean;

    QueryBalanceBean balanceBean;

    /**
     * Null until loadUserPayInfo succeeds; the pay button and the add-card handler both refuse to
     * continue and re-request it while it is null.
     */
    UserPayInfoBean mUserPayInfoBean;

    PayMethodAdapter mAdapter;
    LoadOrderPayPresenter mPresenter;
    /**
     * Same list instance handed to the adapter, so setChecked calls on its beans change what the
     * adapter reports as selected.
     */
    List<PayMethodBean> methodList;

    String mUserOrderId;

    String mWechatId;
    BusiMerchantInfBean mBusiMerchantInfBean;

    /**
     * Set only when the matching intent extra is present; they decide which presenter call
     * requestOrderPar uses and which success screen follows.
     */
    boolean mRecharge = false;
    double mRechargeAMount;
    boolean mTransfer = false;
    double mTransferAccountAMount;
    String mTransferReceiverId;
    String mRemark;

    /**
     * When true, balance, quick, Alipay and UnionPay payments go through cousumeApply keyed by
     * mUserOrderId instead of the plain order request.
     */
    boolean mCoupSume;
    String mMerchantId;

    @Override
    public int contentViewId() {
        return R.layout.activity_pay_order;
    }

    Timer mTimer;
    TimerTask mTimerTask;

    BroadcastPayOrderReceiver receiver = new BroadcastPayOrderReceiver();

    TipDialog tipDialog;

    /**
     * Passed to every loadPayMethod call and into the WeChat path; "1" is kept when the intent has
     * no "PayStyle" extra.
     */
    String payStyle = "1";

    @Override
    public void initView() {
        setTitleName(getString(R.string.pay_order));

        Intent intent = getIntent();
        if (intent.hasExtra("PayStyle")) {
            payStyle = intent.getStringExtra("PayStyle");
        }

        if (intent.hasExtra("OrderPayBean")) {
            payBean = (PayOrderStrBean.PayOrderResultBean) intent.getSerializableExtra("OrderPayBean");
        }

        if (intent.hasExtra("UserOrderId")) {
            mUserOrderId = intent.getStringExtra("UserOrderId");
        }

        if (intent.hasExtra("RechargeAMount")) {
            mRecharge = true;
            mRechargeAMount = intent.getDoubleExtra("RechargeAMount", 0);
        }

        if (intent.hasExtra("TransferAccountAMount")) {
            mTransfer = true;
            mTransferAccountAMount = intent.getDoubleExtra("TransferAccountAMount", 0);
        }

        if (intent.hasExtra("TransferReceiverId")) {
            mTransferReceiverId = intent.getStringExtra("TransferReceiverId");
        }
        if (intent.hasExtra("Remark")) {
            mRemark = intent.getStringExtra("Remark");
        }

        if (intent.hasExtra("OrderInfoTitle")) {
            String title = intent.getStringExtra("OrderInfoTitle");
            if (!StringUtil.isEmpty(title)) {
                tvOrderStyle.setText(title);
            }
        }
        if (intent.hasExtra("CoupSume")) {
            mCoupSume = intent.getBooleanExtra("CoupSume", false);
        }
        if (intent.hasExtra("MerchantId")) {
            mMerchantId = intent.getStringExtra("MerchantId");
        }

        // This activity serves as all eight view interfaces, so every presenter result lands in
        // one of the callbacks below.
        mPresenter = new LoadOrderPayPresenter(this, this, this,
                this, this, this, this, this);

        registerBindCardReceiver();

        mAdapter = new PayMethodAdapter(this);
        expandableListView.setAdapter(mAdapter);

        // Without a "UserOrderId" extra the id falls back to the order bean's id, so order detail
        // polling in onResume still works.
        if (StringUtil.isEmpty(mUserOrderId)) {
            if (payBean != null) {
                mUserOrderId = payBean.getOrderId();
            }
        }

        // Recharge header: the amount is shown with two decimals (12.5 becomes "12.50" before
        // replacePrice), the deadline line is hidden and the adapter gets the amount to pay.
        if (mRecharge && mRechargeAMount > 0) {
            tvMoney.setText(getString(R.string.money_tag) + TxtUtil.replacePrice(String.format("%.2f", mRechargeAMount)));
            tvLatestTime.setVisibility(View.GONE);
            tvOrderStyle.setText(getString(R.string.recharge));
            mAdapter.updateNeedPayMoney(mRechargeAMount);
        }

        // Runs after the recharge block, so if both extras were passed the transfer amount and
        // title are what end up shown.
        if (mTransfer && mTransferAccountAMount > 0) {
            tvMoney.setText(getString(R.string.money_tag) + TxtUtil.replacePrice(String.format("%.2f", mTransferAccountAMount)));
            tvLatestTime.setVisibility(View.GONE);
            tvOrderStyle.setText(getString(R.string.money_account));
            mAdapter.updateNeedPayMoney(mTransferAccountAMount);
        }

        setListener();
        initTipDialog();
        // Merchant info is optional; when it loads, loadBusiMerchant asks for the pay methods a
        // second time with the merchant's user id.
        if (!StringUtil.isEmpty(mMerchantId)) {
            mPresenter.loadMerchantInfo(mMerchantId);
        }
        mPresenter.loadUserPayInfo();
        mPresenter.loadOrderPayInfo(mUserOrderId); //加载订单信息
        // First pay-method load has an empty user id; a later merchant-scoped load replaces its
        // list.
        mPresenter.loadPayMethod(payStyle, "");
        mPresenter.queryBalance();
    }

    private void setListener() {
        // Tapping the add-card entry needs user pay info first; a user with a bound phone goes
        // straight to card binding, otherwise the phone-binding dialog opens with this card bean.
        mAdapter.setOnCreateNewCardListener(new OnCreateNewCardHandler() {
            @Override
            public void onCreateNewCardClick(PayMethodBean.UserBankCardPayMethodBean bean) {
                if (mUserPayInfoBean == null) {
                    mPresenter.loadUserPayInfo();
                    return;
                }
                if (mUserPayInfoBean.isBindPhone()) {
                    startActivity(new Intent(mContext, BindBankCardActivity.class));
                } else {
                    showTipDialog(bean);
                }
            }
        });

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Groups without a card list select their pay method by name and return true to
                // consume the click, so they never expand; groups with cards return false and keep
                // the default expand and collapse.
                if (methodList != null && methodList.get(groupPosition) != null &&
                        methodList.get(groupPosition).getUserBankcardOutputs() == null) {  //不带组
                    PayMethodBean bean = methodList.get(groupPosition);
                    if (bean != null) {
                        changeSelectStatus(bean.getPayMethod());
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A child tap selects the card by its id; out-of-range positions and groups
                // without cards fall through and return false.
                if (methodList != null && methodList.get(groupPosition) != null) {
                    List<PayMethodBean.UserBankCardPayMethodBean> childList = methodList.get(groupPosition).getUserBankcardOutputs();
                    if (childList != null && childPosition < childList.size()) {
                        PayMethodBean.UserBankCardPayMethodBean bean = childList.get(childPosition);
                        changeSelectStatus(bean.getId());
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void loadUserPayInfo(UserPayInfoStrBean o) {
        // Failed responses leave any previous value in place.
        if (o.isSuccess(this)) {
            mUserPayInfoBean = o.getData();
        }
    }

    @Override
    public void loadBusiMerchant(BusiMerchantInfStrBean o) {
        if (o.isSuccess()) {
            mBusiMerchantInfBean = o.getData();
            if (mBusiMerchantInfBean != null) {
                // Reloads pay methods for the merchant's user id; loadPayMothod then rebuilds the
                // list and selection from scratch.
                mPresenter.loadPayMethod(payStyle, mBusiMerchantInfBean.getUserId());
            }
        }
    }

    @Override
    public void loadPayMothod(PayMethodStrBean o) {
        if (o.isSuccess(this)) {
            methodList = o.getData();
            if (methodList == null) {
                return;
            }
            // One add-card entry is created per load and appended to every QUICKPAY_VSP group
            // found in this pass.
            PayMethodBean.UserBankCardPayMethodBean addCardBean = new PayMethodBean.UserBankCardPayMethodBean();   //新建新卡支付跳转按钮
            addCardBean.setId(getString(R.string.add_new_card_pay_tab));
            // The list is pushed to the adapter before the loop so getGroupCount matches it and
            // expandGroup can act on real groups.
            mAdapter.update(methodList);
            int count = mAdapter.getGroupCount();
            PayMethodBean bean;
            for (int i = 0; i < count; i++) {
                bean = methodList.get(i);
                if (bean.getPayMethod().equals("QUICKPAY_VSP")) {
                    List<PayMethodBean.UserBankCardPayMethodBean> childList = bean.getUserBankcardOutputs();
                    if (childList == null) {
                        childList = new ArrayList<>();
                        bean.setUserBankcardOutputs(childList);
                    }
                    childList.add(addCardBean);

                    // When quick pay is the first group, its first child is checked; if the user
                    // has no cards that child is the add-card entry just appended.
                    if (i == 0) {     //如果第一条是快捷,默认第一张卡选中
                        childList.get(0).setChecked(true);
                        bean.setChecked(true);
                    }
                }
                // Any other method in first position is checked directly, so exactly the first
                // group starts selected.
                if (!bean.getPayMethod().equals("QUICKPAY_VSP") && i == 0) {
                    bean.setChecked(true);
                }
                // Every group that now has children is expanded, which includes every QUICKPAY_VSP
                // group processed in this loop.
                if (bean.getUserBankcardOutputs() != null && bean.getUserBankcardOutputs().size() > 0) {
                    expandableListView.expandGroup(i);
                }
            }
            // Second update so the adapter redraws with the checked flags set above.
            mAdapter.update(methodList);
        }
    }

    @Override
    public void loadPayInfo(PayOrderStrBean o) {
        if (o.isSuccess(this)) {
            payBean = o.getData();
            refreshOrderInfo();
        }
    }

    @Override
    public void queryBalance(QueryBalanceStrBean o) {
        // The balance goes to the adapter and is also kept for the sufficiency check in
        // requestOrderPar.
        if (o.isSuccess(this)) {
            balanceBean = o.getData();
            mAdapter.updateBalance(balanceBean);
        }
    }

    @Override
    public void requestOrderParResult(SubmitOrderParStrBean o, String payMethod) {
        if (o.isSuccess(this)) {
            SubmitOrderParBean result = o.getData();
            if (result != null) {
                if ("SCAN_ALIPAY_ORG".equals(payMethod)) {
                    PayIntentMethodUtil.payByAlipay(this, result.getWechatappinfo());
                } else if ("WECHATPAY_MINIPROGRAM_ORG".equals(payMethod)) {   //已在发起支付时处理, 这里不做处理
                } else if ("SCAN_UNIONPAY_ORG".equals(payMethod)) {
                    Intent intent = new Intent(mContext, FlashPayActivityWindow.class);
                    intent.putExtra("FlashPayUrl", result.getPayInfo());
                    startActivityForResult(intent, ResultCode_Pay_Code_Flash);
                } else {
                    Intent intent = new Intent(mContext, RecBindCNumActivity.class);
                    intent.putExtra("BizOrderNo", result.getBizOrderNo());
                    // Amount precedence for the confirmation screen: the order payment, else the
                    // recharge amount, else the transfer amount; with none of them positive no
                    // "PayAmount" is sent.
                    if (payBean != null) {
                        intent.putExtra("PayAmount", payBean.getPayment().doubleValue());
                    } else {
                        if (mRechargeAMount > 0) {
                            intent.putExtra("PayAmount", mRechargeAMount);
                        } else if (mTransferAccountAMount > 0) {
                            intent.putExtra("PayAmount", mTransferAccountAMount);
                        }
                    }
                    intent.putExtra("Recharge", mRecharge);
                    intent.putExtra("Transfer", mTransfer);
                    // Quick pay sends the selected card's phone for the SMS code, balance pay
                    // sends the cached user phone.
                    if ("QUICKPAY_VSP".equals(payMethod) && mAdapter != null) {
                        PayMethodBean payMethodBean = mAdapter.getSelectedMethod();
                        if (payMethodBean != null) {
                            PayMethodBean.UserBankCardPayMethodBean cardBean = mAdapter.getBankCardSelected(payMethodBean);
                            if (cardBean != null) {
                                intent.putExtra("ReceiverPhoneCode", cardBean.getPhone());
                            }
                        }
                    } else if ("BALANCE".equals(payMethod)) {
                        intent.putExtra("ReceiverPhoneCode", DemoCache.getUserPhone());
                    }
                    startActivity(intent);
                }
            }
        } else {
            // On a failed request onResume is run again, which re-polls the order detail and may
            // redirect a recharge to the balance screen.
            onResume();
        }
    }

    @Override
    public void loadUserOrderDetail(BusiOrderDetailInfoStrBean o) {
        if (o.isSuccess()) {
            OrderInfoBean infoBean = o.getData();
            if (infoBean != null && infoBean.getChildOrderList() != null && !infoBean.getChildOrderList().isEmpty()) {
                BusiOrderDetailInfoBean detailInfoBean = infoBean.getChildOrderList().get(0);
                if (detailInfoBean != null && detailInfoBean.isPayThisOrderSuccess()) {
                    if (mRecharge) {
                        ToastUtil.showToast(mContext, getString(R.string.recharge_success));
                        // The activity's own receiver also listens for this action and finishes on
                        // it.
                        sendBroadcast(new Intent("com.brivadex.RechargeOrGetcashOrTransferSuccess"));
                        startActivity(new Intent(mContext, MyBalanceActivity.class));
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.pay_success));
                        sendBroadcast(new Intent("com.brivadex.PayQuickSuccess"));
                        Intent intent = new Intent(mContext, MyOrderActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        }
    }

    @OnClick({
            R.id.btn_pay_now
    })
    public void onClick(View v) {
        // Pay requires loaded user pay info and a selected method; without a bound phone the tip
        // dialog is shown with no card, so its sure button never asks for card and real-name
        // binding.
        if (v.getId() == R.id.btn_pay_now) {
            if (mUserPayInfoBean == null) {
                ToastUtil.showToast(mContext, "还需要等等~");
                mPresenter.loadUserPayInfo();
                return;
            }
            PayMethodBean bean = mAdapter.getSelectedMethod();
            if (bean == null) {
                ToastUtil.showToast(mContext, getString(R.string.please_select_pay_method));
                return;
            }

            if (mUserPayInfoBean.isBindPhone()) {  //已绑定手机号
                requestOrderPar(mContext, bean);
            } else {     //未绑定手机号
                showTipDialog(null);
            }
        }
    }

    /**
     * Dispatches by the selected method's name; each branch picks transfer, consume, recharge or
     * order payment from the flags set in initView. An unknown method name does nothing.
     */
    public void requestOrderPar(Context context, PayMethodBean bean) {
        if (bean != null) {
            if ("BALANCE".equals(bean.getPayMethod())) {    //余额支付
                // Balance check runs only when both the order and the balance are loaded; for
                // example a payment of 50 against an all-amount of 30 shows a toast and stops.
                if (payBean != null && balanceBean != null && payBean.getPayment().doubleValue() > balanceBean.getAllAmount()) {
                    ToastUtil.showToast(mContext, getString(R.string.balance_insufficient_please_change_other));
                    return;
                }
                if (mTransfer) {
                    mPresenter.transferAccount(mTransferReceiverId, mTransferAccountAMount, "BALANCE", null, mRemark);
                } else if (mCoupSume) {
                    mPresenter.cousumeApply(BuildOrderBeanUtil.buildOrderSubBean(bean.getPayMethod(), null, null, mUserOrderId), bean.getPayMethod());
                } else {
                    // Plain balance payment reads payBean's order id, so this path expects an
                    // order bean to be present.
                    mPresenter.requestOrderParmeter(BuildOrderBeanUtil.buildBalancePayBean(payBean.getOrderId()), "BALANCE");
                }
            } else if ("QUICKPAY_VSP".equals(bean.getPayMethod())) {   //快捷支付
                // Only the first checked card is used and the method returns right after sending;
                // if no card is checked nothing is sent.
                for (PayMethodBean.UserBankCardPayMethodBean cardBean : bean.getUserBankcardOutputs()) {
                    if (cardBean.isChecked()) {
                        if (mRecharge) {
                            mPresenter.rechargeOrderParmeter(BuildOrderBeanUtil.buildQuickPayBean(null, mRechargeAMount, cardBean.getId()),
                                    bean.getPayMethod());
                        } else if (mTransfer) {
                            mPresenter.transferAccount(mTransferReceiverId, mTransferAccountAMount, "QUICKPAY_VSP",
                                    cardBean.getId(), mRemark);
                        } else if (mCoupSume) {
                            mPresenter.cousumeApply(BuildOrderBeanUtil.buildOrderSubBean(bean.getPayMethod(), null, cardBean.getId(),
                                    mUserOrderId), bean.getPayMethod());
                        } else {
                            mPresenter.requestOrderParmeter(BuildOrderBeanUtil.buildQuickPayBean(payBean.getOrderId(), payBean.getPayment().doubleValue(),
                                    cardBean.getId()), bean.getPayMethod());
                        }
                        return;
                    }
                }

            } else if ("SCAN_ALIPAY_ORG".equals(bean.getPayMethod())) {    //支付宝支付
                if (mCoupSume) {
                    mPresenter.cousumeApply(BuildOrderBeanUtil.buildOrderSubBean(bean.getPayMethod(), null, null, mUserOrderId), bean.getPayMethod());
                } else if (mRecharge) {
                    mPresenter.rechargeOrderParmeter(BuildOrderBeanUtil.buildAlipayBean(mRechargeAMount, null), bean.getPayMethod());
                } else {
                    // Order payment by Alipay or UnionPay is skipped silently when the order bean
                    // or its id is missing.
                    if (payBean != null && !StringUtil.isEmpty(payBean.getOrderId())) {
                        mPresenter.requestOrderParmeter(BuildOrderBeanUtil.buildAlipayBean(payBean.getPayment().doubleValue(),
                                payBean.getOrderId()), bean.getPayMethod());
                    }
                }

            } else if ("WECHATPAY_MINIPROGRAM_ORG".equals(bean.getPayMethod())) {   //微信小程序支付
                // WeChat pay is started locally from a formatted path resource: recharge passes
                // the recharge amount and no order id, order payment passes the payment and order
                // id, and with neither the path is empty.
                String weChatPayPath;

                if (mRecharge) {
                    weChatPayPath = String.format(getString(R.string.wechat_pay_path),
                            "WECHATPAY_MINIPROGRAM_ORG", mRechargeAMount, "",
                            "", payStyle, DemoCache.getToken(), "");
                } else {
                    if (payBean != null && !StringUtil.isEmpty(payBean.getOrderId())) {
                        weChatPayPath = String.format(getString(R.string.wechat_pay_path),
                                "WECHATPAY_MINIPROGRAM_ORG", payBean.getPayment().doubleValue(),
                                "", payBean.getOrderId(), payStyle,DemoCache.getToken(), "");
                    } else {
                        weChatPayPath = "";
                    }
                }

                // The path is handed straight to the WeChat helper; no presenter request is made
                // for this method.
                PayIntentMethodUtil.payByWechat(this, weChatPayPath);
            } else if ("SCAN_UNIONPAY_ORG".equals(bean.getPayMethod())) {
                if (mCoupSume) {
                    mPresenter.cousumeApply(BuildOrderBeanUtil.buildOrderSubBean(bean.getPayMethod(), null, null, mUserOrderId), bean.getPayMethod());
                } else if (mRecharge) {
                    mPresenter.rechargeOrderParmeter(BuildOrderBeanUtil.buildFlashPayBean(mRechargeAMount, null), bean.getPayMethod());
                } else {
                    if (payBean != null && !StringUtil.isEmpty(payBean.getOrderId())) {
                        mPresenter.requestOrderParmeter(BuildOrderBeanUtil.buildFlashPayBean(payBean.getPayment().doubleValue(),
                                payBean.getOrderId()), bean.getPayMethod());
                    }
                }
            }
        }
    }

    /**
     * After the third-party account is bound, its WeChat id is cached when known and payment
     * resumes with the current selection.
     */
    @Override
    public void bindThirdResult(ResultBean o) {
        if (o.isSuccess(this)) {
            if (!StringUtil.isEmpty(mWechatId)) {
                DemoCache.setUserWechatId(mWechatId);
            }
            requestOrderPar(mContext, mAdapter.getSelectedMethod());
        }
    }

    /**
     * True only for a bean with at least one entry in its card list.
     */
    public boolean isPayList(PayMethodBean bean) {
        return bean != null && bean.getUserBankcardOutputs() != null &&
                !bean.getUserBankcardOutputs().isEmpty();
    }

    /**
     * Marks the given id as the single selection: in card groups the matching card and its group
     * are checked and all other cards cleared, and plain groups are checked only when their pay
     * method equals the id.
     */
    private void changeSelectStatus(String id) {
        if (methodList != null && !StringUtil.isEmpty(id)) {
            for (PayMethodBean bean : methodList) {
                if (bean == null) {
                    continue;
                }
                if (bean.getUserBankcardOutputs() != null && !bean.getUserBankcardOutputs().isEmpty()) {
                    // Stays true when no card in this group matched, in which case the whole group
                    // is unchecked; for id "c2" in a group with cards c1 and c2, c1 is cleared, c2
                    // and the group are checked, and every plain group is cleared.
                    boolean sameWithCurrent = true;
                    for (PayMethodBean.UserBankCardPayMethodBean cardBean : bean.getUserBankcardOutputs()) {
                        // Entries with this id keep their checked state untouched.
                        if ("CREATE_NEW_CARD".equals(cardBean.getId())) {
                            continue;
                        }
                        if (id.equals(cardBean.getId())) {
                            sameWithCurrent = false;
                            cardBean.setChecked(true);
                            bean.setChecked(true);
                        } else {
                            cardBean.setChecked(false);
                        }
                    }
                    if (sameWithCurrent) {
                        bean.setChecked(false);
                    }
                } else {
                    if (id.equals(bean.getPayMethod())) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }
            }
            // Beans are changed in place, so only a redraw is needed, not a new list.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the payment with two decimals (8 becomes "8.00" before replacePrice), tells the
     * adapter the amount, then restarts the countdown.
     */
    private void refreshOrderInfo() {
        if (payBean != null) {
            tvMoney.setText(getString(R.string.money_tag) + TxtUtil.replacePrice(String.format("%.2f", payBean.getPayment())));
            mAdapter.updateNeedPayMoney(payBean.getPayment().doubleValue());
        }
        disLastTime();
    }

    /**
     * Cancels any running countdown before starting a new one, so repeated order loads never stack
     * timers. The daemon timer fires at once and then every second.
     */
    private void disLastTime() {
        if (payBean == null) {
            return;
        }
        final String dateTime = payBean.getLatestPayDateTime();
        stopTimer();
        mTimer = new Timer(true);
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the text update is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the mTimer field at run time, so the timer passed in is whichever
                        // one is current when the tick runs.
                        setTimeText(dateTime, mTimer);
                    }
                });
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Treats the remaining value as seconds and shows it as zero-padded minutes and seconds; 125
     * gives "02" and "05".
     */
    private void setTimeText(String lastTime, Timer timer) {
        double timeNum = CompareTimeUtil.getLatestTime(lastTime);
        if (timeNum > 0) {
            int var = (int) (timeNum / 60);
            String minute = var < 10 ? "0" + var : String.valueOf(var);
            var = (int) (timeNum % 60);
            String second = var < 10 ? "0" + var : String.valueOf(var);
            if (tvLatestTime != null) {
                tvLatestTime.setText(getString(R.string.payment_time) + " " + minute + "：" + second);
            }
        } else {
            if (tvLatestTime != null) {
                tvLatestTime.setText(getString(R.string.pay_outtime));
                tvLatestTime.setTextColor(getResources().getColor(R.color.red_del));
            }
            timer.cancel();
        }
    }

    /**
     * Created once during initView; showTipDialog calls it without a null check and relies on this
     * having run.
     */
    private void initTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this, true, getString(R.string.pay_need_to_check_phone_number));
        }
    }

    /**
     * A dialog already showing is dismissed and its handler replaced, so the sure button always
     * uses the card from the latest call.
     */
    private void showTipDialog(PayMethodBean.UserBankCardPayMethodBean bean) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog tipDialog) {
                PayOrderActivity.this.tipDialog.hide();
                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                // Asks the binding screen to also bind a card and real name only when a card other
                // than "CREATE_NEW_CARD" was passed; a null card skips it.
                if (bean != null && !"CREATE_NEW_CARD".equals(bean.getId())) {
                    intent.putExtra("NeedBindCardAndRealName", true);
                }
                startActivity(intent);
            }
        });

        tipDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(mUserOrderId)) {
            mPresenter.loadUserOrderDetail(mUserOrderId);
        }
        PayMethodBean bean = mAdapter.getSelectedMethod();
        // A recharge with Alipay or WeChat selected moves to the balance screen on resume and
        // closes this one.
        if (mRecharge) {
            if (bean != null && ("SCAN_ALIPAY_ORG".equals(bean.getPayMethod()) ||
                    "WECHATPAY_MINIPROGRAM_ORG".equals(bean.getPayMethod()))) {
                MyBalanceActivity.start(mContext);
                finish();
            }
        }
    }

    /**
     * Cancels and drops both timer and task so a later disLastTime starts clean; safe to call when
     * neither exists.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful flash-pay result counts: it broadcasts quick-pay success, opens the
        // order list and finishes; other codes or cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ResultCode_Pay_Code_Flash) {
                sendBroadcast(new Intent("com.brivadex.PayQuickSuccess"));
                Intent intent = new Intent(mContext, MyOrderActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * One receiver covers card binding, phone binding with pay, real-name setup and the two
     * success actions.
     */
    private void registerBindCardReceiver() {
        IntentFilter filter = new IntentFilter("com.brivadex.Refresh_BindCard_Success");
        filter.addAction("com.brivadex.BindSuccessAndPay");
        filter.addAction("com.brivadex.PayQuickSuccess");
        filter.addAction("com.brivadex.RechargeOrGetcashOrTransferSuccess");
        filter.addAction("com.brivadex.SetRealName");
        // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot deliver these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }


    /**
     * Card binding reloads pay methods with the merchant's user id when known; bind-and-pay
     * reloads user info and pays with the current selection; success actions close the screen.
     */
    class BroadcastPayOrderReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.brivadex.Refresh_BindCard_Success".equals(intent.getAction())) {
                if (mBusiMerchantInfBean != null) {
                    mPresenter.loadPayMethod(payStyle, mBusiMerchantInfBean.getUserId());
                } else {
                    mPresenter.loadPayMethod(payStyle, "");
                }
            } else if ("com.brivadex.BindSuccessAndPay".equals(intent.getAction())) {
                mPresenter.loadUserPayInfo();
                // Runs before the reloaded user info arrives, using the method already selected.
                requestOrderPar(mContext, mAdapter.getSelectedMethod());
            } else if ("com.brivadex.SetRealName".equals(intent.getAction())) {
                mPresenter.loadUserPayInfo();
            } else if ("com.brivadex.PayQuickSuccess".equals(intent.getAction())) {
                if (mRecharge) {
                    // A recharge re-broadcasts as a recharge success so balance screens also hear
                    // it.
                    sendBroadcast(new Intent("com.brivadex.RechargeOrGetcashOrTransferSuccess"));
                }
                finish();
            } else if ("com.brivadex.RechargeOrGetcashOrTransferSuccess".equals(intent.getAction())) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        unregisterReceiver(receiver);
    }

}
