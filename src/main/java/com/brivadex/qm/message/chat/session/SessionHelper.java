/*
 * Registers the custom attachment parser and the shared chat customizations with the IM SDK and UI
 * kit, then opens P2P or team chats with those same customizations. The two SessionCustomization
 * objects are built lazily and cached in static fields. As a result, init and every later chat
 * start share one instance per session type. A location request from a chat opens
 * LocationSendActivity and hands it the kit's callback, which receives the chosen place.
 */
package com.brivadex.qm.message.chat.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.LocationAction;
import com.netease.nim.uikit.business.session.actions.TakePhotoAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brivadex.qm.message.chat.location.activity.LocationSendActivity;
import com.brivadex.qm.message.chat.session.action.AckMessageAction;
import com.brivadex.qm.message.chat.session.action.FileAction;
import com.brivadex.qm.message.chat.session.action.MoneyAccountAction;
import com.brivadex.qm.message.chat.session.extension.CustomAttachParser;

import java.util.ArrayList;

/**
 * Opens chats and sets up what the chat screens offer: the "+" panel actions (P2P: photo, location, file, transfer;
 * team: photo, location, file, read-receipt message), the location picker and the parser of the app's custom attachments.
 */
public class SessionHelper {
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization teamCustomization;

    /** Called once after NimUIKit.init. */
    public static void init() {
        // The parser recognizes only the transfer attachment type and yields null for any other
        // custom JSON, so only transfer cards become attachment objects.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization());
        NimUIKit.setLocationProvider(new LocationProvider() {
            @Override
            public void requestLocation(Context context, Callback callback) {
                LocationSendActivity.start(context, callback);
            }

            @Override
            public void openMap(Context context, double longitude, double latitude, String address) {
            }
        });
    }

    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // Reuses the cached P2P customization, so a chat opened here has the same panel actions as
        // the default set in init.
        NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getP2pCustomization(), anchor);
    }

    public static void startTeamSession(Context context, String teamId) {
        startTeamSession(context, teamId, null);
    }

    public static void startTeamSession(Context context, String teamId, IMMessage anchor) {
        NimUIKit.startChatting(context, teamId, SessionTypeEnum.Team, getTeamCustomization(), anchor);
    }

    /**
     * Built on the first call, whether from init or from a chat start, and cached afterwards.
     * Later calls return the same object and the same action list, so a change to the list affects
     * every P2P chat.
     */
    private static SessionCustomization getP2pCustomization() {
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization();
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new TakePhotoAction());
            actions.add(new LocationAction());
            actions.add(new FileAction());
            actions.add(new MoneyAccountAction());
            p2pCustomization.actions = actions;
        }
        return p2pCustomization;
    }

    /**
     * Same lazy caching as the P2P customization; the only difference is AckMessageAction in place
     * of MoneyAccountAction as the last action.
     */
    private static SessionCustomization getTeamCustomization() {
        if (teamCustomization == null) {
            teamCustomization = new SessionCustomization();
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new TakePhotoAction());
            actions.add(new LocationAction());
            actions.add(new FileAction());
            actions.add(new AckMessageAction());
            teamCustomization.actions = actions;
        }
        return teamCustomization;
    }
}
