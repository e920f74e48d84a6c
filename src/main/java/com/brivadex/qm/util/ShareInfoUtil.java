/*
 * Shares content in two ways. Map-based calls copy the share fields into a HashMap and open
 * ShareActivityWindow with it as a serialised extra. Direct calls build ShareSDK ShareParams for a
 * web page or an image and send them to a named platform. Share results arrive through a listener,
 * whose error path posts a toast to the main thread using the application context.
 */
package com.brivadex.qm.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.window.activity.ShareActivityWindow;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享：打开分享窗口，分享链接或图片到微信
 */
public class ShareInfoUtil {

    /**
     * 组装分享内容，键与 ShareActivityWindow 读取的一致
     */
    public static HashMap<String, String> getShareInfo(String title, String text, String imageUrl, String linkUrl) {
        // Missing values are stored as null entries, not left out.
        HashMap<String, String> map = new HashMap<>();
        map.put("Title", title);
        map.put("ShareContent", text);
        map.put("ShareImageUrl", imageUrl);
        map.put("ShareLinkUrl", linkUrl);
        return map;
    }

    /**
     * 打开分享窗口，tip 显示在分享按钮上方
     */
    public static void showShareWin(HashMap shareMap, Activity activity, String tip) {
        if (activity == null) {
            return;
        }
        // Copying keeps the caller's map unchanged when "tip" is added, and a null shareMap gives
        // a map without share fields.
        HashMap<String, String> map = new HashMap<>();
        if (shareMap != null) {
            map.putAll(shareMap);
        }
        // An empty or null tip is left out, so the window gets no "tip" key.
        if (tip != null && tip.length() > 0) {
            map.put("tip", tip);
        }
        startShareWindow(map, activity);
    }

    /**
     * 小程序页面发起的分享，内容（含提示）已在 map 中
     */
    public static void showShare4Uni(HashMap<String, String> shareMap, Activity activity) {
        if (activity == null) {
            return;
        }
        // The map is passed on as it is, and may be null.
        startShareWindow(shareMap, activity);
    }

    private static void startShareWindow(HashMap<String, String> map, Activity activity) {
        // Started from an Activity, so no NEW_TASK flag is needed.
        Intent intent = new Intent(activity, ShareActivityWindow.class);
        Bundle bundle = new Bundle();
        // The window must read the map under the same "ShareMap" key.
        bundle.putSerializable("ShareMap", map);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 分享网页链接到指定平台（Wechat.NAME、WechatMoments.NAME）
     */
    public static void shareWebLink(String title, String text, String imageUrl, String url, String platformName) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // SHARE_WEBPAGE sends a link card built from the title, text, image and URL.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        share(sp, platformName);
    }

    /**
     * 分享图片到指定平台
     */
    public static void shareImage(String imageUrl, String platformName) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImageUrl(imageUrl);
        share(sp, platformName);
    }

    private static void share(Platform.ShareParams sp, String platformName) {
        // platformName must name a platform registered with ShareSDK.
        Platform platform = ShareSDK.getPlatform(platformName);
        // A new listener replaces any earlier one on the same platform each time.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Log.i("qm", "分享成功：" + platform.getName());
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.i("qm", "分享失败：" + throwable);
                // Every error shows the no-WeChat message, whatever the cause.
                showTip(R.string.share_fail_no_wechat);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.i("qm", "取消分享：" + platform.getName());
            }
        });
        // share returns at once; the outcome arrives only through the listener.
        platform.share(sp);
    }

    private static void showTip(final int resId) {
        // Without a context the failure is only logged.
        final Context context = DemoCache.getContext();
        if (context == null) {
            return;
        }
        // Listener callbacks may run off the main thread, and a Toast has to be shown from a
        // looper thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
