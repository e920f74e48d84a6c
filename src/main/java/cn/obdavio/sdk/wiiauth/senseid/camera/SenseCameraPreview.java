/*
 * Lays out a camera SurfaceView so the preview covers this view at the camera's aspect ratio, and
 * maps rectangles from view coordinates into raw preview-frame coordinates. The preview starts
 * only once a session is attached and the surface exists, whichever happens last; onLayout tries
 * again. A CameraErrorListener hears when the start attempted from surfaceCreated throws.
 */
package cn.obdavio.sdk.wiiauth.senseid.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

public class SenseCameraPreview extends ViewGroup {

    private SurfaceView surfaceView;
    /**
     * Set by attachCamera and cleared once the preview starts, so each attach starts the preview
     * at most once.
     */
    private boolean cameraAttached;
    /**
     * Tracks the surface lifecycle; starting the preview waits for it.
     */
    private boolean surfaceReady;
    private Context context = null;
    private CameraSession cameraSession = null;
    private CameraErrorListener startListener;
    /**
     * How far the centred surface overflows past each edge; null until onLayout runs with a known
     * preview size.
     */
    private Size offsetSize;
    /**
     * Last scaled rect from toPreviewRect, taken before rotation and mirroring.
     */
    public Rect previewRect = null;

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.cameraAttached = false;
        this.surfaceReady = false;

        // The surface is the only child; onLayout sizes it, possibly larger than this view.
        surfaceView = new SurfaceView(context);

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        SurfaceCallback surfaceCallback = new SurfaceCallback();
        surfaceHolder.addCallback(surfaceCallback);

        addView(surfaceView);
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // Surface creation may be the last condition for starting the preview; a failure here
            // goes to startListener, and with no listener it is dropped.
            surfaceReady = true;
            try {
                startPreviewIfReady();
            } catch (Exception e) {
                if (startListener != null) {
                    startListener.onCameraError();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Clearing this blocks later starts until a new surface is created; it does not stop a
            // running preview.
            surfaceReady = false;
        }
    }

    public void setStartListener(CameraErrorListener listener) {
        startListener = listener;
    }

    public void attachCamera(CameraSession cameraSession) {
        // Passing null stops the current session and detaches it without releasing it.
        if (cameraSession == null) {
            stopCamera();
        }
        this.cameraSession = cameraSession;
        if (cameraSession != null) {
            cameraAttached = true;
            // The preview starts now if the surface already exists, otherwise from surfaceCreated
            // or onLayout.
            startPreviewIfReady();
        }
    }

    public void stopCamera() {
        if (cameraSession != null) {
            cameraSession.stop();
        }
    }

    public void releaseCamera() {
        if (cameraSession != null) {
            cameraSession.release();
            // Nulled after release, so stopCamera and onLayout skip the session afterwards.
            cameraSession = null;
        }
    }

    private void startPreviewIfReady() {
        if (cameraAttached && surfaceReady) {
            cameraSession.startPreview(surfaceView.getHolder());
            // requestLayout lets onLayout size the surface now that the session has a preview
            // size.
            requestLayout();
            cameraAttached = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Scales the surface to cover the view at the preview's aspect ratio and centres it. A
        // 640x480 preview in portrait becomes 480x640 (ratio 0.75); in a 1080x1920 view vR 0.5625
        // <= 0.75, so sH 1920, sW 1440, dW 180, dH 0, and the child spans -180 to 1260.
        if (cameraSession != null) {
            Size previewSize = cameraSession.getPreviewSize();

            if (previewSize != null) {
                int pW = previewSize.getWidth();
                int pH = previewSize.getHeight();
                // In portrait the frame's width and height swap to match the screen.
                if (isPortrait()) {
                    pW = pH;
                    pH = previewSize.getWidth();
                }
                int vW = right - left;
                int vH = bottom - top;
                float vR = (float) vW / (float) vH;
                float pR = (float) pW / (float) pH;
                int sW = 0, sH = 0, dW, dH;


                if (Float.compare(vR, pR) <= 0) {
                    sH = vH;
                    sW = (int) (sH * pR);
                } else {
                    sW = vW;
                    sH = (int) (sW / pR);
                }
                dW = (sW - vW) / 2;
                dH = (sH - vH) / 2;
                offsetSize = new Size(dW, dH);
                for (int a = 0; a < getChildCount(); ++a) {
                    getChildAt(a).layout(0 - dW, 0 - dH, sW - dW, sH - dH);
                }

                // Layout is another point where a pending start can happen; only a
                // SecurityException is caught and logged here.
                try {
                    startPreviewIfReady();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    private boolean isPortrait() {

        // Only ORIENTATION_PORTRAIT counts; landscape, square or undefined give false.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                return true;
            }
        }
        return false;
    }


    public Rect toPreviewRect(Rect srcRect) {
        float xRatio, yRatio, ratio;
        Rect destRect;
        int orientation;

        int vWidth = getWidth();
        int vHeight = getHeight();

        orientation = cameraSession.getRotation();
        int rawWidth = cameraSession.getPreviewSize().getWidth();
        int rawHeight = cameraSession.getPreviewSize().getHeight();

        // Scales by the smaller raw-to-view ratio, swapping axes at 90 or 270; a 640x480 frame at
        // 90 in a 720x1280 view gives xRatio 480/720 = 0.667, yRatio 640/1280 = 0.5, so the ratio
        // is 0.5.
        if (orientation == 90 || orientation == 270) {
            xRatio = (float) rawHeight / (float) vWidth;
            yRatio = (float) rawWidth / (float) vHeight;
        } else {
            xRatio = (float) rawWidth / (float) vWidth;
            yRatio = (float) rawHeight / (float) vHeight;
        }
        ratio = (xRatio < yRatio) ? xRatio : yRatio;
        // Each scaled edge has 0.5 added before being truncated to int.
        previewRect = new Rect((int) (srcRect.left * ratio + 0.5f),
                (int) (srcRect.top * ratio + 0.5f),
                (int) (srcRect.right * ratio + 0.5f),
                (int) (srcRect.bottom * ratio + 0.5f));
        destRect = new Rect(previewRect);

        // Rotates the scaled rect into the raw frame; at 90, (100,50,300,250) with rawHeight 480
        // becomes (50,180,250,380). Any rotation other than 90, 180 or 270 leaves the rect
        // unchanged.
        switch (orientation) {
            case 0:
                break;
            case 90:
                destRect = new Rect(previewRect.top, rawHeight - previewRect.right,
                        previewRect.bottom, rawHeight - previewRect.left);
                break;
            case 180:
                destRect = new Rect(rawWidth - previewRect.right, rawHeight - previewRect.bottom,
                        rawWidth - previewRect.left, rawHeight - previewRect.top);
                break;
            case 270:
                destRect = new Rect(rawWidth - previewRect.bottom, previewRect.left,
                        rawWidth - previewRect.top, previewRect.right);
                break;
            default:
                break;
        }

        Rect result = new Rect(destRect);

        // The front camera's frame is mirrored, horizontally at 0 or 180 and vertically at 90 or
        // 270; the 90 example becomes (50,100,250,300).
        if (this.cameraSession.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            switch (orientation) {
                case 0:
                case 180:
                    result = new Rect(rawWidth - destRect.right, destRect.top,
                            rawWidth - destRect.left, destRect.bottom);
                    break;
                case 90:
                case 270:
                    result = new Rect(destRect.left, rawHeight - destRect.bottom,
                            destRect.right, rawHeight - destRect.top);
                    break;
                default:
                    break;
            }
        }
        return result;
    }


    /**
     * Null until onLayout has run with a session and a preview size.
     */
    public Size getOffsetSize() {
        return this.offsetSize;
    }

    /**
     * Implemented by the host to hear that starting the preview from surfaceCreated threw.
     */
    public interface CameraErrorListener {
        void onCameraError();
    }

}
