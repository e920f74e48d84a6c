package cn.obdavio.sdk.wiiauth.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.obdavio.sdk.wiiauth.R;

/**
 * A spinner with a message line (tv_msg); not cancellable by touch.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.WaDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wa_dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
