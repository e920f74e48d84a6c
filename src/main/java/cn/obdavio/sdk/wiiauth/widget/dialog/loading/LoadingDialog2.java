/*
 * Keeps a single loading dialog in a static field shared by every builder. showDialog closes any
 * earlier dialog, then shows a new one on the given activity with the stored text.
 */
package cn.obdavio.sdk.wiiauth.widget.dialog.loading;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.widget.dialog.LoadingDialog;

/**
 * The loading dialog of the SDK's screens: one at a time, built with with(activity).setText(..).showDialog() and
 * closed by hideDialog().
 */
public class LoadingDialog2 {
    private static Dialog showing;

    private final Activity activity;
    private CharSequence text;

    private LoadingDialog2(Activity activity) {
        this.activity = activity;
    }

    public static LoadingDialog2 with(Activity activity) {
        return new LoadingDialog2(activity);
    }

    public LoadingDialog2 setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public void showDialog() {
        hideDialog();
        // The earlier dialog is already closed before this check, so a finishing activity ends up
        // with no dialog at all.
        if (activity.isFinishing()) {
            return;
        }
        showing = new LoadingDialog(activity);
        showing.setCancelable(false);
        showing.show();
        // The lookup comes after show() because the dialog's content view is only set in onCreate,
        // which show() triggers.
        TextView message = showing.findViewById(R.id.tv_msg);
        if (message != null) {
            message.setText(text);
        }
    }

    public static void hideDialog() {
        if (showing != null && showing.isShowing()) {
            showing.dismiss();
        }
        showing = null;
    }
}
