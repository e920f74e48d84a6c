/*
 * A notice dialog with a single confirm button on the dialog_nofity_only_tip layout. A message
 * given at construction replaces the layout's default text during onCreate. The button dismisses
 * the dialog and then passes it to the registered handler. Text must be supplied through the
 * constructor, since no setter touches the views after creation.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

public class NotifyOnlyDialog extends Dialog {
    Context context;
    TextView tvSure;
    TextView tvTipContent;
    String tipContent;
    public NotifyOnlyDialog(Context context) {
        super(context, R.style.dialog_tip);
        this.context = context;
    }

    public NotifyOnlyDialog(Context context,String tipContent) {
        super(context, R.style.dialog_tip);
        this.context = context;
        this.tipContent = tipContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_nofity_only_tip);
        tvSure = findViewById(R.id.btn_tip_sure);
        tvTipContent = findViewById(R.id.tv_dialog_tip_content);

        // A null or empty message keeps the layout's default text.
        if (!StringUtil.isEmpty(tipContent)){
            tvTipContent.setText(tipContent);
        }


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the dialog closes first, a handler that reopens or replaces it sees it
                // already dismissed.
                dismiss();
                if (handler != null) {
                    handler.OnSureClick(NotifyOnlyDialog.this);
                }
            }
        });
    }



    public void setOnTipDialogClick(OnTipDialogHandler listener){
        handler = listener;
    }

    OnTipDialogHandler handler;
    public interface OnTipDialogHandler{
        void OnSureClick(NotifyOnlyDialog dialog);
    }
}
