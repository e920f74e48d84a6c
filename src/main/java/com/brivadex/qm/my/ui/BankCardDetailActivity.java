/*
 * Shows one bank card passed in through the intent and lets the user unbind it. The menu and
 * cancel clicks open and collapse a bottom sheet, and the unbind item opens a confirmation dialog.
 * Its confirm button sends the card id to the presenter. The presenter answers through unbindCard,
 * which on success shows a toast, broadcasts an action the card list screen listens for, and
 * closes this activity.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.BankInfoBean;
import com.brivadex.qm.my.presenter.UnbindBankCardPresenter;
import com.brivadex.qm.my.view.UnbindBankCardView;
import com.brivadex.qm.window.dialog.TipDialog;

/**
 * 银行卡详情
 */
public class BankCardDetailActivity extends BaseActivity implements UnbindBankCardView {
    @BindView(R.id.rlayout_bank_card_detail_more)
    RelativeLayout rlayout;
    @BindView(R.id.tv_bank_card_detail_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card_detail_cardno)
    TextView tvCardNo;

    BottomSheetBehavior behavior;

    /**
     * 解绑银行卡tip dialog
     */
    TipDialog tipDialog;

    UnbindBankCardPresenter mPresenter;

    BankInfoBean mBankInfoBean;

    @OnClick({R.id.img_title_menu,R.id.tv_bank_card_detail_cancel,R.id.tv_bank_card_unbind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_menu://显示底部解绑菜单
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_bank_card_detail_cancel://取消显示底部菜单
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_bank_card_unbind://显示解绑银行卡提示框
                showTipDialog();
                // Collapsing right after the dialog is shown keeps the bottom sheet from staying
                // open behind it.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    @Override
    public void initView() {
        // onClick uses behavior without a null check, so behavior must be set before any click
        // arrives.
        behavior = BottomSheetBehavior.from(rlayout);

        //传递过来的参数
        if (getIntent().hasExtra("BankInfoBean")) {
            mBankInfoBean = (BankInfoBean) getIntent().getSerializableExtra("BankInfoBean");
        }

        mPresenter = new UnbindBankCardPresenter(BankCardDetailActivity.this);

        refreshView();

        initTipDialog();
    }

    private void refreshView() {
        if (mBankInfoBean == null) return;
        tvBankName.setText(mBankInfoBean.getBankName());
        tvCardNo.setText(mBankInfoBean.getCardNo());
    }

    @Override
    public void unbindCard(ResultBean bean) {
        // On failure nothing happens here, and the activity stays open.
        if (bean.isSuccess(BankCardDetailActivity.this)) {
            ToastUtil.showToast(mContext, getString(R.string.unbind_success));
            //发送广播
            Intent intent = new Intent("com.brivadex.unbindBankCard");
            // The action string matches the filter that BankCardListActivity registers, so that
            // screen reloads its card list.
            sendBroadcast(intent);
            finish();
        }
    }

    /**
     * Creates the dialog once. showTipDialog calls methods on tipDialog directly and depends on it
     * being non-null.
     */
    private void initTipDialog() {
        if (null == tipDialog) {
            tipDialog = new TipDialog(BankCardDetailActivity.this,
                    false, getString(R.string.sure_to_unbind_bank_card));
        }
    }

    private void showTipDialog() {
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // The handler is set again on each show, replacing the previous one.
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {

            @Override
            public void OnSureClick(TipDialog dialog) {
                tipDialog.hide();

                //解绑银行卡
                if (null != mBankInfoBean) {
                    // The request carries the card's id, not the bank name or number shown on
                    // screen.
                    mPresenter.unbindBankCard(mBankInfoBean.getId());
                }
            }
        });
        tipDialog.show();
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_bank_card_detail;
    }
}
