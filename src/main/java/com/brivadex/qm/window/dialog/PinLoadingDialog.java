package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brivadex.qm.R;

/**
 * 平安页首次加载时的全屏加载对话框
 */
public class PinLoadingDialog extends Dialog {

    public PinLoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pin_loading);
        setCanceledOnTouchOutside(false);
    }
}
