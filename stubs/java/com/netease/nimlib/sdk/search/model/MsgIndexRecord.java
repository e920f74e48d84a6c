// Stand-in for the NetEase NIM SDK full-text search hit (com.netease.nimlib.sdk.search.model.MsgIndexRecord).
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public class MsgIndexRecord implements Serializable {
    private final IMMessage message;
    private final String query;
    private final int count;

    /** One session's hits: the latest matching message and how many messages matched. */
    public MsgIndexRecord(IMMessage message, String query, int count) {
        this.message = message;
        this.query = query;
        this.count = count;
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }

    public String getSessionId() {
        return message.getSessionId();
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getQuery() {
        return query;
    }

    public int getCount() {
        return count;
    }

    public long getTime() {
        return message.getTime();
    }

    public String getText() {
        return message.getContent();
    }
}
