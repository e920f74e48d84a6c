package com.brivadex.qm.message;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Drives the IM cloud stand-in the way other accounts (other devices) would. */
final class ImTesting {
    private ImTesting() {
    }

    /** A fresh IM cloud, the SDK and UIKit started as the app's Application starts them, signed in as account. */
    static void freshLogin(String account) {
        ImCloud.reset();
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        NimUIKit.init(RuntimeEnvironment.getApplication());
        login(account);
    }

    static void login(String account) {
        NimUIKit.login(new LoginInfo(account, "yx-" + account), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As account `from` (with that IM name), sends texts to `to`; then signs in as `back`. */
    static void sendAs(String from, String name, String to, String back, String... texts) {
        login(from);
        NIMClient.getService(UserService.class).updateUserInfo(
                Collections.singletonMap(UserInfoFieldEnum.Name, (Object) name));
        for (String text : texts) {
            NIMClient.getService(MsgService.class).sendMessage(
                    MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text), false);
        }
        login(back);
    }

    /** Makes a and b friends (a asks, b agrees) and signs in as a. */
    static void befriend(String a, String b) {
        login(a);
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(b, VerifyType.VERIFY_REQUEST, "hi"));
        login(b);
        NIMClient.getService(FriendService.class).ackAddFriendRequest(a, true);
        login(a);
    }
}
