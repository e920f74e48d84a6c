/*
 * Static helpers for camera presence, JPEG compression of face images and screen metrics.
 * faceBitmap2Bytes relies on compressByQuality, which lowers JPEG quality step by step until the
 * size reported by getBitmapSize fits the limit.
 */
package cn.obdavio.live.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import java.io.ByteArrayOutputStream;

public class Utils {
    private Utils() {}


    @SuppressWarnings("all")
    public static boolean isHasCamera(int location) {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (location == cameraInfo.facing) {
                return true;
            }
        }
        return false;
    }

    /**
     * Aims for 16384 bytes (16 KB), recycling the input bitmap, and returns an empty array if
     * compression yields null.
     */
    public static byte[] faceBitmap2Bytes(Bitmap bitmap) {
        Bitmap compressed = compressByQuality(bitmap, 16384L, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (compressed != null) {
            // The already-shrunk bitmap is encoded again at quality 100, so the bytes returned can
            // be larger than the loop's measurement.
            compressed.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            compressed.recycle();
        }
        // Integer division reports whole kilobytes, so 15,900 bytes is logged as 15.
        Log.d("fdm", "compressed size:" + baos.size() / 1024);
        return baos.toByteArray();
    }

    /**
     * Returns src unchanged for an empty bitmap, a limit of 0 or less, or an image already within
     * the limit; in those cases src is never recycled.
     */
    public static Bitmap compressByQuality(final Bitmap src, final long maxByteSize, final boolean recycle) {
        if (isEmptyBitmap(src) || maxByteSize <= 0) return src;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int originalLength = baos.toByteArray().length;
        //小于目标尺寸的，不进行质量压缩
        if (originalLength <= maxByteSize) return src;
        int step = 3;
        int quality = 100;
        Log.d("fdm", "质量压缩初：" + originalLength + ",比率:" + quality);
        // Re-measures using the decode-and-re-encode size, so the loop condition and later checks
        // all use the same measure.
        originalLength = getBitmapSize(baos);
        // Quality runs 100, 97, 94, and so on down to 1; if quality 1 is still too big, the next
        // step gives -2 and the loop breaks.
        while (originalLength > maxByteSize && quality > 0) {
            baos.reset();
            quality -= step;
            if (quality < 0) break;
            src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            originalLength = getBitmapSize(baos);
        }

        Log.d("fdm", "质量压缩完成：" + originalLength + ",比率:" + quality);
        // Reached only when no quality down to 1 fit the limit; null is returned and src is left
        // unrecycled.
        if (quality < 0) return null;
        byte[] bytes = baos.toByteArray();
        // Recycling happens only after the compressed bytes have been copied out, because recycled
        // pixels can't be encoded.
        if (recycle && !src.isRecycled()) src.recycle();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static boolean isEmptyBitmap(final Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Decodes the buffered JPEG and re-encodes it at quality 100, returning that length instead of
     * the buffer's own size; a null or empty buffer counts as 0.
     */
    public static int getBitmapSize(ByteArrayOutputStream baos) {
        if (baos == null) {
            return 0;
        }
        if (baos.toByteArray().length == 0) {
            return 0;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
        return baos1.toByteArray().length;
    }

    /**
     * 获取屏幕像素密度
     */
    public static int getScale(Context context) {
        // Casting truncates the density, so 2.75 becomes 2 and 1.5 becomes 1.
        return (int) context.getResources().getDisplayMetrics().density;
    }

    /**
     * 判断导航栏是否存在
     */
    public static boolean hasNavBar(Activity activity) {
        Display mDisplay = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics realMetrics = new DisplayMetrics();
        mDisplay.getRealMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        // Real metrics cover the full panel while getMetrics leaves out system decorations, so a
        // gap in either dimension (for example 2340 real against 2214 usable height) gives true.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }


}
