/*
 * A single-button tip dialog using the dialog_tip style. The constructors only store optional
 * message and button texts. onCreate inflates dialog_agreement_tip and copies any non-empty text
 * into its views. Tapping the button dismisses the dialog and then calls the registered handler.
 * No setter touches the views, so texts must be passed through a constructor before the dialog is
 * first shown.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

public class AgreemTipDialog extends Dialog {
    Context mContext;
    TextView tvContent;
    String tipContent;
    TextView tvSure;
    String sureTip;

    public AgreemTipDialog(Context context) {
        super(context, R.style.dialog_tip);
        mContext = context;
    }

    public AgreemTipDialog(Context context, String tip_content) {
        super(context, R.style.dialog_tip);
        mContext = context;
        tipContent = tip_content;
    }

    public AgreemTipDialog(Context context, String tip_content, String sure_tip) {
        super(context, R.style.dialog_tip);
        mContext = context;
        tipContent = tip_content;
        sureTip = sure_tip;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_tip);

        tvContent = findViewById(R.id.tv_dialog_agreement_tip_content);
        tvSure = findViewById(R.id.tv_areement_tip_sure);
        // An empty or absent text leaves the layout's default wording in place.
        if (!StringUtil.isEmpty(tipContent)) {
            tvContent.setText(tipContent);
        }
        if (!StringUtil.isEmpty(sureTip)) {
            tvSure.setText(sureTip);
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the handler receives a dialog that is already closing;
                // with no handler set, the tap only closes it.
                dismiss();
                if (handler != null) {
                    handler.onSureClick(AgreemTipDialog.this);
                }
            }
        });
    }



    public void setOnAgreementDialogClickListener(OnAgreementTipDialogHandler listener){
        handler = listener;
    }

    OnAgreementTipDialogHandler handler;
    public interface OnAgreementTipDialogHandler{
        void onSureClick(AgreemTipDialog dialog);
    }
}
