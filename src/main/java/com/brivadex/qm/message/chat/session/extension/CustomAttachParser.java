package com.brivadex.qm.message.chat.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns the JSON of the app's custom attachments back into attachment objects; registered with the IM SDK by
 * SessionHelper.init. Unknown or broken JSON gives null.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            if (object == null || object.getIntValue("type") != MoneyAccountAttachment.TYPE) {
                return null;
            }
            MoneyAccountAttachment attachment = new MoneyAccountAttachment();
            JSONObject data = object.getJSONObject("data");
            if (data != null) {
                attachment.parseData(data);
            }
            return attachment;
        } catch (Exception e) {
            return null;
        }
    }
}
