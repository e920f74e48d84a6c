/*
 * Both entry points first run clearLogin, which calls LogoutHelper.logout and then
 * PreferenceSaveInfo.exitLogin. logout then opens LoginActivity and finishes the calling activity.
 * logoutByMoreAccount leaves navigation to its caller.
 */
package com.brivadex.qm.mvp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivadex.qm.mvp.login.LoginActivity;
import com.brivadex.qm.mvp.login.LogoutHelper;
import com.brivadex.qm.util.PreferenceSaveInfo;

/**
 * 注销：退出云信、清除本地登录信息，回到登录页
 */
public class LogoutUtil {

    public static void logout(Context context) {
        clearLogin();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-Activity context start the screen; CLEAR_TASK drops the old back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 被其他端登录踢下线：只清除登录信息，由调用方提示并回到登录页
     */
    public static void logoutByMoreAccount() {
        clearLogin();
    }

    private static void clearLogin() {
        LogoutHelper.logout();
        PreferenceSaveInfo.exitLogin();
    }
}
