// Part of the NetEase NIM SDK stand-in: one copy of a message in one account's store.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

public class MessageImpl implements IMMessage {
    String uuid = UUID.randomUUID().toString();
    String sessionId;
    final SessionTypeEnum sessionType;
    final MsgTypeEnum msgType;
    String content;
    MsgAttachment attachment;
    long time = System.currentTimeMillis();
    String fromAccount;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    MsgStatusEnum status = MsgStatusEnum.sending;
    CustomMessageConfig config;
    boolean msgAck;

    public MessageImpl(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    /** The copy an owner keeps: same uuid and body, the session seen from that owner's side. */
    MessageImpl copyFor(String ownerSessionId, MsgDirectionEnum direct, MsgStatusEnum status) {
        MessageImpl copy = new MessageImpl(ownerSessionId, sessionType, msgType);
        copy.uuid = uuid;
        copy.content = content;
        copy.attachment = attachment;
        copy.time = time;
        copy.fromAccount = fromAccount;
        copy.direct = direct;
        copy.status = status;
        copy.config = config;
        copy.msgAck = msgAck;
        return copy;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public void setMsgAck() {
        msgAck = true;
    }

    @Override
    public boolean needMsgAck() {
        return msgAck;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }
}
