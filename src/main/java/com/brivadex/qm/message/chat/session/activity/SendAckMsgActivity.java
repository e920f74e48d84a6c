/*
 * Lets the user type the text of a read-receipt team message and hands it back to the caller. The
 * send button rejects blank input with a toast; otherwise it sets RESULT_OK with the text and
 * closes. Leaving with back sets no result, so the caller sees Android's default cancelled result.
 */
package com.brivadex.qm.message.chat.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

/**
 * Composes a read-receipt team message; the text goes back to the caller under "extra_content".
 */
public class SendAckMsgActivity extends BaseActivity {
    public static final String EXTRA_TEAM_ID = "extra_team_id";
    public static final String EXTRA_CONTENT = "extra_content";

    EditText etvContent;

    /**
     * requestCode comes back to the calling activity's onActivityResult together with the result.
     */
    public static void startActivity(Activity activity, String teamId, int requestCode) {
        Intent intent = new Intent(activity, SendAckMsgActivity.class);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_send_ack_msg;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.input_panel_ack_msg));
        etvContent = findViewById(R.id.etv_send_ack_msg_content);
        findViewById(R.id.tv_send_ack_msg_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etvContent.getText().toString();
                // Whitespace-only input counts as empty, but the returned text keeps its spaces: "
                // hi " is sent as "  hi ".
                if (StringUtil.isEmpty(content.trim())) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_content));
                    return;
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_CONTENT, content);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
