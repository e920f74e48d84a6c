/*
 * Shows a prompt asking the user to turn on a permission, using the
 * dialog_apply_permission_location layout and the dialog_tip style. onCreate inflates the layout
 * and wires the close icon and start button to this class's onClick. The start button notifies the
 * registered OnPermissionOpenHandler and then dismisses the dialog; the close icon only dismisses
 * it.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivadex.qm.R;

public class AskPermissionOpenDialog extends Dialog implements View.OnClickListener {

    ImageView imgClose;
    TextView tvTitle;
    TextView tvContent;
    TextView tvStart;
    /**
     * Optional. When it is null, the start button still dismisses the dialog but notifies no one.
     */
    OnPermissionOpenHandler mHandler;


    public AskPermissionOpenDialog(Context context) {
        super(context,R.style.dialog_tip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_permission_location);
        initView();
    }

    private void initView(){
        imgClose=(ImageView) findViewById(R.id.img_dialog_permission_close);
        tvTitle=(TextView) findViewById(R.id.tv_dialog_permission_title);
        tvContent=(TextView) findViewById(R.id.tv_dialog_permission_con);
        tvStart=(TextView) findViewById(R.id.tv_dialog_permission_start);

        imgClose.setOnClickListener(this);
        tvStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the fields that initView sets, so a click from any
        // other view matches neither branch and does nothing.
        if (v==imgClose){
            dismiss();
        }else if (v==tvStart){
            if (mHandler!=null){
                mHandler.onStartClick();
            }
            dismiss();
        }
    }

    /**
     * The handler is read only at click time, so it can be set before or after show().
     */
    public void setOnPermissionOpenListener(OnPermissionOpenHandler handler){
        this.mHandler=handler;
    }

    public interface  OnPermissionOpenHandler{
        void onStartClick();
    }
}
