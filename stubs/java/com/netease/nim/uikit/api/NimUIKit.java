// Stand-in for the NetEase NIM UIKit facade (com.netease.nim.uikit.api.NimUIKit): sign-in through the IM cloud
// stand-in, the session screen, the contact selector and the lookups the app calls.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public class NimUIKit {

    /**
     * The three lookup providers are fixed for good here: they read straight from the IM services
     * and the team cache, and no setter replaces them. The UIKit instead lets the app install its
     * own through setContactProvider, setUserInfoProvider and setTeamProvider.
     */
    private static final ContactProvider contactProvider = new ContactProvider() {

        @Override
        public boolean isMyFriend(String account) {
            return NIMClient.getService(FriendService.class).isMyFriend(account);
        }

        @Override
        public String getAlias(String account) {
            Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
            return friend == null ? null : friend.getAlias();
        }
    };

    private static final UserInfoProvider userInfoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            return NIMClient.getService(UserService.class).getUserInfo(account);
        }
    };

    private static final TeamProvider teamProvider = new TeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            return TeamDataCache.getInstance().getTeamById(teamId);
        }

        @Override
        public TeamMember getTeamMember(String teamId, String account) {
            return TeamDataCache.getInstance().getTeamMember(teamId, account);
        }
    };

    public static void init(Context context) {
        NimUIKitImpl.init(context);
    }

    /** Signs in to the IM cloud; on success the account becomes the UIKit's account. */
    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setAccount(param.getAccount());
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    /** Called by the app once a sign-in it ran itself has succeeded. */
    public static void loginSuccess(String account) {
        setAccount(account);
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        setAccount(null);
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        startChatting(context, account, SessionTypeEnum.P2P, NimUIKitImpl.getCommonP2PSessionCustomization(), anchor);
    }

    public static void startTeamSession(Context context, String teamId) {
        startTeamSession(context, teamId, null);
    }

    public static void startTeamSession(Context context, String teamId, IMMessage anchor) {
        startChatting(context, teamId, SessionTypeEnum.Team, NimUIKitImpl.getCommonTeamSessionCustomization(), anchor);
    }

    public static void startChatting(Context context, String sessionId, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
        MessageActivity.start(context, sessionId, sessionType, customization, anchor);
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonP2PSessionCustomization(customization);
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonTeamSessionCustomization(customization);
    }

    public static void setLocationProvider(LocationProvider provider) {
        NimUIKitImpl.setLocationProvider(provider);
    }

    public static LocationProvider getLocationProvider() {
        return NimUIKitImpl.getLocationProvider();
    }

    public static void startContactSelector(Activity activity, ContactSelectActivity.Option option, int requestCode) {
        ContactSelectActivity.startActivityForResult(activity, option, requestCode);
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }
}
