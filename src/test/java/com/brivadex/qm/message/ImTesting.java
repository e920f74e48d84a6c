package com.brivadex.qm.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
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

    /** An advanced team owned by the signed-in account, with the given other members. */
    static Team createTeam(String... members) {
        final Team[] made = new Team[1];
        NIMClient.getService(TeamService.class).createTeam(null, TeamTypeEnum.Advanced, null, Arrays.asList(members))
                .setCallback(new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team team, Throwable exception) {
                        made[0] = team;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return made[0];
    }

    /** The next activity `from` started that is of the given class, skipping others (pop-ups, the camera). */
    static Intent started(Activity from, Class<?> screen) {
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null;
             next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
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
