// Stand-in for the NetEase NIM SDK message service (com.netease.nimlib.sdk.msg.MsgService).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** Pass as the chatting account to mean "no session open". */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** The current account's messages of one session, oldest first. */
    List<IMMessage> queryMessageListBySessionBlock(String sessionId, SessionTypeEnum sessionType);

    List<RecentContact> queryRecentContactsBlock();

    int getTotalUnreadCount();

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
