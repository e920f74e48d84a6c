/*
 * A single-button navigation tip dialog. An optional message given at construction replaces the
 * dialog_go_tip layout's default text in onCreate. The button dismisses the dialog and then calls
 * OnSureClick on the registered OnGoTipDialogHaldler, which receives no dialog reference.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.window.impl.OnGoTipDialogHaldler;

/**
 * 跳转提示窗
 */

public class GoTipDialog extends Dialog {
    Context context;

    TextView txtTip;
    TextView tvTipContent;
    TextView tvSure;
    String tipContent;



    public GoTipDialog(Context context) {
        super(context, R.style.dialog_tip);
        this.context = context;
    }

    public GoTipDialog(Context context, boolean isWarnBtn, String tipContent) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipContent = tipContent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_tip);

        tvSure = findViewById(R.id.btn_tip_sure);
        txtTip = findViewById(R.id.txt_dialog_tip);
        tvTipContent = findViewById(R.id.tv_dialog_tip_content);
        // With no message, or an empty one, the layout's own text is shown.
        if (!StringUtil.isEmpty(tipContent)) {
            tvTipContent.setText(tipContent);
        }


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback; with no handler, a tap only closes
                // it.
                dismiss();
                if (handler != null) {
                    handler.OnSureClick();
                }
            }
        });
    }



    public void setOnTipDialogClick(OnGoTipDialogHaldler listener){
        handler = listener;
    }

    OnGoTipDialogHaldler handler;

}
