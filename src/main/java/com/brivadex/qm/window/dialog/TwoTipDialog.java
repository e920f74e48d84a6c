/*
 * Two-button prompt built on the dialog_tip layout. The content and button texts are stored by the
 * constructor and applied in onCreate. The layout's title view is never looked up, so it keeps its
 * own text. Empty texts keep the layout's wording, and each button dismisses the dialog before
 * calling its handler.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

/**
 * 内容加两个按钮（确定、取消）的提示框；传入为空的文字保留布局默认值
 */
public class TwoTipDialog extends Dialog {
    TextView tvContent;
    TextView tvSure;
    TextView tvCancel;
    String content;
    String sureText;
    String cancelText;
    OnTipDialogHandler handler;
    OnTipDialogCancelHandler cancelHandler;

    public TwoTipDialog(Context context, String content, String sureText, String cancelText) {
        super(context, R.style.dialog_tip);
        this.content = content;
        this.sureText = sureText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the same layout as OnlyTipDialog but looks up only the content and button views.
        setContentView(R.layout.dialog_tip);
        tvContent = findViewById(R.id.tv_dialog_tip_content);
        tvSure = findViewById(R.id.btn_tip_sure);
        tvCancel = findViewById(R.id.btn_tip_cancel);
        if (!StringUtil.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!StringUtil.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        if (!StringUtil.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is read at click time, so setOnTipDialogClick may be called after
                // show(). With a null handler the button only closes the dialog.
                dismiss();
                if (handler != null) {
                    handler.OnSureClick(TwoTipDialog.this);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Back press and other ways of dismissing never reach cancelHandler; only this
                // button does.
                if (cancelHandler != null) {
                    cancelHandler.OnCancelClick();
                }
            }
        });
    }

    public void setOnTipDialogClick(OnTipDialogHandler handler) {
        this.handler = handler;
    }

    public void setOnTipDialogCancelClick(OnTipDialogCancelHandler handler) {
        this.cancelHandler = handler;
    }

    /**
     * Receives the dialog after it has been dismissed.
     */
    public interface OnTipDialogHandler {
        void OnSureClick(TwoTipDialog dialog);
    }

    public interface OnTipDialogCancelHandler {
        void OnCancelClick();
    }
}
