// Stand-in for the NetEase NIM SDK entry point (com.netease.nimlib.sdk.NIMClient): an in-memory IM cloud
// (com.netease.nimlib.impl.ImCloud) serves every service for the logged-in account.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** Starts the SDK; a given LoginInfo logs in at once, as an automatic login. */
    public static void init(Context context, LoginInfo info, Object options) {
        ImCloud.get().init(context);
        if (info != null) {
            ImCloud.get().login(info);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        return ImCloud.get().service(clazz);
    }

    public static StatusCode getStatus() {
        return ImCloud.get().getStatus();
    }

    public static void toggleNotification(boolean on) {
        ImCloud.get().setNotificationOn(on);
    }
}
