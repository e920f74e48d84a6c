/*
 * Shows a dialog with two choices, create a new account or bind an existing one. Each choice
 * closes the dialog and then reports itself to an optional handler. The handler is read only at
 * click time, so it can be set any time before a click.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivadex.qm.R;

public class WechatAskLoginDialog extends Dialog {
    Context mContext;
    TextView tvCreateNew;// 新建账号
    TextView tvBindOld;// 绑定已有账号
    /**
     * May stay null, in which case a click only dismisses the dialog.
     */
    OnWechatAskTipDialogHandler handler;

    public interface OnWechatAskTipDialogHandler {
        void onCreateNewAccount();
        void onBindAccount();
    }

    public WechatAskLoginDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which find nothing until a content view is set.
        setContentView(R.layout.dialog_wechat_login_sak);

        tvCreateNew = findViewById(R.id.tv_login_wechat_ask_new);
        tvBindOld = findViewById(R.id.tv_login_wechat_ask_bind);

        tvCreateNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the handler runs, in both click paths.
                dismiss();
                if (handler != null)
                    handler.onCreateNewAccount();
            }
        });
        tvBindOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (handler != null)
                    handler.onBindAccount();
            }
        });
    }

    public void setOnWechatAskDialogClickListener(OnWechatAskTipDialogHandler handler) {
        this.handler = handler;
    }
}
