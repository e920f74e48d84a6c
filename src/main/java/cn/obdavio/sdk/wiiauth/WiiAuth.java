/*
 * Sets up the SDK's global state and then runs a chain of device and environment checks. initSDK
 * stores a weak context and the broadcast manager, and it configures dialogs, logging and the
 * shared OkHttp client before any check, so these exist even when a check fails. The checks run in
 * a fixed order; the first failure broadcasts code 110 with a message on both result channels and
 * returns, which skips the reflective init and the logging at the end. Static getters expose the
 * stored context, broadcast manager and last location to the rest of the SDK.
 */
package cn.obdavio.sdk.wiiauth;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.obdavio.http.okhttp.OkHttpUtils;
import cn.obdavio.sdk.wiiauth.net.EncryptingInterceptor;
import cn.obdavio.sdk.wiiauth.net.SignInterceptor;
import cn.obdavio.sdk.wiiauth.util.AuthUtils;
import cn.obdavio.sdk.wiiauth.util.LogHelper;
import cn.obdavio.sdk.wiiauth.util.WaUtils;
import cn.obdavio.sdk.wiiauth.widget.dialog.DialogHelper;
import cn.obdavio.sdk.wiiauth.widget.dialog.LoadingDialog;
import cn.obdavio.sdk.wiiauth.widget.dialog.progress.DialogCallback;
import cn.obdavio.security.DeviceSecurityChecker;
import cn.obdavio.security.ResourceVerifier;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Proxy;

import okhttp3.OkHttpClient;

public class WiiAuth {
    private static LocalBroadcastManager localBroadcastManager;
    /**
     * Weak, so the SDK doesn't keep the caller's Context alive, and get() can return null once it
     * is collected.
     */
    private static WeakReference<Context> contextRef;
    private static String latestLocation;

    private WiiAuth() {
    }

    public static void initSDK(Context context) {
        contextRef = new WeakReference<>(context);
        localBroadcastManager = LocalBroadcastManager.getInstance(contextRef.get());
        initDialog();
        initLogConfig();
        initHttpClient();

        //环境检测
        if (!WiiAuthConfig.isDebugMode() && DeviceSecurityChecker.isEnvironmentUnsafe(getContext())) {
            AuthUtils.broadcastAuthResult("", 110, "不安全的环境（0x15）");
            AuthUtils.broadcastNiaAuthResult("", 110, "不安全的环境（0x15）");
            return;
        }

        if (DeviceSecurityChecker.isDeviceCompromised()) {
            AuthUtils.broadcastAuthResult("", 110, "不安全的设备（0x12）");
            AuthUtils.broadcastNiaAuthResult("", 110, "不安全的设备（0x12）");
            return;
        }

        if (DeviceSecurityChecker.isDeviceTampered()) {
            AuthUtils.broadcastAuthResult("", 110, "不安全的设备（0x13）");
            AuthUtils.broadcastNiaAuthResult("", 110, "不安全的设备（0x13）");
            return;
        }

        if (DeviceSecurityChecker.isDeviceUnsafe(getContext(), null)) {
            AuthUtils.broadcastAuthResult("", 110, "不安全的设备（0x14）");
            AuthUtils.broadcastNiaAuthResult("", 110, "不安全的设备（0x14）");
            return;
        }
        // All four verifiers run before the combined test, so each one is invoked even when an
        // earlier one returns true.
        boolean model = ResourceVerifier.getInstance().checkModel(getContext(), null);
        boolean debug = ResourceVerifier.getInstance().checkDebug(getContext(), null);
        boolean runningProc = ResourceVerifier.getInstance().checkRunningProcesses(null);
        boolean package_ = ResourceVerifier.getInstance().checkPackages(null);
        if (model || debug || runningProc || package_) {
            AuthUtils.broadcastAuthResult("", 110, "资源校验失败（0x11）");
            AuthUtils.broadcastNiaAuthResult("", 110, "资源校验失败（0x11）");
            return;
        }
        //环境安全

        try {
            // Looked up by name at runtime; if the class or method is absent, or the call fails,
            // the stack trace is printed and init carries on.
            Class<?> sdkManager = Class.forName("com.shell.SdkManager");
            Method initSdkManager = sdkManager.getMethod("initSdkManager", Context.class);
            // A null receiver is passed because initSdkManager is invoked as a static method.
            initSdkManager.invoke(null, contextRef.get());
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }
        LogHelper.log(new Object[]{contextRef.get().getPackageName()});
        LogHelper.log(new Object[]{AuthUtils.getAppSignatureMd5(contextRef.get())});
        //SDK 版本号
        Log.d("tsWJ", "SDK VERSION: " + WaUtils.getWaSdkVersion());

    }

    private static void initDialog() {
        DialogHelper.init(null, new DialogCallback() {

            @Override
            public Dialog createDialog(final Context context) {
                return new LoadingDialog(context);
            }

            @Override
            public void setMessage(Dialog dialog, CharSequence message) {
                // If the dialog layout has no tv_msg view, the message is dropped without error.
                TextView tv = dialog.findViewById(R.id.tv_msg);
                if (tv != null) {
                    tv.setText(message);
                }
            }

            @Override
            public int getTheme() {
                // Returns 0 for the theme.
                return 0;
            }

        });
    }

    private static void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp calls application interceptors in the order they were added, so
        // EncryptingInterceptor sees each request before SignInterceptor does.
        builder.addInterceptor(new EncryptingInterceptor());
        builder.addInterceptor(new SignInterceptor());
        // NO_PROXY makes connections go direct, ignoring any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);
        OkHttpUtils.initClient(builder.build());
    }

    private static void initLogConfig() {
        // Every setter works on the same config object returned by getConfig, so the values are
        // applied together.
        LogHelper.getConfig()
                .setLogSwitch(false)
                .setConsoleSwitch(false)
                .setGlobalTag("tsWZ")
                .setLogHeadSwitch(true)
                .setLog2FileSwitch(false)
                .setDir("")
                .setFilePrefix("wa")
                .setBorderSwitch(true)
                .setSingleTagSwitch(true)
                .setConsoleFilter(Log.VERBOSE)
                .setFileFilter(Log.VERBOSE)
                .setStackDeep(1);
    }


    public static String getLatestLocation() {
        return latestLocation;
    }

    public static void setLatestLocation(String latestLocation) {
        WiiAuth.latestLocation = latestLocation;
    }

    public static Context getContext() {
        // Throws NullPointerException if called before initSDK, and returns null once the context
        // has been collected.
        return contextRef.get();
    }

    public static LocalBroadcastManager getLocalBroadcastManager() {
        return localBroadcastManager;
    }
}
