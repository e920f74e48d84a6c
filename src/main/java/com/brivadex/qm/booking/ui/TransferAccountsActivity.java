/*
 * Lets the user enter an amount and a note for another user, who is taken from the NimUserInfo
 * intent extra, and passes them to PayOrderActivity. initView shows that user's avatar and name,
 * then asks TransferAccountsPresenter for pay info, which arrives through loadUserPayInfo.
 * transferAmount will not continue until both the pay info and the receiver are present. When the
 * info shows the phone or the verification is missing, it sends the user to phone binding or
 * real-name verification instead. A broadcast receiver, live from initView to onDestroy, reloads
 * the pay info when its action arrives.
 */
package com.brivadex.qm.booking.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.presenter.TransferAccountsPresenter;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.my.ui.BindPhoneActivity;
import com.brivadex.qm.my.ui.RealNameVerifyActivity;
import com.brivadex.qm.window.dialog.EditDialog;
import com.brivadex.qm.window.dialog.GoTipDialog;
import com.brivadex.qm.window.impl.OnGoTipDialogHaldler;

public class TransferAccountsActivity extends BaseActivity implements LoadUserPayInfoView {

    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 0X115;

    @BindView(R.id.img_transfer_accounts_icon)
    RoundedImageView imgIcon;//头像
    @BindView(R.id.tv_transfer_accounts_name)
    TextView tvName;//昵称
    @BindView(R.id.etv_transfer_accounts_acoumt)
    EditText etvAmount;//金额输入
    @BindView(R.id.tv_transfer_accounts_explam)
    TextView tvExplam;//说明

    TransferAccountsPresenter mPresenter;

    /**
     * The receiver of the transfer. It stays null when the extra is absent, and then the sure
     * button does nothing.
     */
    NimUserInfo mNimUserInfo;
    /**
     * Set only by a successful loadUserPayInfo callback and replaced on each successful reload.
     */
    UserPayInfoBean mUserPayInfoBean;

    /**
     * Registered in initView and unregistered in onDestroy, so onDestroy relies on initView having
     * run.
     */
    BroadcastTransferReceiver mReceiver = new BroadcastTransferReceiver();


    @Override
    public int contentViewId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.money_account));
        if (getIntent().hasExtra("NimUserInfo")) {
            mNimUserInfo = (NimUserInfo) getIntent().getSerializableExtra("NimUserInfo");
        }
        mPresenter = new TransferAccountsPresenter(this);
        refreshUserInfo();
        registerBindCardReceiver();
        mPresenter.loadUserPayInfo();

    }

    private void refreshUserInfo() {
        if (mNimUserInfo != null) {
            Glide.with(this).load(mNimUserInfo.getAvatar())
                    .placeholder(R.mipmap.nac_default_icon)
                    .error(R.mipmap.nac_default_icon)
                    .into(imgIcon);
            tvName.setText(mNimUserInfo.getName());
        }
    }

    @Override
    public void loadUserPayInfo(UserPayInfoStrBean bean) {
        // A failed response keeps whatever info was loaded before. transferAmount then uses the
        // last flags it received, or returns silently if none ever arrived.
        if (bean.isSuccess(this)) {
            mUserPayInfoBean = bean.getData();
        }
    }

    @OnClick({R.id.btn_transfer_accounts_sure, R.id.tv_transfer_accounts_explam})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_transfer_accounts_sure:
                transferAmount();
                break;
            case R.id.tv_transfer_accounts_explam:
                showTransferAccountDialog();
                break;
        }
    }

    private void transferAmount() {
        // The checks run in a fixed order and stop at the first failure: missing data, business
        // account, unbound phone, missing real-name or face verification, then the amount.
        if (mUserPayInfoBean == null || mNimUserInfo == null) {
            return;
        }
        if (mUserPayInfoBean.isBusinessMenber()) {
            ToastUtil.showToast(mContext, getString(R.string.business_account_cannot_transfer));
            return;
        }
        if (!mUserPayInfoBean.isBindPhone()) {
            displayGoTipDialog(new OnGoTipDialogHaldler() {
                @Override
                public void OnSureClick() {
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    intent.putExtra("AimVerifyCode", 3);
                    mContext.startActivity(intent);
                }
            });
            return;
        }
        if (!mUserPayInfoBean.isCheckRealName() || !mUserPayInfoBean.isFaceVerify()) {
            displayGoTipDialog(new OnGoTipDialogHaldler() {
                @Override
                public void OnSureClick() {
                    Intent intent = new Intent(mContext, RealNameVerifyActivity.class);
                    intent.putExtra("AimVerifyCode", 3);
                    mContext.startActivity(intent);
                }
            });
            return;
        }
        //校验金额
        String amount = etvAmount.getText().toString();
        // A lone dot passes the emptiness check but is not a number, so it is refused here. Other
        // unparsable text, such as "1.2.3", throws in parseDouble and leaves the amount at 0 for
        // the next check. "0.00" also parses to 0, while "12.5" goes through as 12.5.
        if (StringUtil.isEmpty(amount) || ".".equals(amount)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_amount));
            return;
        }
        double feeAMount = 0;
        try {
            feeAMount = Double.parseDouble(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Amounts of zero or less are refused at this point.
        if (feeAMount <= 0) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_amount));
            return;
        }

        // The note is whatever text tvExplam holds: either the text confirmed in the edit dialog
        // or the layout's initial text.
        String remark = tvExplam.getText().toString();
        Intent intent = new Intent(mContext, PayOrderActivity.class);
        intent.putExtra("TransferAccountAMount", feeAMount);
        intent.putExtra("PayStyle", "5");
        intent.putExtra("TransferReceiverId", mNimUserInfo.getAccount());
        intent.putExtra("Remark", remark);
        startActivity(intent);
        // finish closes this screen, so leaving the payment screen does not return here.
        finish();

    }

    GoTipDialog goTipDialog;

    public void displayGoTipDialog(OnGoTipDialogHaldler haldler) {
        // A single dialog is reused. Each call swaps in the new handler, so the sure button always
        // runs the action from the latest call.
        if (goTipDialog == null) {
            goTipDialog = new GoTipDialog(this);
        }
        goTipDialog.setOnTipDialogClick(haldler);
        goTipDialog.show();
    }


    EditDialog dialog;

    private void showTransferAccountDialog() {
        if (dialog == null) {
            dialog = new EditDialog(this);
        }
        // The listener is set again on every open. Confirming closes the dialog and copies its
        // text into tvExplam, which later becomes the transfer remark.
        dialog.setOnEditDialogListener(new EditDialog.OnEditDialogHandler() {
            @Override
            public void onSureClick(EditDialog dialog, String content) {
                dialog.dismiss();
                tvExplam.setText(content);
            }
        });
        dialog.show();
    }


    private void registerBindCardReceiver() {
        IntentFilter bindFilter = new IntentFilter("com.brivadex.faceOnlineVerify");//刷新
        registerReceiver(mReceiver, bindFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    class BroadcastTransferReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads pay info so the verification flags that transferAmount reads are refreshed;
            // any other action is ignored.
            if ("com.brivadex.faceOnlineVerify".equals(action)) {
                mPresenter.loadUserPayInfo();
            }
        }
    }


}
