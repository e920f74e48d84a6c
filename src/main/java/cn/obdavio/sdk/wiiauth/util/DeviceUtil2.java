package cn.obdavio.sdk.wiiauth.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import cn.obdavio.sdk.wiiauth.WiiAuth;

/**
 * Facts about the phone for the auth requests and the screens' hints.
 */
public class DeviceUtil2 {

    /**
     * The device id when the app may read it, else "".
     */
    @SuppressWarnings("deprecation")
    public static String getImei() {
        Context context = WiiAuth.getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * Location is collected (and GPS asked for) only when the app holds a location permission.
     */
    public static boolean isLocationNeeded() {
        Context context = WiiAuth.getContext();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True while a USB device hangs on the phone's OTG port.
     */
    public static boolean isOtgEnabled() {
        UsbManager usbManager = (UsbManager) WiiAuth.getContext().getSystemService(Context.USB_SERVICE);
        return usbManager != null && usbManager.getDeviceList() != null && !usbManager.getDeviceList().isEmpty();
    }
}
