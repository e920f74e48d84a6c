/*
 * Helpers for a certificate-auth flow with the wiiauth SDK. buildCerAuthRequest copies the token,
 * signature, mode, name and ID number into an AuthRequestContent. The other two methods register
 * and unregister a result receiver on LocalBroadcastManager, using the SDK's intent filter.
 */
package com.brivadex.qm.my.util;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.obdavio.sdk.wiiauth.entities.AuthRequestContent;
import cn.obdavio.sdk.wiiauth.util.WaUtils;

public class BuildCerAuthRequestUtil {

    /**
     *  构造 AuthRequestContent（请求体）
     */
    public static AuthRequestContent buildCerAuthRequest(String cerToken, String cerSignature,
                                                         int reqMode, String userName, String idNum) {
        AuthRequestContent authRequestContent = new AuthRequestContent();
                    authRequestContent.setCertToken(cerToken);
                    authRequestContent.setCertTokenSignature(cerSignature);
                    authRequestContent.setMode(reqMode);
                    authRequestContent.setFullName(userName);
                    authRequestContent.setIdNum(idNum);
        return authRequestContent;
    }


    /**
     *  注册 broadcastReceiver返回结果
     */
    public static void registerCerAuthReceiver(Context context, BroadcastReceiver cerBroadcastReceiver) {
        // Local broadcasts reach only receivers inside this app process. The same receiver
        // instance must later be passed to destoryReceiver, or it stays registered.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                cerBroadcastReceiver, WaUtils.getWaIntentFilter());
    }

    /**
     *  销毁 broadcastReceiver
     */
    public static void destoryReceiver(Context context, BroadcastReceiver cerBroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cerBroadcastReceiver);
    }
}
