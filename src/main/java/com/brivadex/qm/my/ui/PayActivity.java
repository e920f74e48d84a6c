/*
 * Runs the wallet screen: a grid of five menu entries built from parallel title and icon arrays,
 * plus a balance field and a collection-and-payment link. initView creates a PayPresenter with
 * this activity as all three result views, fills the grid, and then requests user pay info,
 * merchant info and the balance. The callbacks store mUserPayInfoBean and merchantInfBean or
 * update the balance text. Menu clicks and the collection link read those stored beans, so they do
 * nothing or show a toast until the responses arrive. A receiver registered in initView and
 * unregistered in onDestroy re-runs the pay-info or balance query when matching actions are
 * broadcast.
 */
package com.brivadex.qm.my.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.ui.MerPaysQrCodeActivity;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.explore.bean.BusiMerchantInfBean;
import com.brivadex.qm.explore.model.entitystr.BusiMerchantInfStrBean;
import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;
import com.brivadex.qm.my.bean.PayMenuBean;
import com.brivadex.qm.my.bean.QueryBalanceBean;
import com.brivadex.qm.my.model.entitystr.QueryBalanceStrBean;
import com.brivadex.qm.my.presenter.PayPresenter;
import com.brivadex.qm.my.ui.adapter.PayLayoutAdapter;
import com.brivadex.qm.my.view.QueryBalanceView;
import com.brivadex.qm.window.dialog.GoTipDialog;
import com.brivadex.qm.window.impl.OnGoTipDialogHaldler;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包页面
 */
public class PayActivity extends BaseActivity implements AdapterView.OnItemClickListener, LoadUserPayInfoView, LoadBusiMerchantInfoView, QueryBalanceView {
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 0x00000015;
    @BindView(R.id.gradview_pay)
    GridView gridLayout;
    @BindView(R.id.tv_my_balance_count)
    TextView tvBalance;
    /**
     * Menu titles in grid order. Entry i pairs with imgResouce[i], and the title id also picks the
     * branch in onItemClick, so both arrays must keep the same length and order.
     */
    int[] title = {R.string.authen,R.string.recharge, R.string.withdrawal, R.string.bank_card, R.string.account};
    int[] imgResouce = {R.mipmap.nav_pay_wrz, R.mipmap.nav_pay_recharge, R.mipmap.nav_pay_tx, R.mipmap.nav_pay_yhk, R.mipmap.nav_pay_zd};
    /**
     * Backing list for the grid adapter. loadUserPayInfo changes element 0 in place and then
     * notifies the adapter.
     */
    List<PayMenuBean> mList = new ArrayList<>();
    PayLayoutAdapter mAdapter;
    UserPayInfoBean mUserPayInfoBean;//用户支付信息
    BusiMerchantInfBean merchantInfBean;//商家信息
    PayPresenter mPresenter;
    /**
     * Created on first use by displayGoTipDialog and reused afterwards; only its click handler is
     * replaced each time.
     */
    GoTipDialog dialog;
    /**
     * Handles the four actions registered in registerReceiver. The three verification actions
     * reload pay info, which may switch the first menu entry to verified, and the money-movement
     * action reloads the balance.
     */
    class BroadcastFaceOnlineReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.brivadex.faceOnlineVerify".equals(intent.getAction()) || "com.brivadex.SetRealName".equals(intent.getAction()) || "com.brivadex.BindPhone".equals(intent.getAction())){
                mPresenter.loadUserPayInfo();
            }else if("com.brivadex.RechargeOrGetcashOrTransferSuccess".equals(intent.getAction())){
                mPresenter.queryBalance();
            }
        }
    }

    /**
     * A single instance is kept so onDestroy unregisters the same object that registerReceiver
     * added.
     */
    BroadcastFaceOnlineReceiver mReceiver=new BroadcastFaceOnlineReceiver();


    @Override
    public int contentViewId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        // The activity acts as the pay-info, merchant-info and balance view at once, so every
        // presenter result comes back to the callbacks below.
        mPresenter=new PayPresenter(this,this,this);
        // The grid and mList must exist before the pay-info request is sent, because its callback
        // rewrites mList.get(0) and notifies mAdapter.
        initData();
        mPresenter.loadUserPayInfo();
        mPresenter.loadMerchantInfo();
        mPresenter.queryBalance();
        registerReceiver();

    }

    /**
     * Builds one PayMenuBean per title, taking the icon at the same index, so the five titles give
     * five grid cells. Item clicks are routed to onItemClick.
     */
    private void initData() {
        for (int i = 0; i < title.length; i++) {
            PayMenuBean mPayMenuBean = new PayMenuBean();
            mPayMenuBean.setTitle(title[i]);
            mPayMenuBean.setIcon(imgResouce[i]);
            mList.add(mPayMenuBean);
        }
        mAdapter = new PayLayoutAdapter(this, mList);
        gridLayout.setAdapter(mAdapter);
        gridLayout.setOnItemClickListener(this);
    }

    @OnClick({R.id.layout_my_balance,R.id.tv_my_collection_and_payment})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_my_balance:
                startActivity(new Intent(mContext,MyBalanceActivity.class));
                break;
            case R.id.tv_my_collection_and_payment:
                // Only merchant info with a non-empty id opens the payment QR page. Before
                // loadBusiMerchant succeeds, or when the user has no merchant data, a toast is
                // shown instead.
                if (merchantInfBean!=null&& !StringUtil.isEmpty(merchantInfBean.getId())){
                    Intent intent=new Intent(mContext, MerPaysQrCodeActivity.class);
                    intent.putExtra("MerchantId",merchantInfBean.getId());
                    startActivity(intent);
                }else {
                    ToastUtil.showToast(mContext,getString(R.string.only_business_can_set_getmoney));
                }
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The switch keys on the title resource id. The first cell matches R.string.authen only
        // while it is unverified; once loadUserPayInfo swaps it to R.string.authened, no case
        // matches and the click does nothing.
        PayMenuBean mPayMenuBean= (PayMenuBean) parent.getAdapter().getItem(position);
        switch (mPayMenuBean.getTitle()){
            case R.string.authen:
                // Ignored until pay info has loaded successfully.
                if (mUserPayInfoBean==null){
                    return;
                }
                // Phone binding is checked first, so a user who lacks both a bound phone and
                // real-name verification is sent to BindPhoneActivity before
                // RealNameVerifyActivity.
                if (!mUserPayInfoBean.isBindPhone()){//未绑定手机号
                    displayGoTipDialog(new OnGoTipDialogHaldler() {
                        @Override
                        public void OnSureClick() {
                            Intent intent=new Intent(mContext, BindPhoneActivity.class);
                            intent.putExtra("AimVerifyCode",3);
                            mContext.startActivity(intent);
                        }
                    });
                    return;
                }
                // Both the real-name check and the face check must pass to show the
                // already-verified toast. If either is missing, the dialog offers
                // RealNameVerifyActivity.
                if (mUserPayInfoBean.isCheckRealName()&&mUserPayInfoBean.isFaceVerify()){
                    ToastUtil.showToast(mContext,getString(R.string.had_complete_renz));
                    break;
                }
                //未完成实名或人脸认证
                displayGoTipDialog(new OnGoTipDialogHaldler() {
                    @Override
                    public void OnSureClick() {
                        Intent intent=new Intent(mContext, RealNameVerifyActivity.class);
                        intent.putExtra("AimVerifyCode", 3);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case R.string.recharge://充值
                Intent intent0 = new Intent(mContext, RechargeGetCashActivity.class);
                startActivity(intent0);
                break;
            case R.string.withdrawal://提现
                Intent intent1 = new Intent(mContext, RechargeGetCashActivity.class);
                // Uses the same activity as recharge and tells the two apart by the BalanceType
                // extra; recharge sends no extra.
                intent1.putExtra("BalanceType", RechargeGetCashActivity.Type_GetCash);
                startActivity(intent1);
                break;
            case R.string.bank_card://银行卡
                startActivity(new Intent(mContext, BankCardListActivity.class));
                break;
            case R.string.account://账单记录
                Intent intent2=new Intent(this, MyBillActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void loadUserPayInfo(UserPayInfoStrBean mBean) {
        // A failed response leaves the previously stored pay info untouched.
        if (mBean.isSuccess(this)){
            mUserPayInfoBean=mBean.getData();
            // The first grid entry switches to the verified title and icon only when phone, real
            // name and face are all confirmed. It is never switched back here.
            if (mUserPayInfoBean!=null&&mUserPayInfoBean.isBindPhone()&&mUserPayInfoBean.isCheckRealName()&&mUserPayInfoBean.isFaceVerify()){
                if (mList!=null&&!mList.isEmpty()&&mList.get(0)!=null) {
                    mList.get(0).setTitle(R.string.authened);
                    mList.get(0).setIcon(R.mipmap.nav_pay_rz);
                    mAdapter.notifyDataSetChanged();
                }
            }
            if(mUserPayInfoBean!=null){
                // Copies the member type into DemoCache whenever data is present, even when
                // verification is incomplete.
                DemoCache.setMemberType(mUserPayInfoBean.getMemberType());
            }
        }
    }

    @Override
    public void loadBusiMerchant(BusiMerchantInfStrBean mBean) {
        if (mBean.isSuccess(this)){
            // Null data may be stored here; the collection-link click checks for it.
            merchantInfBean=mBean.getData();
        }
    }

    @Override
    public void queryBalance(QueryBalanceStrBean userExchargeInfo) {
        if (userExchargeInfo.isSuccess(this)){
            QueryBalanceBean mQueryBalanceBean=userExchargeInfo.getData();
            if (mQueryBalanceBean!=null){
                // Shows getAllAmount through String.valueOf, with no formatting.
                tvBalance.setText(String.valueOf(mQueryBalanceBean.getAllAmount()));
            }
        }
    }

    /**
     * Reuses one dialog; the handler passed in decides where its confirm button leads.
     */
    public void displayGoTipDialog(OnGoTipDialogHaldler mOnGoTipDialogHaldler) {
        if (this.dialog == null) {
            this.dialog = new GoTipDialog(this);
        }
        this.dialog.setOnTipDialogClick(mOnGoTipDialogHaldler);
        this.dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver, which is called from initView.
        unregisterReceiver(mReceiver);
    }

    /**
     * Listens for the four actions handled in BroadcastFaceOnlineReceiver. Any action added here
     * also needs a branch in onReceive.
     */
    private void registerReceiver(){
        IntentFilter intentFilter=new IntentFilter("com.brivadex.faceOnlineVerify");
        intentFilter.addAction("com.brivadex.SetRealName");
        intentFilter.addAction("com.brivadex.BindPhone");
        intentFilter.addAction("com.brivadex.RechargeOrGetcashOrTransferSuccess");
        registerReceiver(mReceiver,intentFilter);
    }
}
