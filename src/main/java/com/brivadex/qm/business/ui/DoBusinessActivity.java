/*
 * Switches a shop between open and stopped after a confirmation dialog, and opens
 * ChangeBusinessTimeActivity to edit the hours. businessStatus holds which action the button
 * currently offers. showTipDialog picks the prompt from that status, and the dialog's confirm
 * handler swaps both labels and flips the status.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.window.dialog.TipDialog;

public class DoBusinessActivity extends BaseActivity {


    @BindView(R.id.tv_business_home_status)
    TextView tvShopStatus;

    @BindView(R.id.tv_business_home_do)
    TextView tvDoBusiness;

    /**
     * 1 means the button offers stopping and 2 means resuming; starting at 1 makes the first tap
     * ask to stop.
     */
    int businessStatus = 1;
    private static final int Type_Stop_business = 1;
    private static final int Type_Resume_business = 2;

    TipDialog tipDialog;


    @Override
    public void initView() {

    }

    @OnClick({R.id.img_business_home_edit_time, R.id.tv_business_home_do})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_business_home_edit_time:
                Intent intent = new Intent(mContext, ChangeBusinessTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_business_home_do:
                // Passes the current status, so the prompt matches the action the button now
                // offers.
                showTipDialog(businessStatus);
                break;
        }
    }


    private void showTipDialog(int type) {
        // Dismisses a dialog that is already open before showing it again.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (tipDialog == null) {
            tipDialog = new TipDialog(this);
            tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
                @Override
                public void OnSureClick(TipDialog dialog) {
                    tipDialog.hide();
                    // The handler reads businessStatus when confirm is pressed, not the type
                    // passed in. With status 1, confirming sets the stopped texts and status 2,
                    // and the next confirm sets everything back to status 1.
                    if (businessStatus == Type_Stop_business) {

                        tvShopStatus.setText(getString(R.string.the_stop_is_proofing));
                        tvDoBusiness.setText(getString(R.string.resume_business));
                        businessStatus = Type_Resume_business;
                    } else if (businessStatus == Type_Resume_business) {

                        tvShopStatus.setText(getString(R.string.the_shop_is_in_business));
                        tvDoBusiness.setText(getString(R.string.stop_business));
                        businessStatus = Type_Stop_business;
                    }
                }
            });
        }

        // Any type other than 1 or 2 leaves the prompt from the previous call unchanged.
        if (type == Type_Stop_business) {
            tipDialog.setTipContent(getString(R.string.are_you_sure_stop_business));
        } else if (type == Type_Resume_business) {
            tipDialog.setTipContent(getString(R.string.are_you_sure_resume_business));
        }
        tipDialog.show();
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_do_business;
    }
}
