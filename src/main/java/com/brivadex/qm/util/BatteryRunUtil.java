/*
 * Shows dialogs that guide the user to exempt the app from battery optimization and to allow
 * auto-start. In showBatteryTip, the confirm button of the first dialog opens a second dialog on
 * API 23 and later, but only if the app is not already exempt. Confirming that second dialog
 * requests the exemption through SetWhileNameUtil. showAutoStartDailog records that the user was
 * asked and reports the choice to the handler passed to getInstance.
 */
package com.brivadex.qm.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.brivadex.qm.R;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.brivadex.qm.window.dialog.BatteryTipDialog;
import com.brivadex.qm.window.impl.BatteryRunHandler;

public class BatteryRunUtil {
    private static final BatteryRunUtil instance = new BatteryRunUtil();
    /**
     * Static, so each getInstance call replaces the handler for the shared instance; the
     * auto-start dialog callbacks use whichever handler was set last at the time they fire.
     */
    static BatteryRunHandler mHandler;

    private BatteryRunUtil(){
    }//私有构造方法

    public static BatteryRunUtil getInstance(BatteryRunHandler handler) {
        mHandler = handler;
        return instance;
    }

    public void showBatteryTip(Activity context) {
        BatteryTipDialog tipDialog = new BatteryTipDialog(context,true, context.getString(R.string.set_battery_info_tip),context.getString(R.string.to_set));
        tipDialog.setOnTipDialogClick(new BatteryTipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(BatteryTipDialog dialog) {
                // Below API 23 confirming does nothing further, and no second dialog appears when
                // the app is already exempt.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0才用
                    if( SetWhileNameUtil.isIgnoringBatteryOptimizations(context)){

                    }else{
                        showSetBatteryDailog(context);
                    }
                }
            }
        });
        // Back key and outside taps cannot dismiss it, so it closes only through its own buttons.
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    private void showSetBatteryDailog(Activity context){
        BatteryTipDialog setBatteryDialog = new BatteryTipDialog(context, context.getString(R.string.set_battery_tip_title),context.getString(R.string.set_battery_tip_content), context.getString(R.string.sure),context.getString(R.string.cancel),0);
        setBatteryDialog.setOnTipDialogClick(new BatteryTipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(BatteryTipDialog dialog) {
                SetWhileNameUtil.requestIgnoreBatteryOptimizations(context);
            }
        });
        setBatteryDialog.setCancelable(false);
        setBatteryDialog.show();
    }

    public void showAutoStartDailog(Context context){
        BatteryTipDialog setAutoStartDialog = new BatteryTipDialog(context, context.getString(R.string.set_auto_start_title),context.getString(R.string.set_auto_start_title_content), context.getString(R.string.sure),context.getString(R.string.cancel),0);
        setAutoStartDialog.setOnTipDialogClick(new BatteryTipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(BatteryTipDialog dialog) {
                // The asked flag is saved on both confirm and cancel, before the handler is
                // notified, so it is set even when no handler is registered.
                PreferencesNoClear.saveAskBatteryChatInfo(true);
                SetWhileNameUtil.gotoWhiteListSetting(context);
                if(mHandler != null){
                    mHandler.onBackgroudOkClick();
                }
            }
        });
        setAutoStartDialog.setOnTipDialogCancelClick(new BatteryTipDialog.OnTipDialogCancelHandler() {
            @Override
            public void OnCancelClick() {
                PreferencesNoClear.saveAskBatteryChatInfo(true);
                if(mHandler != null){
                    mHandler.onBackgroudCancelClick();
                }
            }
        });
        setAutoStartDialog.setCancelable(false);
        setAutoStartDialog.show();
    }

}
