/*
 * A text-input dialog on the dialog_input_market layout with cancel and confirm buttons, bound
 * through ButterKnife in onCreate. Both buttons dismiss before notifying. Cancel calls the cancel
 * handler. Confirm reads the typed text, shows a prompt toast when it is empty, then passes the
 * dialog and text to the confirm handler. requestFocus reaches the bound EditText, so it works
 * only once the dialog has been created.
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

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

public class InputMarketDialog extends Dialog {
    Context context;
    @BindView(R.id.tv_edit_dialog_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_edit_dialog_sure)
    TextView tvSure;
    @BindView(R.id.etv_edit_dialog_content)
    EditText etvContent;

    public InputMarketDialog(Context context) {
        super(context, R.style.dialog_tip);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_market);

        // This has to follow setContentView, because the views are looked up in the content it
        // installs.
        ButterKnife.bind(this);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelHandler != null){
                    cancelHandler.onCancelClick();
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etvContent.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    ToastHelper.showToast(context, context.getString(R.string.please_input_collect_money_tab));
                }
                // Unlike EditDialog, confirming always closes this dialog, so the handler cannot
                // keep it open for a correction.
                dismiss();
                if (sureHandler != null){
                    sureHandler.onSureClick(InputMarketDialog.this,content);
                }
            }
        });

    }

    public void  requestFocus(){
        etvContent.requestFocus();
        // Focus is requested first so the input method has a focused target; SHOW_IMPLICIT asks
        // for the keyboard without forcing it.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etvContent, InputMethodManager.SHOW_IMPLICIT);
    }

    public void setOnEditDialogListener(OnInputMarketDialogHandler listener){
        sureHandler = listener;
    }
    OnInputMarketDialogHandler sureHandler;
    public interface OnInputMarketDialogHandler{
        void onSureClick(InputMarketDialog dialog , String inputContent);
    }

    public void setOnEditDialogCancelListener(OnInputMarketDialogCancelHandler cancelListener){
        this.cancelHandler = cancelListener;
    }
    OnInputMarketDialogCancelHandler cancelHandler;
    public interface OnInputMarketDialogCancelHandler{
        void onCancelClick();
    }

}
