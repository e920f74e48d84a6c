/*
 * Collects a free-text reason when an order is cancelled. ButterKnife binds the three views in
 * onCreate after setContentView, so the view fields are null until then. Cancel dismisses first
 * and then calls the cancel handler. Confirm passes the dialog and the typed text to the sure
 * handler without dismissing, so the caller decides when to close it, for example after checking
 * the reason.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;

public class CancelOrderDialog extends Dialog {

    @BindView(R.id.tv_cancel_order_dialog_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_cancel_order_dialog_sure)
    TextView tvSure;
    @BindView(R.id.etv_cancel_order_dialog_content)
    EditText etvContent;

    OnInputMarketDialogHandler sureHandler;

    OnInputMarketDialogCancelHandler cancelHandler;

    /**
     * Kept so requestFocus can look up the input method service.
     */
    Context context;

    public CancelOrderDialog(Context context) {
        super(context, R.style.dialog_tip);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        ButterKnife.bind(this);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null != cancelHandler) {
                    cancelHandler.onCancelClick();
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is passed through unchecked, so an empty string reaches the handler as
                // is.
                String content = etvContent.getText().toString();
                if(null != sureHandler) {
                    sureHandler.onSureClick(CancelOrderDialog.this, content);
                }
            }
        });

    }

    /**
     * Works only after onCreate, because etvContent is null until ButterKnife binds it. It focuses
     * the text box and then asks for the soft keyboard; flag 1 is
     * InputMethodManager.SHOW_IMPLICIT.
     */
    public void requestFocus(){
        etvContent.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.showSoftInput(etvContent, 1);
    }

    public void setOnEditDialogListener(OnInputMarketDialogHandler handler){
        this.sureHandler=handler;
    }

    public void setOnEditDialogCancelListener(OnInputMarketDialogCancelHandler handler){
        this.cancelHandler=handler;
    }

    public interface OnInputMarketDialogCancelHandler{
        void onCancelClick();
    }

    public interface OnInputMarketDialogHandler{
        void onSureClick(CancelOrderDialog dialog, String content);
    }

}
