/*
 * Receives results that WeChat sends back to the app and turns a successful login authorization
 * into an in-app broadcast carrying the authorization code. onCreate builds the API object and
 * passes it the launching intent, which leads to a call of onReq or onResp. Only SendAuth
 * responses are acted on, and denied or failed authorizations are dropped without any signal.
 */
package com.brivadex.qm.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXEntryActivity";

    private IWXAPI api;

    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The false argument turns off the SDK's signature check for this API object.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        handler = new MyHandler(this);

        // An exception while parsing the launching intent is only printed, so the activity does
        // not crash.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("qm","回调了~~-onReq");
        // Any incoming request is logged, and the activity then closes without answering it.
        req.getType();
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only login authorization responses go further; any other response type is ignored.
        if (!(resp instanceof SendAuth.Resp)) { return; }
        SendAuth.Resp wxResp = (SendAuth.Resp) resp;
        if (wxResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = wxResp.code;
            Intent intent = new Intent("com.brivadex.WechantAuthordSuccess");
            // Limiting the broadcast to this app's package keeps the code from reaching receivers
            // in other apps.
            intent.setPackage(getPackageName());
            // Receivers read the code from the extra WechantCode on the action
            // com.brivadex.WechantAuthordSuccess.
            intent.putExtra("WechantCode",code);
            sendBroadcast(intent);
        } else if (wxResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            // 用户拒绝授权
        } else {
            // 其他错误码 都是授权失败
        }
    }
    /**
     * Holds the activity only weakly, so a queued message cannot keep a finished activity in
     * memory; handleMessage only logs.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;
        public MyHandler(WXEntryActivity wxEntryActivity) {
            wxEntryActivityWeakReference = new WeakReference<>(wxEntryActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            Log.i("qm","回调了~~-handleMessage");
        }
    }
}
