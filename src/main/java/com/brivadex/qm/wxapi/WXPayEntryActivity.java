/*
 * Receives WeChat results and, when a response of type 19 or 5 succeeds, broadcasts a
 * payment-success signal within the app. The API object built in onCreate is reused for each later
 * intent that arrives through onNewIntent.
 */
package com.brivadex.qm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the result just delivered.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("qm", "onPayFinish, errCode = " + resp.errCode);

		// Both the type and errCode must match. For example, type 5 with ERR_OK broadcasts, while
		// type 5 with any other errCode does nothing.
		if ((resp.getType() == 19 || resp.getType() == 5) && resp.errCode == BaseResp.ErrCode.ERR_OK) {
			// type 5 is a PayResp, which carries no extMsg
			String extraData = resp instanceof WXLaunchMiniProgram.Resp ? ((WXLaunchMiniProgram.Resp) resp).extMsg : null;
			// extMsg is only logged; it is not put on the broadcast.
			Log.i("qm","extraData="+extraData);

			Intent payIntent = new Intent("com.brivadex.PayQuickSuccess");
			payIntent.setPackage(getPackageName());
			// The broadcast carries no extras and is limited to this app's package.
			sendBroadcast(payIntent);
		}
	}
}
