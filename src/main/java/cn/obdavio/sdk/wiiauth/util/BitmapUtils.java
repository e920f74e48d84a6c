package cn.obdavio.sdk.wiiauth.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Photo handling for the camera flows: where the camera writes, turning a landscape shot upright, shrinking to
 * the upload size (TARGET_SIZE on the longer side) and JPEG bytes.
 */
public class BitmapUtils {
    public static final int TARGET_SIZE = 400;

    /**
     * A file in the app's cache handed out through the SDK's FileProvider (authority: package + ".wiiauthFileProvider").
     */
    public static Uri createImageUri(Activity activity) {
        File dir = new File(activity.getCacheDir(), "wiiauth");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".wiiauthFileProvider", file);
    }

    /**
     * Portrait photos come back from some cameras turned on their side: a landscape bitmap is turned by 90.
     */
    public static int getRotationDegree(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getWidth() > bitmap.getHeight() ? 90 : 0;
    }

    public static int getRotateDegree(Bitmap bitmap) {
        return getRotationDegree(bitmap);
    }

    public static int getOrientation(Bitmap bitmap) {
        return getRotationDegree(bitmap);
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotate(int degree, Bitmap bitmap) {
        return rotateBitmap(degree, bitmap);
    }

    /**
     * Scales down so the longer side is at most TARGET_SIZE; smaller bitmaps are returned as they are.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= TARGET_SIZE) {
            return bitmap;
        }
        float scale = TARGET_SIZE / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static Bitmap compress(Bitmap bitmap) {
        return resizeBitmap(bitmap);
    }

    public static Bitmap normalize(Bitmap bitmap) {
        return resizeBitmap(bitmap);
    }

    /**
     * JPEG at quality 90; null gives an empty array.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
