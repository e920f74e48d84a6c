/*
 * Lets the user choose an enterprise or personal pay type and confirm it in a dialog before it is
 * sent. The next button builds the dialog text from the checked radio button. Confirming reads the
 * radio group again and sends code 2 or 3 through PayTypeSelPresenter; for enterprise it also
 * opens BusinessCerActivity right away. A successful presenter result broadcasts a pay-info change
 * action and closes the screen.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.presenter.PayTypeSelPresenter;
import com.brivadex.qm.my.view.SelectPayTypeView;
import com.brivadex.qm.window.dialog.TipDialog;

public class PayTypeSelActivity extends BaseActivity implements SelectPayTypeView {
    /**
     * Codes passed to selectPayType for the two choices.
     */
    private static final String ENTERPRISE = "2";//企业
    private static final String PERSONAL = "3";// 个人
    @BindView(R.id.radiog_sel_pay_type)
    RadioGroup radioGroup;
    PayTypeSelPresenter mPresenter;
    TipDialog tipDialog;

    @Override
    public int contentViewId() {
        return R.layout.activity_pay_type_sel;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.pay_type));
        setSubTitleName(getString(R.string.help));
        mPresenter = new PayTypeSelPresenter(this);
    }

    @OnClick({R.id.tv_sel_pay_type_next})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sel_pay_type_next) {
            String typeName;
            // Any state other than the enterprise button being checked, including nothing checked,
            // counts as personal.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_sel_pay_type_enter) {
                typeName = getString(R.string.enterpise);
            } else {
                typeName = getString(R.string.person);
            }
            showTipDialog(typeName);
        }
    }

    public void showTipDialog(final String typeName) {
        // A new dialog is built on each click and replaces the previous reference.
        tipDialog = new TipDialog(this, getString(R.string.sure_choose_the_type_and_cannot_change_after, typeName), getString(R.string.sure), getString(R.string.check_again));
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                // Reads the selection again at confirm time rather than using the typeName shown
                // in the message.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_sel_pay_type_enter) {
                    mPresenter.selectPayType(ENTERPRISE);
                    startActivity(new Intent(mContext,BusinessCerActivity.class));
                }else{
                    mPresenter.selectPayType(PERSONAL);
                }
            }
        });
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing()) {
            tipDialog.show();
        }
    }

    @Override
    public void selectPayType(ResultBean mBean) {
        // A failed result keeps the screen open so the user can try again.
        if (mBean.isSuccess(this)) {
            sendBroadcast(new Intent("com.brivadex.PayUserInfoChange"));//发送支付信息改变的广播
            finish();
        }
    }


}
