package cn.obdavio.sdk.wiiauth.widget.dialog.progress;

import android.app.Dialog;
import android.content.Context;

/**
 * How DialogHelper makes its progress dialog and puts a message on it; getTheme 0 means the dialog's own theme.
 */
public interface DialogCallback {
    Dialog createDialog(Context context);

    void setMessage(Dialog dialog, CharSequence message);

    int getTheme();
}
