// Stand-in for the NetEase NIM SDK chat message (com.netease.nimlib.sdk.msg.model.IMMessage).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    String getContent();

    void setContent(String content);

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    long getTime();

    String getFromAccount();

    MsgDirectionEnum getDirect();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    void setMsgAck();

    boolean needMsgAck();

    boolean isTheSame(IMMessage message);
}
