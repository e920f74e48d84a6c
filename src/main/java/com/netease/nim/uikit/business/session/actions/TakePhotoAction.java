/*
 * Input-panel action that opens the camera through the image picker and sends the captured photo
 * as an image message. It builds a chat-room message when the container's session is a chat room,
 * and a normal session message otherwise.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * 拍照
 */
public class TakePhotoAction extends PickImageAction {

    public TakePhotoAction() {
        super(R.drawable.nac_message_takephoto, R.string.input_panel_take, true);
    }


    @Override
    public void onClick() {
        int request = makeRequestCode(4);
        ImagePickerLauncher.takePhotoClick(getActivity(),request);
    }

    @Override
    protected void onPicked(File file) {
        IMMessage message = null;
        // getContainer() is null-checked first; with no container, the regular builder is used
        // with getSessionType().
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }

        sendMessage(message);
    }
}
