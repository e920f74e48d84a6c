/*
 * Shows a confirm dialog whose texts, listeners and dismiss mode are set through setters before
 * showing. Texts and the cancel button's visibility are read once in onCreate, so later setters do
 * not change them, while listeners and autoDismiss are read at each tap. Both buttons go through
 * one handler that decides whether to close before running the action.
 */
package cn.obdavio.sdk.wiiauth.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.obdavio.sdk.wiiauth.R;

/**
 * A message with a confirm button and, when the caller gives a confirm action or a cancel text, a cancel button.
 * With autoDismiss a tapped button closes the dialog before its action runs; a button without an action always
 * closes it.
 */
public class ConfirmDialog extends Dialog {
    private String content;
    private String confirmText;
    private String cancelText;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    /**
     * Starts true, so taps close the dialog unless setAutoDismiss(false) is called.
     */
    private boolean autoDismiss = true;

    public ConfirmDialog(Context context) {
        super(context, R.style.WaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wa_dialog_confirm);
        TextView contentView = findViewById(R.id.tv_content);
        Button confirmButton = findViewById(R.id.btn_confirm);
        Button cancelButton = findViewById(R.id.btn_cancel);
        contentView.setText(content);
        // A null or empty text falls back to the default string resource, here and for cancel.
        confirmButton.setText(TextUtils.isEmpty(confirmText) ? getContext().getString(R.string.wa_confirm) : confirmText);
        cancelButton.setText(TextUtils.isEmpty(cancelText) ? getContext().getString(R.string.wa_cancel) : cancelText);
        // The check looks at the confirm listener, not the cancel one, so a cancel listener alone
        // leaves the cancel button hidden.
        cancelButton.setVisibility(confirmListener != null || !TextUtils.isEmpty(cancelText) ? View.VISIBLE : View.GONE);
        // The lambdas read the listener fields at tap time, so listeners set after the dialog
        // shows still take effect.
        confirmButton.setOnClickListener(v -> onButton(v, confirmListener));
        cancelButton.setOnClickListener(v -> onButton(v, cancelListener));
    }

    private void onButton(View v, View.OnClickListener listener) {
        // With autoDismiss false and a listener set, the dialog stays open and closing it is left
        // to that listener.
        if (autoDismiss || listener == null) {
            dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }
}
