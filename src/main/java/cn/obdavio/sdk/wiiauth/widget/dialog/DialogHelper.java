package cn.obdavio.sdk.wiiauth.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.obdavio.sdk.wiiauth.widget.dialog.progress.DialogCallback;

/**
 * Shows one progress dialog at a time, made by the DialogCallback given to init.
 */
public class DialogHelper {
    private static Context appContext;
    private static DialogCallback dialogCallback;
    private static Dialog current;

    /**
     * context may be null; the dialog then needs the context given to show.
     */
    public static void init(Context context, DialogCallback callback) {
        appContext = context;
        dialogCallback = callback;
    }

    public static void show(Context context, CharSequence message) {
        dismiss();
        if (dialogCallback == null) {
            return;
        }
        current = dialogCallback.createDialog(context != null ? context : appContext);
        current.show();
        dialogCallback.setMessage(current, message);
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
