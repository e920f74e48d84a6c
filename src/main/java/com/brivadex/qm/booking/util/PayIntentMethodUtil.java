/*
 * Launches external payment flows: one opens a WeChat mini program page through the WeChat Open
 * SDK, the other hands an Alipay URL to whatever activity handles ACTION_VIEW. Both return
 * silently when the context is null or the path or URL is empty.
 */
package com.brivadex.qm.booking.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayIntentMethodUtil {

    /**
     * 微信支付功能
     * @description
     * @param context
     * @param path
     */
    public static void payByWechat(Context context, String path){
        if ((context == null) || StringUtil.isEmpty(path)){
            return;
        }

        String appId = "YOUR_WECHAT_APP_ID";   // appID
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // The path is passed through unchanged, so any query parameters the mini program page
        // needs must already be in it.
        req.path = path;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * 支付宝支付功能
     * @description
     * @param context
     * @param url
     */
    public static void payByAlipay(Context context, String url) {
        if ((context == null) || StringUtil.isEmpty(url)){
            return;
        }

        // The URL is parsed into a Uri and viewed with ACTION_VIEW, so the system chooses the
        // handler from its scheme, such as an installed app or a browser.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
