// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served): a progress indicator in a small dialog.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class KProgressHUD {
    public enum Style {SPIN_INDETERMINATE}

    private final Dialog dialog;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        dialog.setContentView(layout);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style is ignored here, and the dialog always shows a plain ProgressBar, whereas
     * KProgressHUD draws the indicator that matches the chosen style.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}
