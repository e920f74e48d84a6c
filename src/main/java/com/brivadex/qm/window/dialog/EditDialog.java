/*
 * A text-entry dialog with cancel and confirm buttons on the dialog_edit layout; ButterKnife fills
 * the annotated view fields during onCreate. Cancel dismisses the dialog and notifies the cancel
 * handler. Confirm reads the typed text and shows a prompt toast when it is empty. It then passes
 * the dialog and text to the confirm handler without dismissing, so closing the dialog after
 * confirmation is the handler's job.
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

public class EditDialog extends Dialog {
    Context context;
    @BindView(R.id.tv_edit_dialog_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_edit_dialog_sure)
    TextView tvSure;
    @BindView(R.id.etv_edit_dialog_content)
    EditText etvContent;

    public EditDialog(Context context) {
        super(context, R.style.dialog_tip);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);

        // This must come after setContentView, because binding looks up views in the content just
        // set, and the listeners below need the bound fields.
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
                if (sureHandler != null){
                    sureHandler.onSureClick(EditDialog.this,content);
                }
            }
        });

    }

    public void setOnEditDialogListener(OnEditDialogHandler listener){
        sureHandler = listener;
    }
    /**
     * The handler receives the dialog itself so it can dismiss it once the input is accepted.
     */
    OnEditDialogHandler sureHandler;
    public interface OnEditDialogHandler{
        void onSureClick(EditDialog dialog ,String inputContent);
    }

    public void setOnEditDialogCancelListener(OnEditDialogCancelHandler cancelListener){
        this.cancelHandler = cancelListener;
    }
    OnEditDialogCancelHandler cancelHandler;
    public interface OnEditDialogCancelHandler{
        void onCancelClick();
    }

}
