/*
 * Security centre screen whose only action is a link that opens the account cancellation flow and
 * closes this screen.
 */
package com.brivadex.qm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

/**
 * 安全中心
 */
public class SecurityCenterActivity extends BaseActivity implements View.OnClickListener {


    public static void start(Context context){
        Intent intent = new Intent(context,SecurityCenterActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int contentViewId() {
        return R.layout.activity_security_center;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.security_center));
        findViewById(R.id.tv_security_cancellation_account).setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
         // Only the cancellation entry is registered with this listener.
         if (v.getId() == R.id.tv_security_cancellation_account){
             CancellationFirstActivity.start(this);
             // Finishing here takes this screen off the back stack, so going back from the
             // cancellation flow does not return to it.
             finish();
        }

    }

}
