/*
 * Shows the user's balance and opens the recharge or cash-out screen. The balance is fetched
 * through the presenter on every resume and again whenever the success broadcast arrives. Both
 * paths end in queryBalance, which writes the amount. The receiver is registered in initView and
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package com.brivadex.qm.my.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.bean.QueryBalanceBean;
import com.brivadex.qm.my.model.entitystr.QueryBalanceStrBean;
import com.brivadex.qm.my.presenter.MyBalancePresenter;
import com.brivadex.qm.my.view.QueryBalanceView;

/**
 * 首页->我的---我的余额
 */
public class MyBalanceActivity extends BaseActivity implements QueryBalanceView {
    /**
     * Passed as the "BalanceType" extra so RechargeGetCashActivity knows which mode to open.
     */
    private static final int Type_Recharge = 1;
    private static final int Type_GetCash = 2;
    @BindView(R.id.tv_mybalance_money)
    TextView tvBalance;
    MyBalancePresenter mPresenter;
    RechargeGetCashReceiver mReceiver = new RechargeGetCashReceiver();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyBalanceActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing instance forward and closes the activities
        // above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void initView() {
        mPresenter = new MyBalancePresenter(this);
        registerReceiver();
    }

    private void registerReceiver() {
        // This action string must match the one checked in RechargeGetCashReceiver.onReceive.
        IntentFilter filter = new IntentFilter("com.brivadex.RechargeOrGetcashOrTransferSuccess");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes each time the screen returns to the front, such as after coming back from
        // recharge.
        mPresenter.queryBalance();
    }

    @OnClick({R.id.btn_my_balance_recharge, R.id.btn_my_balance_getcash})
    public void onClick(View view) {
        Intent intent = new Intent(mContext, RechargeGetCashActivity.class);
        switch (view.getId()) {
            case R.id.btn_my_balance_getcash:
                intent.putExtra("BalanceType", Type_GetCash);
                break;
            case R.id.btn_my_balance_recharge:
                // Business members get a toast and return before startActivity, so no screen
                // opens.
                if (DemoCache.isBusinessMenber()) {
                    ToastUtil.showToast(mContext, getString(R.string.business_account_cannot_recharge));
                    return;
                } else {
                    intent.putExtra("BalanceType", Type_Recharge);
                }
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    public void queryBalance(QueryBalanceStrBean bean) {
        // On failure or null data, the shown amount is left as it was.
        if (bean.isSuccess(this)) {
            QueryBalanceBean data = bean.getData();
            if (data != null) {
                tvBalance.setText(String.valueOf(data.getAllAmount()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(mReceiver);
    }

    /**
     * An inner class, so it can reach the enclosing activity's mPresenter.
     */
    class RechargeGetCashReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.brivadex.RechargeOrGetcashOrTransferSuccess".equals(action)) {
                mPresenter.queryBalance();
            }
        }
    }
}
