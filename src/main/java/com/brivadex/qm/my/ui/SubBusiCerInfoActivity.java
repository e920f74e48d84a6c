/*
 * Shows a submission result screen whose success button simply closes the activity.
 */
package com.brivadex.qm.my.ui;

import android.view.View;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class SubBusiCerInfoActivity extends BaseActivity {

    @Override
    public void initView() {
        // Looked up with findViewById rather than bound; if the layout lacked this id the call
        // would return null and this line would throw.
        findViewById(R.id.tv_sub_busicer_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_sub_busi_cer_info;
    }
}
