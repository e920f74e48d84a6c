/*
 * Converts between AMap (GCJ-02) and Baidu (BD-09) coordinates. Each conversion treats
 * longitude/latitude as polar coordinates, nudges the radius and angle by small sine and cosine
 * terms, and shifts the result by fixed offsets. The two conversions mirror each other, so a round
 * trip lands close to, but not exactly on, the start.
 */
package com.brivadex.qm.util;

import com.amap.api.maps2d.model.LatLng;

/**
 * 高德（GCJ-02）与百度（BD-09）坐标互转
 */
public class MapLonLatChangeUtil {

    /**
     * Scales degrees before the sine and cosine, giving the perturbation a short period across the
     * map.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 高德坐标转百度坐标
     */
    public static LatLng gaodeToBaiduMap(LatLng gaode) {
        if (gaode == null) {
            return null;
        }
        double x = gaode.longitude;
        double y = gaode.latitude;
        // Adds the radius and angle perturbations, then the 0.006 latitude and 0.0065 longitude
        // offsets. LatLng takes latitude first, so the sine term is latitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * 百度坐标转高德坐标
     */
    public static LatLng changeToGaoDeMap(LatLng baidu) {
        if (baidu == null) {
            return null;
        }
        // Removes the offsets first, then subtracts the perturbations computed at the shifted
        // point, undoing the forward steps in reverse order.
        double x = baidu.longitude - 0.0065;
        double y = baidu.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
