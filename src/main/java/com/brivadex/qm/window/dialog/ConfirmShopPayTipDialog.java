/*
 * A three-button payment confirmation dialog on the dialog_confirm_shoppay_tip layout with fixed
 * texts: cancel, confirm and do-not-remind-again. Every button dismisses the dialog before
 * reporting. Confirm and do-not-remind-again share one handler with separate methods, while cancel
 * has its own handler. With no handler set, a tap simply closes the dialog. Nothing here records
 * the do-not-remind-again choice; that is left to the handler.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivadex.qm.R;

public class ConfirmShopPayTipDialog extends Dialog {
    Context context;
    TextView tvCancel;
    TextView tvSure;
    TextView tvNoTipAgain;
    public ConfirmShopPayTipDialog(Context context) {
        super(context, R.style.dialog_tip);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_shoppay_tip);
        tvCancel = findViewById(R.id.btn_confirm_shoppay_tip_cancel);
        tvSure = findViewById(R.id.btn_confirm_shoppa_tip_sure);
        tvNoTipAgain = findViewById(R.id.btn_confirm_shoppay_notip_again);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelHandler != null){
                    cancelHandler.OnCancelClick();
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (handler != null) {
                    handler.OnSureClick(ConfirmShopPayTipDialog.this);
                }
            }
        });

        // This button reports through the confirm handler's OnNoTipAgainClick, not the cancel
        // handler, so implementers of OnTipDialogHandler must handle both outcomes.
        tvNoTipAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (handler != null) {
                    handler.OnNoTipAgainClick();
                }
            }
        });

    }



    public void setOnTipDialogClick(OnTipDialogHandler listener){
        handler = listener;
    }

    OnTipDialogHandler handler;
    /**
     * Any implementer must provide both methods, even one that only cares about confirmation.
     */
    public interface OnTipDialogHandler{
        void OnSureClick(ConfirmShopPayTipDialog dialog);
        void OnNoTipAgainClick();
    }

    public void setOnTipDialogCancelClick(OnTipDialogCancelHandler cancelHandler){
        this.cancelHandler = cancelHandler;
    }

    OnTipDialogCancelHandler cancelHandler;

    public interface OnTipDialogCancelHandler {
        void OnCancelClick();
    }

}
