/*
 * Adds a team-chat input action that opens a composer screen and sends the returned text as a team
 * message marked for read receipts. onClick first checks the team's member count in the cached
 * team data, then launches SendAckMsgActivity with request code 8 passed through makeRequestCode.
 * onActivityResult matches that same 8 to build and send the message.
 */
package com.brivadex.qm.message.chat.session.action;

import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.session.activity.SendAckMsgActivity;

/**
 * 已读回执
 */
public class AckMessageAction extends BaseAction {


    public AckMessageAction() {
        super(R.drawable.message_plus_ack_selector, R.string.input_panel_ack_msg);
    }

    @Override
    public void onClick() {
        Team team = TeamDataCache.getInstance().getTeamById(getContainer().account);
        // A team missing from the cache is not blocked. Only counts above 100 stop the action, so
        // a team of exactly 100 members still proceeds.
        if ((!(team == null)) && team.getMemberCount() > 100) {
            ToastHelper.showToast(getContainer().activity, "已读回执适用于小于100人的群");
            return;
        }
        SendAckMsgActivity.startActivity(getContainer().activity, getContainer().account, makeRequestCode(8));
    }

    /**
     * 处理传递过来的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Matches the 8 given to makeRequestCode in onClick.
            case 8: {
                //获取内容
                String content = data.getStringExtra("extra_content");
                // The session type is fixed to Team, so the text goes to the team whose id is the
                // container account.
                IMMessage textMessage = MessageBuilder.createTextMessage(
                        getContainer().account,
                        SessionTypeEnum.Team,
                        content
                );
                //标记
                textMessage.setMsgAck();
                //发送消息
                sendMessage(textMessage);
                break;
            }
        }
    }
}
