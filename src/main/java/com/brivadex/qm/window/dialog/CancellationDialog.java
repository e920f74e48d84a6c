/*
 * Shows a notice from the dialog_cancellation layout that cannot be cancelled and whose only exit
 * is a close icon. The icon does not dismiss anything itself; it passes the dialog to the
 * registered OnCancellationHandler, which must close it.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.brivadex.qm.R;

public class CancellationDialog extends Dialog {

    OnCancellationHandler mHandler;
    Context context;


    public CancellationDialog(Context context) {
        super(context, R.style.dialog_tip);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancellation);
        ButterKnife.bind(this);

        // Back and outside taps no longer close the dialog. If no handler is registered, the close
        // icon does nothing and the dialog stays open.
        setCancelable(false);

        initView();
    }


    private void initView(){
        findViewById(R.id.img_dialog_cancellation_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler!=null){
                    mHandler.onCloseClick(CancellationDialog.this);
                }
            }
        });
    }

    public void setOnCancellationListener(OnCancellationHandler handler){
        this.mHandler=handler;
    }

    public interface OnCancellationHandler{
        void onCloseClick(CancellationDialog dialog);
    }
}
