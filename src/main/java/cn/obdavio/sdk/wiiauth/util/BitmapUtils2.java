/*
 * Compresses a bitmap into JPEG bytes at quality 100 through an in-memory stream. toByteArray and
 * toBytes only delegate to bitmapToBytes, so all three behave the same.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps as JPEG bytes (quality 100); null gives an empty array.
 */
public class BitmapUtils2 {

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        // A null bitmap yields a zero-length array, never null.
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        return bitmapToBytes(bitmap);
    }

    public static byte[] toBytes(Bitmap bitmap) {
        return bitmapToBytes(bitmap);
    }
}
