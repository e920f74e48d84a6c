/*
 * Converts an IM message into a JSONObject whose shape depends on the message type. Text content
 * goes under "msg". Image, audio, video, location and file messages start from the attachment's
 * own JSON, and media types add size or duration fields. Any other type, or an empty text or
 * attachment JSON, yields null, so callers must handle a null result.
 */
package com.netease.nim.uikit.business.utils;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将消息内容转化成JSONObject
 */

public class AnnalyIMMessageUtil {

    /**
     * The attachment is cast to the class that matches getMsgType, so the attachment must agree
     * with the declared type or a ClassCastException follows; a JSONException from parsing the
     * attachment string propagates to the caller.
     */
    public static JSONObject reloadMessageJson(IMMessage message) throws JSONException {
        switch (message.getMsgType()) {
            case text:
                String text = message.getContent();
                // An empty body falls through to the final return of null rather than producing
                // {"msg": ""}.
                if (!StringUtil.isEmpty(text)) {
                    JSONObject json = new JSONObject();
                    json.put("msg", text);
                    return json;
                }
                break;
            case image:
                ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
                int width = imageAttachment.getWidth();
                int height = imageAttachment.getHeight();
                // The toJson(true) string is parsed back into a JSONObject so extra keys can be
                // added; for a 640 by 480 image the result is the attachment's keys plus "w":640
                // and "h":480.
                String imageJson = imageAttachment.toJson(true);
                if (!StringUtil.isEmpty(imageJson)) {
                    JSONObject json = new JSONObject(imageJson);
                    json.put("w", width);
                    json.put("h", height);
                    return json;
                }
                break;
            case audio:
                AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
                // Audio and video both put their duration under the same "dur" key, so that key
                // alone does not tell the two apart.
                long audioDuration = audioAttachment.getDuration();
                String audioJson = audioAttachment.toJson(true);
                if (!StringUtil.isEmpty(audioJson)) {
                    JSONObject json = new JSONObject(audioJson);
                    json.put("dur", audioDuration);
                    return json;
                }
                break;
            case video:
                VideoAttachment videoAttachment = (VideoAttachment) message.getAttachment();
                long duration = videoAttachment.getDuration();
                String videoJson = videoAttachment.toJson(true);
                if (!StringUtil.isEmpty(videoJson)) {
                    JSONObject json = new JSONObject(videoJson);
                    json.put("dur", duration);
                    return json;
                }
                break;
            // Location and file attachments get no extra fields; their JSON is returned as
            // toJson(true) produced it.
            case location:
                LocationAttachment lationAttachment = (LocationAttachment) message.getAttachment();
                String loJson = lationAttachment.toJson(true);
                if (!StringUtil.isEmpty(loJson)) {
                    return new JSONObject(loJson);
                }
                break;
            case file:
                FileAttachment fileAttachment = (FileAttachment) message.getAttachment();
                String fiJson = fileAttachment.toJson(true);
                if (!StringUtil.isEmpty(fiJson)) {
                    return new JSONObject(fiJson);
                }
                break;
            default:
                break;
        }
        return null;
    }


}
