/*
 * Reads the carrier name and classifies the active connection. It uses TelephonyManager and
 * ConnectivityManager, both looked up through WiiAuth's context on every call. getNetworkType maps
 * the connection type, and for mobile links the radio subtype, onto NetworkType.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import cn.obdavio.sdk.wiiauth.WiiAuth;

/**
 * The network the phone uses now, for the auth requests' device facts.
 */
public class NetworkHelper {

    /**
     * NETWORK_NO means there is no active or available network. NETWORK_UNKNOWN covers any
     * connection type or mobile subtype not listed in getNetworkType.
     */
    public enum NetworkType {
        NETWORK_WIFI, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_ETHERNET, NETWORK_UNKNOWN, NETWORK_NO
    }

    public static String getNetworkOperatorName() {
        TelephonyManager tm = (TelephonyManager) WiiAuth.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        // A missing telephony service or a null name gives an empty string.
        return name == null ? "" : name;
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) WiiAuth.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service, no active network, or a network that is not available
        // all give NETWORK_NO.
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                // The subtype picks the generation: EDGE gives 2G, HSPAP gives 3G, LTE gives 4G.
                // Subtypes not listed, such as NR, fall to default and report NETWORK_UNKNOWN.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetworkType.NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkType.NETWORK_4G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NetworkType.NETWORK_3G;
                    default:
                        return NetworkType.NETWORK_UNKNOWN;
                }
            // Other connection types, e.g. Bluetooth or VPN, report NETWORK_UNKNOWN.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
