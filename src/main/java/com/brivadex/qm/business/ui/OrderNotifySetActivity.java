/*
 * Shows whether the app is exempt from the system's battery optimization, and offers shortcuts to
 * change that and to open auto-start settings. On Android M and later, requestPower reads the
 * exemption through SetWhileNameUtil. It then writes the had_set or do_set string and leaves the
 * battery row clickable only while the app is not exempt; on older versions the label is blank.
 * The battery row asks for the exemption, and the other row shows BatteryRunUtil's auto-start
 * dialog. onActivityResult reads the exemption again when a launched screen returns.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.util.BatteryRunUtil;
import com.brivadex.qm.util.SetWhileNameUtil;
import com.brivadex.qm.window.dialog.AgreemTipDialog;

public class OrderNotifySetActivity extends BaseActivity {

    @BindView(R.id.rlayout_order_set_battery)
    RelativeLayout rlayoutBattery;
    @BindView(R.id.tv_order_set_battery)
    TextView tvBattery;

    BatteryRunUtil mBatteryRunUtil;

    AgreemTipDialog tipBatteryDialog;
    AgreemTipDialog tipBackGDialog;

    @Override
    public int contentViewId() {
        return R.layout.activity_order_notify_set;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.order_notify_set));

        mBatteryRunUtil = BatteryRunUtil.getInstance(null);
        requestPower();
    }



    @OnClick({ R.id.rlayout_order_set_battery,R.id.rlayout_my_info_gexingqianm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_my_info_gexingqianm:
                //提示
                mBatteryRunUtil.showAutoStartDailog(this);
                break;
            case R.id.rlayout_order_set_battery:
                SetWhileNameUtil.requestIgnoreBatteryOptimizations(mContext);
                break;
        }
    }


    /**
     * 检查是否已在电池优化白名单中 并更新界面
     */
    private void requestPower() {
        // Battery optimization exemption exists from API 23 (M); below that the label is only
        // cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isWhiteList = SetWhileNameUtil.isIgnoringBatteryOptimizations(this);
            if (isWhiteList) {  //在白名单 则禁用
                Log.i("qm", " 已经在白名单中");
                tvBattery.setText(getString(R.string.had_set));
                // Once exempt, the row stops taking clicks, so the request cannot be sent again
                // from here.
                rlayoutBattery.setClickable(false);
            } else {  //不在白名单
                Log.i("qm", " 不在白名单中");
                tvBattery.setText(getString(R.string.do_set));
                rlayoutBattery.setClickable(true);
            }
        } else {
            tvBattery.setText("");
        }
    }


    private void showBatteryDialog(String content) {
        if (tipBatteryDialog == null) {
            // Built once with the content of the first call and then reused; the listener is
            // attached again on each call.
            tipBatteryDialog = new AgreemTipDialog(this, content, getString(R.string.next));
        }
        tipBatteryDialog.setOnAgreementDialogClickListener(new AgreemTipDialog.OnAgreementTipDialogHandler() {
            @Override
            public void onSureClick(AgreemTipDialog dialog) {
                SetWhileNameUtil.requestIgnoreBatteryOptimizations(mContext);
            }
        });
        tipBatteryDialog.show();
    }

    private void showBackAskDialog(String content) {
        if (tipBackGDialog == null) {
            // Same pattern as the battery dialog: built once with the first content, and its
            // confirm opens the whitelist settings.
            tipBackGDialog = new AgreemTipDialog(this, content, getString(R.string.sure));
        }
        tipBackGDialog.setOnAgreementDialogClickListener(new AgreemTipDialog.OnAgreementTipDialogHandler() {
            @Override
            public void onSureClick(AgreemTipDialog dialog) {
                SetWhileNameUtil.gotoWhiteListSetting(mContext);
            }
        });
        tipBackGDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Only the exempt case updates the view; when still not exempt, the label and
            // clickability stay as requestPower left them.
            boolean isWhiteList = SetWhileNameUtil.isIgnoringBatteryOptimizations(this);
            if (isWhiteList) {
                //在白名单
                Log.i("qm", " 已经在白名单中");
                tvBattery.setText(getString(R.string.had_set));
                rlayoutBattery.setClickable(false);
            } else {
                Log.i("qm", " 不在白名单中");
            }
        }
    }
}
