/*
 * Shows the shop style screen with its title taken from a string resource, and opens
 * UploadShopIconActivity when the shop icon image is tapped.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class ChangeShopStyleActivity extends BaseActivity {

    @BindView(R.id.layout_change_shop_style_result)
    LinearLayout layoutResult;
    @BindView(R.id.layout_change_shop_style_known)
    LinearLayout layoutKnown;
    @BindView(R.id.view_change_shop_style_line)
    View viewLine;


    @Override
    public void initView() {
        setTitleName(getString(R.string.change_shop_style_and_icon));


    }

    @OnClick({R.id.img_change_shop_style_shop_icon})
    public void onClick(View v) {
        // Only the shop icon id is routed here, so the switch has a single case; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.img_change_shop_style_shop_icon:
                // The new screen starts with no extras and no result requested, so nothing comes
                // back here when it closes.
                Intent intent = new Intent(mContext, UploadShopIconActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_change_shop_style;
    }
}
