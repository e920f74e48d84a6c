/*
 * Keeps a single process-wide LoadingDialog. Showing a dialog first dismisses any current one, and
 * hiding always clears the reference.
 */
package com.brivadex.qm.util;

import android.app.Activity;

import com.brivadex.qm.window.dialog.LoadingDialog;

/**
 * 全局加载框管理：同一时刻只显示一个
 */
public class MSDialogManager {

    /**
     * Created lazily by getIntance and never reset.
     */
    private static MSDialogManager instance;
    /**
     * Holds the dialog's Activity until hideLoading runs.
     */
    private LoadingDialog loadingDialog;

    public static synchronized MSDialogManager getIntance() {
        if (instance == null) {
            instance = new MSDialogManager();
        }
        return instance;
    }

    public void showDialog(Activity activity) {
        // Hiding first guarantees at most one dialog, even when the new activity turns out to be
        // finishing.
        hideLoading();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was already dismissed, so no finished Activity is kept
        // alive.
        loadingDialog = null;
    }
}
