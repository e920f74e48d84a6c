/*
 * Feeds WiiAuth.setLatestLocation from the platform location service. init checks the permission,
 * seeds the value from each enabled provider's last known fix and subscribes LISTENER to updates.
 * stop unsubscribes and clears the shared manager, so each init should be matched by a stop.
 * isGpsEnabled and openGpsSettings let a screen check GPS and send the user to the system
 * settings.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.util.Locale;

import cn.obdavio.sdk.wiiauth.WiiAuth;

/**
 * Keeps WiiAuth's latest location ("longitude,latitude") fresh while a screen of the SDK is open, when the app
 * may use location.
 */
public class LocationUtils {
    /**
     * Set by init and cleared by stop; stop does nothing while it is null.
     */
    private static LocationManager locationManager;

    private static final LocationListener LISTENER = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            remember(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @SuppressLint("MissingPermission")
    public static void init() {
        // Without a location permission nothing is registered, and stop later finds no manager to
        // release.
        if (!DeviceUtil2.isLocationNeeded()) {
            return;
        }
        locationManager = (LocationManager) WiiAuth.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // A SecurityException ends the loop quietly and keeps the providers already registered.
        try {
            // getProviders(true) lists only enabled providers. Updates come at most every 10
            // seconds or 10 metres, on the main looper.
            for (String provider : locationManager.getProviders(true)) {
                remember(locationManager.getLastKnownLocation(provider));
                locationManager.requestLocationUpdates(provider, 10000L, 10f, LISTENER, Looper.getMainLooper());
            }
        } catch (SecurityException ignored) {
        }
    }

    private static void remember(Location location) {
        if (location != null) {
            // Longitude comes first, with six decimals from %f. Locale.US keeps the decimal
            // separator a dot, e.g. 116.397128,39.916527.
            WiiAuth.setLatestLocation(String.format(Locale.US, "%f,%f", location.getLongitude(), location.getLatitude()));
        }
    }

    public static boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) WiiAuth.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is required because the activity is started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WiiAuth.getContext().startActivity(intent);
    }

    public static void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(LISTENER);
            locationManager = null;
        }
    }
}
