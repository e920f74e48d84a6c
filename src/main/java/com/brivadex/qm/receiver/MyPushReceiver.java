/*
 * Handles JPush callbacks. When the user opens a notification, its JSON extras are parsed and, for
 * types "1" and "2", BusiOrderManaActivity is started with the merchant id. When command 10000
 * carries extras, the platform and its token are logged. The remaining callbacks defer to the base
 * receiver, and notification arrival also writes a log line.
 */
package com.brivadex.qm.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.business.ui.BusiOrderManaActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyPushReceiver extends JPushMessageReceiver {
	private static String TAG = "qm";

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		super.onMessage(context, customMessage);
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		// Unlike the other callbacks, the base implementation is not invoked here; the click is
		// handled entirely by parseInfo.
		parseInfo(context,message);
	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		super.onNotifyMessageArrived(context, message);
		Log.i("qm","----极光推送接收广播----onNotifyMessageArrived--");
	}

	@Override
	public void onConnected(Context context, boolean b) {
		super.onConnected(context, b);
	}

	/**
	 * 解析到数据处理
	 */
	private void parseInfo(Context context ,NotificationMessage message) {
		if (message == null){
			return;
		}

		String notificationExtras = message.notificationExtras;
		if(!StringUtil.isEmpty(notificationExtras)){
			try {
				JSONObject jsonObject = new JSONObject(notificationExtras);
				// getString throws JSONException when a key is missing, so all three keys must be
				// present; otherwise the catch below absorbs it and no screen is opened.
				String type = jsonObject.getString("type");
				String merchantId = jsonObject.getString("merchantId");
				String userOrderId = jsonObject.getString("userOrderId");

				if("1".equals(type) || "2".equals(type)){
					Intent intentData = new Intent(context, BusiOrderManaActivity.class);
					intentData.putExtra("MerchantId",merchantId);
					if("1".equals(type)){
						// Only type "1" adds OrderTipType 2; type "2" opens the same screen with
						// just the merchant id.
						intentData.putExtra("OrderTipType",2);
					}
					// NEW_TASK is needed because the start comes from a receiver context, not an
					// activity; SINGLE_TOP reuses the screen if it is already on top.
					intentData.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intentData.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(intentData);
				}else    if("0".equals(type)){

				}else    if("3".equals(type)){


				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * 厂商通道注册结果回调，记录厂商平台及其token
	 */
	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		super.onCommandResult(context, cmdMessage);
		Log.e(TAG, "[onCommandResult] " + cmdMessage);

		if (cmdMessage == null) {
			return;
		}

		// Only command 10000 that carries extras is inspected; every other command ends after the
		// log line above.
		if (cmdMessage.cmd == 10000 && cmdMessage.extra != null) {
			String token = cmdMessage.extra.getString("token");
			// A platform code with no case, such as 7, keeps this fallback name in the log.
			String platformName = "unkown";
			switch (cmdMessage.extra.getInt("platform")) {
				case 1:
					platformName = "小米";
					break;
				case 2:
					platformName = "华为";
					break;
				case 3:
					platformName = "魅族";
					break;
				case 4:
					platformName = "OPPO";
					break;
				case 5:
					platformName = "VIVO";
					break;
				case 6:
					platformName = "ASUS";
					break;
				case 8:
					platformName = "FCM";
					break;
			}
			Log.e(TAG, "获取到 " + platformName + " 的token:" + token);
		}
	}
}
