// Stand-in for the NetEase NIM SDK custom attachment parser (com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
