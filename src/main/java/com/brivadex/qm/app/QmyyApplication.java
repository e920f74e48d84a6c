/*
 * Sets up the app process at start: the shared context, the IM SDK and its session helper, and the
 * stored token state. It then hands the other SDK set-ups to TaskDispatcher as tasks, and builds
 * one video cache proxy per application on first request.
 */
package com.brivadex.qm.app;

import android.app.Application;
import android.content.Context;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.launchstarter.TaskDispatcher;
import com.brivadex.qm.app.task.InitJPushTask;
import com.brivadex.qm.app.task.InitJVerificationTask;
import com.brivadex.qm.app.task.InitRealmTask;
import com.brivadex.qm.app.task.InitUMConfigureTask;
import com.brivadex.qm.app.task.InitUniTask;
import com.brivadex.qm.app.task.InitWiiAuthTask;
import com.brivadex.qm.app.utils.TokenUtil;
import com.danikula.videocache.HttpProxyCacheServer;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.brivadex.qm.message.chat.session.SessionHelper;

/**
 * The application: the app-wide context first (every Preference* class reads it through
 * DemoCache), then the IM SDK and its UIKit, the saved login, and the start-up tasks.
 */
public class QmyyApplication extends Application {
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        DemoCache.setContext(this);
        NIMClient.init(this, null, null);
        NimUIKit.init(this);
        SessionHelper.init();
        TokenUtil.resetTokenData();

        // init must come before createInstance, which throws otherwise. start() runs here on the
        // main thread as it requires, and each task's dependencies, not the order of addTask
        // calls, decide the order.
        TaskDispatcher.init(this);
        TaskDispatcher.createInstance()
                .addTask(new InitJPushTask())
                .addTask(new InitJVerificationTask())
                .addTask(new InitRealmTask())
                .addTask(new InitUMConfigureTask())
                .addTask(new InitUniTask())
                .addTask(new InitWiiAuthTask())
                .start();
    }

    /**
     * 视频缓存代理
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires the application context to be this class; the proxy is created on the
        // first call and reused afterwards.
        QmyyApplication app = (QmyyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
