/*
 * Holds the three transfer fields and serializes them for the IM SDK. toJson places the object
 * from packData under "data" next to the type number. CustomAttachParser later passes that "data"
 * object to parseData.
 */
package com.brivadex.qm.message.chat.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A transfer card in a chat: title (the amount text), content and the transfer's account id. On the wire it is
 * {"type":MoneyAccountAttachment.TYPE,"data":{...}}, read back by CustomAttachParser.
 */
public class MoneyAccountAttachment implements MsgAttachment {
    /**
     * Must equal the type value CustomAttachParser checks; JSON whose type has any other value is
     * not turned into this class.
     */
    public static final int TYPE = 8;

    private String accountId;
    private String title;
    private String content;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("accountId", accountId);
        data.put("title", title);
        data.put("content", content);
        return data;
    }

    /**
     * A missing key leaves its field null, since fastjson's getString returns null for absent
     * keys.
     */
    void parseData(JSONObject data) {
        accountId = data.getString("accountId");
        title = data.getString("title");
        content = data.getString("content");
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        json.put("type", TYPE);
        json.put("data", packData());
        return json.toJSONString();
    }
}
