/*
 * Shows the wallet balance and links to the balance detail and bank card screens. A
 * WalletPresenter fetches the balance and calls back queryBalance, which writes the amount into
 * the text view. The fetch runs in initView, again on every onResume, and whenever a broadcast for
 * the recharge-or-transfer action arrives. The receiver is registered in initView and unregistered
 * in onDestroy, so the balance stays current while the activity exists.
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

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.bean.QueryBalanceBean;
import com.brivadex.qm.my.model.entitystr.QueryBalanceStrBean;
import com.brivadex.qm.my.presenter.WalletPresenter;
import com.brivadex.qm.my.view.QueryBalanceView;

public class WalletActivity extends BaseActivity implements QueryBalanceView {

    @BindView(R.id.tv_wallet_balance_amount)
    TextView tvBalance;

    /**
     * Created in initView; onResume and the receiver both call it, so initView must run before the
     * first resume or broadcast.
     */
    WalletPresenter mPresenter;

    /**
     * One instance is created with the activity so that exactly the registered receiver is
     * unregistered later; unregistering a receiver that was never registered throws.
     */
    BalanceChangeReceiver mReceiver = new BalanceChangeReceiver();

    @Override
    public void initView() {
        setTitleName(getString(R.string.wallet));
        mPresenter = new WalletPresenter(this);
        mPresenter.queryBalance();
        registerReceiver();
    }

    private void registerReceiver() {
        // The action string must match both what senders broadcast and the check in onReceive, or
        // balance refreshes stop arriving.
        IntentFilter intentFilter = new IntentFilter("com.brivadex.RechargeOrGetcashOrTransferSuccess");
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.queryBalance();
    }

    @OnClick({R.id.rlayout_wallet_blance, R.id.rlayout_wallet_bank_card, R.id.rlayout_wallet_security})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_wallet_blance:
                startActivity(new Intent(mContext, MyBalanceActivity.class));
                break;
            case R.id.rlayout_wallet_bank_card:
                startActivity(new Intent(mContext, BankCardListActivity.class));
                break;
            case R.id.rlayout_wallet_security:
                break;
            default:
                break;
        }
    }

    @Override
    public void queryBalance(QueryBalanceStrBean queryBalanceBean) {
        // Only a successful response with non-null data updates the text; otherwise the previously
        // shown balance remains.
        if (queryBalanceBean.isSuccess(this)) {
            QueryBalanceBean balanceBean = queryBalanceBean.getData();
            if (balanceBean != null) {
                // The text is the currency tag string followed by the amount's string form; for
                // example, a tag of "¥" and an amount of 12.5 would show as ¥12.5.
                tvBalance.setText(getString(R.string.money_tag) + balanceBean.getAllAmount());
            }
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_wallet;
    }

    class BalanceChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits delivery to this action, and this check repeats that guard
            // before another balance query is made.
            if ("com.brivadex.RechargeOrGetcashOrTransferSuccess".equals(intent.getAction())) {
                mPresenter.queryBalance();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView; without it the system would keep the receiver,
        // and through it this activity, after destruction.
        unregisterReceiver(mReceiver);
    }
}
