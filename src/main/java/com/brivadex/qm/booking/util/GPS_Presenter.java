/*
 * Watches the location-provider switch. A broadcast receiver, registered at construction, reports
 * to the GPS_Interface callback on each provider change whether GPS or network location is on. The
 * receiver stays registered until onDestroy, so the owner must call onDestroy once for each
 * instance.
 */
package com.brivadex.qm.booking.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.brivadex.qm.booking.iml.GPS_Interface;

/**
 * 监听定位开关：开关变化时告诉 GPS_Interface 定位是否打开
 */
public class GPS_Presenter {
    private final Context mContext;
    private final GPS_Interface mInterface;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && mInterface != null) {
                mInterface.gpsSwitchState(isGpsOpen());
            }
        }
    };

    public GPS_Presenter(Context context, GPS_Interface gpsInterface) {
        this.mContext = context;
        this.mInterface = gpsInterface;
        context.registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    private boolean isGpsOpen() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when either the GPS or the network provider is enabled; if there
        // is no LocationManager, it counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void onDestroy() {
        mContext.unregisterReceiver(mReceiver);
    }
}
