/*
 * Validates the token data kept in PreferencesToken and, depending on its age, either copies the
 * stored user fields into DemoCache or starts a refresh through RequestTokenModel. Age is the time
 * since the saved refresh moment, stored in epoch milliseconds. It is compared in whole seconds
 * with the stored lifetime minus a six-hour margin. getAccessToken serves startup paths and
 * reports completion to an optional handler. resetTokenData restores the cache without any age
 * check. checkAccessTokenExpire is used after 401 or 403 replies and refreshes with no handler.
 */
package com.brivadex.qm.app.utils;

import android.app.Activity;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.mvp.login.view.AccessTokenCheckHandler;
import com.brivadex.qm.mvp.model.RequestTokenModel;
import com.brivadex.qm.preference.PreferencesToken;
import com.brivadex.qm.util.Logs;

public class TokenUtil {
    /**
     * Six hours in seconds; subtracting it from the lifetime makes a token count as stale that
     * long before its stated expiry.
     */
    private final static long hour = 6 * 60 * 60;

    /**
     * Returns true only when the stored token is present and still inside its window, after
     * filling DemoCache. A missing refreshed time, lifetime or access token calls
     * handler.onComplete and returns false. A stale token also returns false, but the handler is
     * passed to refreshAccessToken instead of being completed here. A non-numeric stored lifetime
     * or time makes Long.parseLong throw NumberFormatException.
     */
    public static boolean getAccessToken(Activity act, AccessTokenCheckHandler handler) {
        // 获取token时间和过期时间
        Logs.i("qm", "---检查token是否有效-----getAccessToken-------");
        String refreshedTime = PreferencesToken.getRefreshedTime();
        String exPiresIn = PreferencesToken.getExPiresIn();
        String accessToken = PreferencesToken.getAccessToken();
        String refreshToken = PreferencesToken.getRefreshToken();
        String userId = PreferencesToken.getId();
        String userName = PreferencesToken.getUserName();
        String userPhone = PreferencesToken.getUserPhone();
        String userWechatId = PreferencesToken.getWechatId();
        String nickName = PreferencesToken.getNickName();

        if (StringUtil.isEmpty(refreshedTime) || StringUtil.isEmpty(exPiresIn)
                || StringUtil.isEmpty(accessToken)) {
            if (handler != null)
                handler.onComplete();
            return false;
        }

        // 判断是否过期
        // token过期时间(单位秒)
        long exPires = Long.parseLong(exPiresIn);
        // 判断是否过时
        if ((System.currentTimeMillis() - Long.parseLong(refreshedTime))
                / 1000 > (exPires - hour)) {
            // Example: a lifetime of 86400 s gives a limit of 64800 s (18 h). A token refreshed 19
            // h ago has 68400 s elapsed and lands here. The division by 1000 drops leftover
            // milliseconds.
            Logs.i("qm", "Token已经过时，需要刷新token");
            RequestTokenModel model = new RequestTokenModel();
            model.refreshAccessToken(act, refreshToken, handler);
            return false;
        } else {
            Logs.i("qm", "application==============userId="+userId);
            DemoCache.setAccess_token(accessToken);
            DemoCache.setUserId(userId);
            DemoCache.setUserName(userName);
            DemoCache.setUserPhone(userPhone);
            DemoCache.setUserWechatId(userWechatId);
            DemoCache.setNickName(nickName);
            if (handler != null)
                handler.onComplete();
            return true;
        }
    }

    /**
     * Copies the stored user fields into DemoCache only when refreshed time, user id and access
     * token are all non-empty. It does not check expiry or start a refresh; otherwise the cache is
     * left as it was.
     */
    public static void resetTokenData() {
        // 获取token时间和过期时间
        String refreshedTime = PreferencesToken.getRefreshedTime();
        String accessToken = PreferencesToken.getAccessToken();
        String userId = PreferencesToken.getId();
        String userName = PreferencesToken.getUserName();
        String userPhone = PreferencesToken.getUserPhone();
        String userWechatId = PreferencesToken.getWechatId();
        String nickName = PreferencesToken.getNickName();
        if (!StringUtil.isEmpty(refreshedTime) && !StringUtil.isEmpty(userId)
                && !StringUtil.isEmpty(accessToken)) {
            DemoCache.setAccess_token(accessToken);
            DemoCache.setUserId(userId);
            DemoCache.setUserName(userName);
            DemoCache.setUserPhone(userPhone);
            DemoCache.setUserWechatId(userWechatId);
            DemoCache.setNickName(nickName);
        }
    }

    /**
     * 检查token是否过期，过期时刷新token并返回false
     */
    public static boolean checkAccessTokenExpire(Activity act) {
        // 获取token时间和过期时间
        String exPiresIn = PreferencesToken.getExPiresIn();
        String refreshedTime = PreferencesToken.getRefreshedTime();
        String refreshToken = PreferencesToken.getRefreshToken();

        // A missing lifetime, refreshed time or refresh token returns true, the same result as a
        // token still in its window, so callers cannot tell these cases apart by the return value.
        if (StringUtil.isEmpty(refreshedTime) || StringUtil.isEmpty(exPiresIn)
                || StringUtil.isEmpty(refreshToken)) {
            return true;
        }

        // 判断是否过期
        // token过期时间(单位秒)
        long exPires = Long.parseLong(exPiresIn);
        // 判断是否过时
        if ((System.currentTimeMillis() - Long.parseLong(refreshedTime))
                / 1000 > (exPires - hour)) {
            // The refresh gets a null handler, so nothing is notified here when it finishes; the
            // false result is the caller's only signal.
            RequestTokenModel model = new RequestTokenModel();
            model.refreshAccessToken(act, refreshToken, null);
            return false;
        }
        return true;
    }
}
