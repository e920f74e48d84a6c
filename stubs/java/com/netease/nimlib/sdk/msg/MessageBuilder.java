// Stand-in for the NetEase NIM SDK message factory (com.netease.nimlib.sdk.msg.MessageBuilder).
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;

import com.netease.nimlib.impl.MessageImpl;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        MessageImpl message = new MessageImpl(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        fill(attachment, file, displayName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        attachment.setWidth(Math.max(options.outWidth, 0));
        attachment.setHeight(Math.max(options.outHeight, 0));
        MessageImpl message = new MessageImpl(sessionId, sessionType, MsgTypeEnum.image);
        message.setAttachment(attachment);
        message.setContent("[图片]");
        return message;
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                              String displayName) {
        FileAttachment attachment = new FileAttachment();
        fill(attachment, file, displayName);
        MessageImpl message = new MessageImpl(sessionId, sessionType, MsgTypeEnum.file);
        message.setAttachment(attachment);
        message.setContent("[文件]");
        return message;
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        LocationAttachment attachment = new LocationAttachment();
        attachment.setLatitude(latitude);
        attachment.setLongitude(longitude);
        attachment.setAddress(address);
        MessageImpl message = new MessageImpl(sessionId, sessionType, MsgTypeEnum.location);
        message.setAttachment(attachment);
        message.setContent("[位置]");
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        MessageImpl message = new MessageImpl(sessionId, sessionType, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachment(attachment);
        message.setConfig(config);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType,
                                                MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment, null);
    }

    private static void fill(FileAttachment attachment, File file, String displayName) {
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        attachment.setDisplayName(displayName);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        attachment.setExtension(dot >= 0 ? name.substring(dot + 1) : "");
    }
}
