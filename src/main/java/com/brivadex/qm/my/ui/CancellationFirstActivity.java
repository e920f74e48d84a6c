/*
 * First step of account cancellation. The user picks a reason in a radio group and taps next. The
 * text of the checked button becomes the reason passed to CancellationEndActivity, and this screen
 * closes.
 */
package com.brivadex.qm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.util.Logs;

public class CancellationFirstActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.radiog_cancellation_reason) RadioGroup radioGroup;
    public static void start(Context context){
        context.startActivity(new Intent(context,CancellationFirstActivity.class));
    }
    @Override
    public int contentViewId() {
        return R.layout.activity_cancellation_first;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.cancellation_of_account));
        findViewById(R.id.tv_cancellation_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_cancellation_next){
            nextSubmit();
        }
    }
    private void nextSubmit(){
        // With no button checked, getCheckedRadioButtonId returns -1, findViewById returns null
        // for that id, and the user stays on this screen.
        int checkId=radioGroup.getCheckedRadioButtonId();
        RadioButton radio=findViewById(checkId);
        if(radio==null){
            return;
        }
        String sR=radio.getText().toString();
        Logs.i("=====选择的理由是======"+sR);
        // A button with an empty label stops here, and the user stays on this screen.
        if(StringUtil.isEmpty(sR)){
            return;
        }
        CancellationEndActivity.start(this,sR);
        // Finishing here removes this step from the back stack, so going back from the end screen
        // skips it.
        finish();
    }
}
