// Stand-in for the NetEase NIM UIKit alert helper (com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper).
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class EasyAlertDialogHelper {

    /** One-button alert; the button runs the listener (given a null view) and closes the dialog. */
    public static AlertDialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                                  CharSequence buttonText, boolean cancelable,
                                                  final View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onClick(null);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
