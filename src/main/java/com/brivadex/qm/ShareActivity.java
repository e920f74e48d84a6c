/*
 * Activity that inflates the activity_main2 layout in onCreate, while contentViewId returns 0 and
 * initView does nothing.
 */
package com.brivadex.qm;

import android.os.Bundle;

import com.brivadex.qm.base.BaseActivity;

public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }

    @Override
    public int contentViewId() {
        return 0;
    }

    @Override
    public void initView() {

    }
}
