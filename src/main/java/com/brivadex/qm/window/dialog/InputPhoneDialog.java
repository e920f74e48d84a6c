/*
 * Asks for a phone number, optionally pre-filled from the constructor argument, using the
 * customDialog style. onCreate binds the views through ButterKnife, wires both buttons, and then
 * copies phoneNumber into the text box unless it is empty. Cancel dismisses before calling its
 * handler. Confirm passes the dialog and the typed text to the sure handler and leaves dismissal
 * to that handler.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

public class InputPhoneDialog extends Dialog {

    @BindView(R.id.tv_input_phone_dialog_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_input_phone_dialog_sure)
    TextView tvSure;
    @BindView(R.id.etv_input_phone_dialog_content)
    EditText etvContent;

    OnInputPhoneDialogHandler sureHandler;

    OnInputPhoneDialogCancelHandler cancelHandler;

    Context context;
    /**
     * Initial value only. Edits in the text box never update this field, so callers should use the
     * content passed to onSureClick.
     */
    String phoneNumber;

    public InputPhoneDialog(Context context,String phoneNumber) {
        super(context, R.style.customDialog);
        this.context = context;
        this.phoneNumber=phoneNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_phone_dialog);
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
                String content = etvContent.getText().toString();
                // An empty entry shows a prompt toast but does not stop the flow. The sure handler
                // is still called, with the empty string, so it must do its own check.
                if (StringUtil.isEmpty(content)){
                    ToastHelper.showToast(context,context.getString(R.string.please_input_phone_number));
                }
                if(null != sureHandler) {
                    sureHandler.onSureClick(InputPhoneDialog.this, content);
                }
            }
        });

        // This runs after the listeners are attached. An empty value leaves the box as the layout
        // defines it.
        if (!StringUtil.isEmpty(phoneNumber)){
            etvContent.setText(phoneNumber);
        }

    }

    /**
     * A second call replaces the earlier handler.
     */
    public void setOnInputPhoneDialogListener(OnInputPhoneDialogHandler handler){
        this.sureHandler=handler;
    }

    public void setOnInputPhoneDialogCancelListener(OnInputPhoneDialogCancelHandler handler){
        this.cancelHandler=handler;
    }

    public interface OnInputPhoneDialogCancelHandler{
        void onCancelClick();
    }

    public interface OnInputPhoneDialogHandler{
        void onSureClick(InputPhoneDialog dialog, String content);
    }

}
