/*
 * A test screen: tapping the button builds a fixed peer-to-peer custom notification with a JSON
 * body, push settings and a push payload, sends it through the IM message service and reports the
 * result by toast and log. The two view fields are filled by the companion binding class before
 * initView runs.
 */
package com.brivadex.qm;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.brivadex.qm.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测试提醒界面
 */
public class TextActivity2 extends BaseActivity {
    @BindView(R.id.tv_edit_url)
    EditText etvCon;
    @BindView(R.id.btn_ok)
    Button btn;
    /**
     * Sets up the click handler; a JSONException while building the notification is caught here
     * and logged with the tag "qm".
     */
    @Override
    public void initView() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlS= etvCon.getText().toString();
                StringUtil.isEmpty(urlS);
                try {
                    sendNotify();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("qm","----------"+e.getMessage());
                }
            }
        });

    }

    private void sendNotify() throws JSONException {

        CustomNotification notification = new CustomNotification();
        notification.setSessionId("41a1437946466bb4762de97c166f0582");
        notification.setSessionType(SessionTypeEnum.P2P);

        // The content is the string form of {"id":"2","data":{"body":...,"url":...}}.
        JSONObject json = new JSONObject();
        json.put("id", "2");

        JSONObject data = new JSONObject();
        data.put("body", "the_content_for_display");
        data.put("url", "url_of_the_game_or_anything_else");

        json.put("data", data);

        notification.setContent(json.toString());
        // Delivered only to recipients who are online when it is sent.
        notification.setSendToOnlineUserOnly(true);

        CustomNotificationConfig config = new CustomNotificationConfig();
        // Push is enabled, but the notification does not add to the unread count.
        config.enablePush = true;
        config.enableUnreadCount = false;
        notification.setConfig(config);
        notification.setApnsText("the_content_for_apns");

        // The push payload mixes value types: a string for key1 and an integer for key2.
        Map<String, Object> payload = new HashMap<>();
        payload.put("key1", "payload 1");
        payload.put("key2", 2015);
        notification.setPushPayload(payload);

        // Every outcome shows a toast through mContext, inherited from BaseActivity, and writes a
        // log line.
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.i("qm","-----onSuccess-----");
                ToastUtil.showToast(mContext,"-----onSuccess-----");
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showToast(mContext,"-------onFailed-----------"+code);
                Log.i("qm","-------onFailed-----------"+code);

            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.showToast(mContext,"-----onException-----"+exception.getMessage());
                Log.i("qm","----onException------"+exception.getMessage());

            }
        });
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_text2;
    }
}
