/*
 * Signs out of the NIM UI kit first and then clears the app's cached data.
 */
package com.brivadex.qm.mvp.login;

import com.netease.nim.uikit.api.NimUIKit;
import com.brivadex.qm.DemoCache;

/**
 * 注销帮助类
 */
public class LogoutHelper {

    /**
     * 注销
     */
    public static void logout() {
        NimUIKit.logout();
        DemoCache.clear();
    }
}
