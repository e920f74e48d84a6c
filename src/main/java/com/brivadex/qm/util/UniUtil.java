/*
 * Opens a uni-app mini program through the DCUniMPSDK singleton, showing MySplashView as its
 * splash screen and passing the given string as startup data.
 */
package com.brivadex.qm.util;

import android.content.Context;

import com.brivadex.qm.base.MySplashView;

import io.dcloud.feature.sdk.DCUniMPSDK;

public class UniUtil {

    /**
     * 打开uniapp页面
     *
     * @param context
     * @param value   key 与value
     */
    public static void openUniPage(Context context, String value) {  // 使用Uni的数据通信方示传参
        try {
            DCUniMPSDK.getInstance().startApp(context, "__UNI__APPID", MySplashView.class,value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
