// Stand-in for the NetEase NIM UIKit internals (com.netease.nim.uikit.impl.NimUIKitImpl): the context, the account
// and the settings the app registers.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;

public class NimUIKitImpl {
    private static Context context;
    private static String account;
    private static LocationProvider locationProvider;
    private static SessionCustomization commonP2PCustomization;
    private static SessionCustomization commonTeamCustomization;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PCustomization;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PCustomization = customization;
    }

    public static SessionCustomization getCommonTeamSessionCustomization() {
        return commonTeamCustomization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        commonTeamCustomization = customization;
    }
}
