// Stand-in for the DCloud uni-MP SDK (io.dcloud, runs uni-app mini-programs in the host app; not served). There is no
// mini-program runtime here: initialize() reports success, no mini-program is installed (getAppVersionInfo answers
// null) and startApp() opens nothing and says so in the log. The host's event callback is kept.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private boolean initialized;
    private IOnUniMPEventCallBack eventCallBack;

    public interface IDCUNIMPPreInitCallback {
        void onInitFinished(boolean isSuccess);
    }

    public interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback callback);
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUNIMPPreInitCallback callback) {
        initialized = true;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    /** No mini-program is installed: null. */
    public JSONObject getAppVersionInfo(String appid) {
        return null;
    }

    public void startApp(Context context, String appid, Class splashClass, String arguments) {
        Log.i("unimp", "no uni-MP runtime in this build; not starting " + appid + " " + arguments
                + (initialized ? "" : " (SDK not initialised)"));
    }
}
