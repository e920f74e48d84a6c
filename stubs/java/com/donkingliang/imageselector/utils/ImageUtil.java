/*
 * Stand-in for ImageSelector (com.donkingliang.imageselector, JitPack only): where cropped images
 * are kept, and whether a path is one of them.
 */
package com.donkingliang.imageselector.utils;

import android.content.Context;

import java.io.File;

public class ImageUtil {

    public static String getImageCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "image_select");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * True for images this selector made by cropping (they live in its cache folder).
     */
    public static boolean isCutImage(Context context, String path) {
        return path != null && path.startsWith(getImageCacheDir(context));
    }
}
