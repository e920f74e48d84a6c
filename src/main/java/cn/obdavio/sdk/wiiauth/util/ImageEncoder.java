package cn.obdavio.sdk.wiiauth.util;

import android.util.Base64;

/**
 * Image bytes as the auth requests carry them: Base64 on one line; null or empty gives "".
 */
public class ImageEncoder {
    public static String encode(byte[] image) {
        if (image == null || image.length == 0) {
            return "";
        }
        return Base64.encodeToString(image, Base64.NO_WRAP);
    }
}
