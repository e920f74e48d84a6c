/*
 * Titles the screen as the group chat QR code and logs the query part of the intent's data URI, if
 * one is present.
 */
package com.brivadex.qm.message.team.ui;

import android.net.Uri;
import android.util.Log;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class GroupQrCodeActivity extends BaseActivity {

    @Override
    public int contentViewId() {
        return R.layout.activity_group_qr_code;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.group_chat_qrcode));
        getIntentDataInfo();

    }

    private void getIntentDataInfo() {
        Uri data = getIntent().getData();
        // An intent without a data URI gives null, and nothing is logged.
        if (data != null) {
            Log.i("qm", "群聊二维码界面：" + data.getQuery());
        }
    }
}
