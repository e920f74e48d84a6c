/*
 * Last step of account cancellation. The reason comes from the launching Intent, and the button
 * sends it through CancellationAccountModel, with this activity as the view. When a successful
 * result arrives, a CancellationDialog opens, and its close button dismisses it and finishes the
 * activity.
 */
package com.brivadex.qm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.CancellationAccountModel;
import com.brivadex.qm.my.view.CancellationAccountView;
import com.brivadex.qm.window.dialog.CancellationDialog;

public class CancellationEndActivity extends BaseActivity implements CancellationAccountView {
    String mReason;
    CancellationAccountModel mModel;
    CancellationDialog mDialog;
    /**
     * The extra key "Reason" must match the key read in initView.
     */
    public static void start(Context context,String reason){
        Intent intent=new Intent(context,CancellationEndActivity.class);
        intent.putExtra("Reason",reason);
        context.startActivity(intent);
    }
    @Override
    public int contentViewId() {
        return R.layout.activity_cancellation_end;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.cancellation_of_account_qmyy));
        // Without the extra, mReason stays null. The model's empty check then drops the request,
        // and no dialog ever appears.
        if(getIntent().hasExtra("Reason")){
            mReason=getIntent().getStringExtra("Reason");
        }
        mModel=new CancellationAccountModel(this);
        findViewById(R.id.tv_cancellation_end_cancellation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mModel.cancellationAccount(mReason);
            }
        });
    }

    @Override
    public void cancellationResult(ResultBean resultBean) {
        if(resultBean.isSuccess(this)){
            showDialog();
        }
    }
    private void showDialog(){
        // The dialog is created once and reused. The close listener is assigned again on every
        // call.
        if(mDialog==null){
            mDialog=new CancellationDialog(this);
        }
        mDialog.setOnCancellationListener(new CancellationDialog.OnCancellationHandler() {
            @Override
            public void onCloseClick(CancellationDialog dialog) {
                // Dismiss comes before finish, so the dialog is closed before the activity goes
                // away.
                dialog.dismiss();
                finish();
            }
        });
        mDialog.show();
    }
}
