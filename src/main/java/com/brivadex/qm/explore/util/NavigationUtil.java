package com.brivadex.qm.explore.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a route to an installed navigation app. A start of 0.0, 0.0 (or a null start name) means
 * "from where I am", so the start is left out and the app uses its own location.
 */
public class NavigationUtil {

    private static final String GaoDe_Package = "com.autonavi.minimap";
    private static final String BaiDu_Package = "com.baidu.BaiduMap";

    /**
     * 高德地图导航 (coordinates in GCJ-02, as the app's map uses them)
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName,
                                     double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(Uri.encode(context.getPackageName()));
        if (hasStart(sLat, sLon)) {
            uri.append("&slat=").append(sLat).append("&slon=").append(sLon)
                    .append("&sname=").append(Uri.encode(sName == null ? "" : sName));
        }
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLon)
                .append("&dname=").append(Uri.encode(dName == null ? "" : dName))
                .append("&dev=0&t=0");
        open(context, GaoDe_Package, uri.toString());
    }

    /**
     * 百度地图导航 (coord_type gcj02, so the same coordinates serve both apps)
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName,
                                     double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (hasStart(sLat, sLon)) {
            uri.append("origin=").append(Uri.encode("latlng:" + sLat + "," + sLon + "|name:" + (sName == null ? "" : sName)))
                    .append("&");
        }
        uri.append("destination=").append(Uri.encode("latlng:" + dLat + "," + dLon + "|name:" + (dName == null ? "" : dName)))
                .append("&coord_type=gcj02&mode=driving&src=").append(Uri.encode(context.getPackageName()));
        open(context, BaiDu_Package, uri.toString());
    }

    private static boolean hasStart(double sLat, double sLon) {
        return sLat != 0.0 || sLon != 0.0;
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
