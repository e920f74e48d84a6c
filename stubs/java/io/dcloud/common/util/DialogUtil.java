// Stand-in for the DCloud SDK's DialogUtil (io.dcloud.common.util): a confirm dialog. The callback gets the button's
// DialogInterface value: -1 for the first (positive) button, -2 for the second.
package io.dcloud.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import io.dcloud.common.DHInterface.ICallBack;

public class DialogUtil {

    public static AlertDialog showConfirm(Activity activity, String title, String message, String[] buttons, final ICallBack callBack) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.onCallBack(which, null);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);
        if (buttons != null && buttons.length > 0) {
            builder.setPositiveButton(buttons[0], listener);
        }
        if (buttons != null && buttons.length > 1) {
            builder.setNegativeButton(buttons[1], listener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
