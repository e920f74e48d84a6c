package com.brivadex.qm.business.face.util;

import android.content.Context;

import java.io.File;

/**
 * Where a photo taken for recognition (bank card, ID card) is written and read back.
 */
public class FileUtil {

    /**
     * One fixed file in the app's private files folder; each new photo replaces the last one.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
