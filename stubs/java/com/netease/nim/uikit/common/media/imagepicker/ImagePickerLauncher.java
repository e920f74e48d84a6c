// Stand-in for the NetEase NIM UIKit image picker entry (com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher):
// hands on to the system camera and (through ImagePickerActivity) the gallery.
package com.netease.nim.uikit.common.media.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import java.io.File;

public class ImagePickerLauncher {
    /** Result extra holding an ArrayList of GLImage. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static String lastPhotoPath;

    /** Where the last camera shot was asked to be written. */
    public static String getLastPhotoPath() {
        return lastPhotoPath;
    }

    public static void takePhotoClick(Activity activity, int requestCode) {
        lastPhotoPath = StorageUtil.getWritePath("photo_" + System.currentTimeMillis() + ".jpg", StorageType.TYPE_TEMP);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(lastPhotoPath)));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickImage(Activity activity, int requestCode, int titleResId) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_TITLE, activity.getString(titleResId));
        activity.startActivityForResult(intent, requestCode);
    }
}
