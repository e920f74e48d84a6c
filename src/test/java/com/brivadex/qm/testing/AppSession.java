package com.brivadex.qm.testing;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;
import com.brivadex.qm.util.PreferenceSaveInfo;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Logs a seeded user of the backend stand-in in the way the app keeps a login: the token answer of
 * auth/oauth/token saved through PreferenceSaveInfo (PreferencesToken + DemoCache). Each login first
 * clears what an earlier test left in DemoCache's statics (Robolectric keeps statics between tests).
 */
public final class AppSession {
    /** Seed users of stubs/server/data/start.json. */
    public static final String USER = "13800000001";
    public static final String USER_PASSWORD = "test1234";
    public static final String USER_ID = "1001";
    public static final String MERCHANT = "merchant01";
    public static final String MERCHANT_PASSWORD = "merch1234";
    public static final String MERCHANT_ID = "1002";

    private AppSession() {
    }

    /** The plain user 1001. */
    public static UserTokenBean loginAsUser() {
        return login(USER, USER_PASSWORD);
    }

    /** The merchant 1002. */
    public static UserTokenBean loginAsMerchant() {
        return login(MERCHANT, MERCHANT_PASSWORD);
    }

    public static UserTokenBean login(String username, String password) {
        reset();
        String body = "grant_type=password&scope=server&username=" + enc(username) + "&password=" + enc(password);
        UserTokenBean token = new Gson().fromJson(post("auth/oauth/token", body), UserTokenBean.class);
        if (token == null || token.getAccess_token() == null) {
            throw new IllegalStateException("login of " + username + " failed");
        }
        PreferenceSaveInfo.saveLoginInfo(token);
        return token;
    }

    /** No one logged in: DemoCache's session statics back to their start values (saved preferences are per test). */
    public static void reset() {
        if (DemoCache.getContext() == null) {
            DemoCache.setContext(RuntimeEnvironment.getApplication());
        }
        for (String name : new String[]{"access_token", "UserId", "UserName", "UserPhone", "UserWechatId", "nickName",
                "imageUrl", "memberType", "userRoleList", "locationBean", "mPopupInfoList"}) {
            set(name, null);
        }
        set("account", "");
        set("HttpBaseUrl", "");
        set("HttpShareUrl", "");
        set("LocationStatusCode", 0);
        set("RefreshToken_Time_ref", 0L);
        enableClicks();
    }

    /**
     * ButterKnife lets one click through per main-looper turn (a static flag re-armed by a message on the main
     * looper); a turn cut short by the end of an earlier test would leave every later ButterKnife click ignored.
     * Likewise ClickUtils lets one tap through a second, so a tap at the end of an earlier test would swallow the next.
     */
    public static void enableClicks() {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            Field lastClick = com.brivadex.qm.util.ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(String name, Object value) {
        try {
            Field field = DemoCache.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
