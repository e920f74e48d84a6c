/*
 * Lists the user's bank cards and routes to adding one or viewing one. initView builds the adapter
 * and bottom sheet, then asks the presenter for the user's pay info and the card list, and the
 * presenter replies through loadUserPayInfo and loadBankListInfo. Tapping a card opens the detail
 * screen with the card as a serializable extra. Adding a card first checks the pay info for a
 * bound phone. A broadcast receiver, registered in initView and unregistered in onDestroy, reloads
 * the list after a card is unbound or a bind succeeds.
 */
package com.brivadex.qm.my.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.iml.OnBankCardItemClickHandler;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.my.bean.BankInfoBean;
import com.brivadex.qm.my.model.entitystr.BankInfoStrBean;
import com.brivadex.qm.my.presenter.LoadBankListPresenter;
import com.brivadex.qm.my.ui.adapter.BankCardListAdapter;
import com.brivadex.qm.my.view.LoadBankListInfoView;
import com.brivadex.qm.window.dialog.GoTipDialog;
import com.brivadex.qm.window.impl.OnGoTipDialogHaldler;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardListActivity extends BaseActivity implements LoadBankListInfoView,
        LoadUserPayInfoView {
    @BindView(R.id.recyclerview_bank_card_list)
    RecyclerView recyclerView;
    @BindView(R.id.rlayout_bank_card_list_more)
    RelativeLayout rlayout;
    @BindView(R.id.tv_bank_card_list_problem)
    TextView tvProblem;
    @BindView(R.id.tv_bank_card_list_cancel)
    TextView tvCancel;

    BankCardListAdapter mAdapter;

    BottomSheetBehavior behavior;

    LoadBankListPresenter mPresenter;

    @OnClick({R.id.img_title_menu, R.id.rlayout_add_bank_card_list,R.id.tv_bank_card_list_problem,R.id.tv_bank_card_list_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_menu:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_bank_card_list_cancel:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.rlayout_add_bank_card_list://添加银行卡
                // If pay info has not arrived yet, or its request failed, mUserPayInfoBean is null
                // and the user goes straight to card binding. Only a loaded record with
                // isBindPhone false leads to the phone-binding prompt instead.
                if (mUserPayInfoBean != null && !mUserPayInfoBean.isBindPhone()) {
                    displayGoTipDialog(new OnGoTipDialogHaldler() {

                        @Override
                        public void OnSureClick() {
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);

                            //绑定手机号， 银行卡， 实名认证
                            intent.putExtra("NeedBindCardAndRealName",true);

                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    startActivity(new Intent(mContext, BindBankCardActivity.class));
                }
                break;
        }
    }

    GoTipDialog dialog;

    UserPayInfoBean mUserPayInfoBean;

    @Override
    public void initView() {
        setTitleName(getString(R.string.bank_card));

        mAdapter = new BankCardListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        behavior = BottomSheetBehavior.from(rlayout);

        mPresenter = new LoadBankListPresenter(BankCardListActivity.this, this);

        //银行卡详情
        mAdapter.setOnBankCardClickListener(new OnBankCardItemClickHandler() {

            @Override
            public void onBankCardClick(BankInfoBean bean, int position) {
                // BankCardDetailActivity reads the card back under the key "BankInfoBean", so the
                // key has to match in both places.
                Intent intent = new Intent(mContext, BankCardDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BankInfoBean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Both requests are sent without waiting on each other, and their replies may arrive in
        // either order. The pay info only affects later add-card clicks, not the list.
        mPresenter.loadUserPayInfo();

        mPresenter.loadBankListInfo();

        // Registered last in initView. onDestroy unregisters it only when mReceiver has been set.
        registerReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void registerReceiver() {
        mReceiver = new UnBindBroadCastReceiver();
        // The first action is the one BankCardDetailActivity broadcasts after a successful unbind.
        IntentFilter filter = new IntentFilter("com.brivadex.unbindBankCard");
        filter.addAction("com.brivadex.Refresh_BindCard_Success");
        registerReceiver(mReceiver, filter);
    }

    UnBindBroadCastReceiver mReceiver;


    @Override
    public int contentViewId() {
        return R.layout.activity_bank_crad_list;
    }

    @Override
    public void loadBankListInfo(BankInfoStrBean bean) {
        // If the request fails, the adapter keeps whatever list it already shows.
        if (bean.isSuccess(BankCardListActivity.this)) {
            List<BankInfoBean> data = bean.getData();
            mAdapter.update(data);
        }
    }

    @Override
    public void loadUserPayInfo(UserPayInfoStrBean bean) {
        if (bean.isSuccess(BankCardListActivity.this)) {
            // Stays null on failure, which makes the add-card click skip the phone check.
            mUserPayInfoBean = bean.getData();
        }
    }

    class UnBindBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Both actions lead to the same full reload from the presenter. The list is fetched
            // again rather than edited in place.
            if ("com.brivadex.unbindBankCard".equals(intent.getAction())) {
                //接收到解绑
                mPresenter.loadBankListInfo();
            } else if ("com.brivadex.Refresh_BindCard_Success".equals(intent.getAction())) {
                mPresenter.loadBankListInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the case where initView never reached registerReceiver. Android throws when
        // unregistering a receiver that was never registered.
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
        }
    }

    public void displayGoTipDialog(OnGoTipDialogHaldler haldler) {
        // One dialog is created lazily and then reused. Each call replaces its handler with the
        // given one before showing it.
        if (dialog == null) {
            dialog = new GoTipDialog(BankCardListActivity.this);
        }
        dialog.setOnTipDialogClick(haldler);
        dialog.show();
    }
}
