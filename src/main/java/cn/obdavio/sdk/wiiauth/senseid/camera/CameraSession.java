/*
 * A session is built through CameraSessionBuilder. On first use, startPreview opens the camera,
 * picks the preview size, works out the frame rotation, and attaches the surface and the frame
 * callback. stop halts frames but keeps the camera held; release frees it, and a later
 * startPreview opens it again. getPreviewSize and getRotation are set inside open, so they hold
 * real values only after the first startPreview.
 */
package cn.obdavio.sdk.wiiauth.senseid.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

import java.io.IOException;
import java.util.List;

/**
 * One camera opened for the liveness preview: the camera facing asked for (front or back), the supported preview
 * size closest to the one asked for, NV21 frames to the preview callback, and the rotation of the frames against
 * the screen. The camera is opened on startPreview.
 */
@SuppressWarnings("deprecation")
public class CameraSession {
    private final Context context;
    private final int facing;
    private final int requestedWidth;
    private final int requestedHeight;
    private Camera camera;
    private int cameraId = -1;
    private Size previewSize;
    private int rotation;
    private Camera.PreviewCallback previewCallback;

    private CameraSession(CameraSessionBuilder builder) {
        this.context = builder.context;
        this.facing = builder.facing;
        this.requestedWidth = builder.width;
        this.requestedHeight = builder.height;
    }

    /**
     * Throws when the camera cannot be opened.
     */
    public void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            open();
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failed surface attach is rethrown as an unchecked exception, so callers see it as
            // a runtime failure of startPreview.
            throw new IllegalStateException(e);
        }
        if (previewCallback != null) {
            camera.setPreviewCallback(previewCallback);
        }
        camera.startPreview();
    }

    private void open() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first camera whose facing matches. On a first open with no match, cameraId
        // stays -1 and the next check throws.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            throw new IllegalStateException("no camera facing " + facing);
        }
        camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Distance is the sum of the width gap and the height gap, and only a strictly
                // smaller distance replaces best, so ties keep the earlier size. With 640x480
                // requested, 800x600 scores 160+120=280 and 640x360 scores 0+120=120, so 640x360
                // wins.
                if (best == null || distance(size) < distance(best)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            previewSize = new Size(best.width, best.height);
        } else {
            // When the camera gives no size list, the requested size is reported even though
            // nothing was set on the camera.
            previewSize = new Size(requestedWidth, requestedHeight);
        }
        camera.setParameters(parameters);
        Camera.getCameraInfo(cameraId, info);
        rotation = frameRotation(info);
        // The front preview is mirrored, so its display rotation runs the other way. A front frame
        // rotation of 270 gives (360-270)%360 = 90 for the display, while a back camera uses the
        // rotation unchanged.
        camera.setDisplayOrientation(facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - rotation) % 360 : rotation);
    }

    private int distance(Camera.Size size) {
        return Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
    }

    /**
     * Combines the sensor's mounting angle with the screen rotation; a context that is not an
     * Activity counts as screen rotation 0. Front cameras add the screen angle and back cameras
     * subtract it. For example, a back sensor at 90 with the screen at 90 gives (90-90+360)%360 =
     * 0.
     */
    private int frameRotation(Camera.CameraInfo info) {
        int degrees = 0;
        if (context instanceof Activity) {
            switch (((Activity) context).getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Works before or after open: the callback is stored for startPreview and is also set on the
     * camera right away if one is held.
     */
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        this.previewCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    /**
     * The callback is cleared before the preview stops, so frames stop reaching it. The camera
     * stays held until release.
     */
    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Null until the camera is open.
     */
    public Size getPreviewSize() {
        return previewSize;
    }

    public int getRotation() {
        return rotation;
    }

    public int getCameraFacing() {
        return facing;
    }

    public static class CameraSessionBuilder {
        private final Context context;
        /**
         * Defaults used when the builder's setters are not called: the front camera and a
         * requested size of 640x480.
         */
        private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        private int width = 640;
        private int height = 480;

        public CameraSessionBuilder(Context context) {
            this.context = context;
        }

        /**
         * 1 = front camera, 0 = back camera.
         */
        public CameraSessionBuilder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public CameraSessionBuilder setPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CameraSession build() {
            return new CameraSession(this);
        }
    }
}
