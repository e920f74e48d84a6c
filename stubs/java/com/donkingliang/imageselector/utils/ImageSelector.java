/*
 * Stand-in for ImageSelector (com.donkingliang.imageselector, JitPack only): entry point of the
 * image picker. builder() collects the options and start() opens ImageSelectorActivity, whose
 * result carries the chosen paths under SELECT_RESULT.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.List;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    /**
     * Scans the device's images ahead of time so the picker opens with its list ready.
     */
    public static void preload(final Context context) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageSelectorActivity.scanImages(app);
            }
        }).start();
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean onlyTakePhoto;
        private boolean single;
        private boolean crop;
        private float cropRatio = 1f;
        private boolean canPreview = true;
        private int maxSelectCount;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public ImageSelectorBuilder setCropRatio(float cropRatio) {
            this.cropRatio = cropRatio;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.KEY_USE_CAMERA, useCamera || onlyTakePhoto);
            intent.putExtra(ImageSelectorActivity.KEY_ONLY_TAKE_PHOTO, onlyTakePhoto);
            intent.putExtra(ImageSelectorActivity.KEY_SINGLE, single || crop);
            intent.putExtra(ImageSelectorActivity.KEY_CROP, crop);
            intent.putExtra(ImageSelectorActivity.KEY_CROP_RATIO, cropRatio);
            intent.putExtra(ImageSelectorActivity.KEY_MAX_COUNT, maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
