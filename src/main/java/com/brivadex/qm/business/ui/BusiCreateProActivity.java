/*
 * Supplies a fixed layout id and a title from a string resource to the base activity, and does
 * nothing else.
 */
package com.brivadex.qm.business.ui;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class BusiCreateProActivity extends BaseActivity {
    @Override
    public void initView() {
        setTitleName(getString(R.string.create_produce));
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_busi_create_pro;
    }
}
