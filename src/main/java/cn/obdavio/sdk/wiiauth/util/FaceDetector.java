/*
 * Crops a photo to a portrait around the single face the platform finder reports. The finder
 * searches an even-width RGB_565 copy, and the crop is then cut from the original bitmap.
 * detectFace records in faceFound whether a face was found. hasFace, isFaceDetected and isSuccess
 * read that flag, so they reflect only the latest detectFace call. detect and process delegate to
 * detectFace, and the debug setters only add log lines.
 */
package cn.obdavio.sdk.wiiauth.util;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * Finds the most confident face in a photo with the platform's face finder and crops the photo to a 3:4 portrait
 * around it. When no face is found, the photo is returned as it was and hasFace() is false.
 */
public class FaceDetector {
    private boolean debugMode;
    private boolean faceFound;

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setDebug(boolean debug) {
        setDebugMode(debug);
    }

    public void configure(boolean debug) {
        setDebugMode(debug);
    }

    public Bitmap detectFace(Bitmap bitmap) {
        // The flag is reset first, so a null or too-small bitmap, or a failed search, leaves it
        // false.
        faceFound = false;
        if (bitmap == null) {
            return null;
        }
        // The platform finder needs RGB_565 and an even width.
        int width = bitmap.getWidth() & ~1;
        // Clearing the low bit rounds an odd width down, e.g. 641 becomes 640. A width or height
        // under 2 leaves nothing to search, so the photo comes back uncropped.
        if (width < 2 || bitmap.getHeight() < 2) {
            return bitmap;
        }
        Bitmap rgb565 = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight()).copy(Bitmap.Config.RGB_565, false);
        android.media.FaceDetector.Face[] faces = new android.media.FaceDetector.Face[1];
        int found;
        try {
            // Any Throwable from the finder counts as no face.
            found = new android.media.FaceDetector(width, rgb565.getHeight(), 1).findFaces(rgb565, faces);
        } catch (Throwable e) {
            Logger.error("face detection failed", e);
            found = 0;
        }
        if (found < 1 || faces[0] == null) {
            if (debugMode) Logger.log("no face found");
            return bitmap;
        }
        faceFound = true;
        PointF mid = new PointF();
        faces[0].getMidPoint(mid);
        float eyes = faces[0].eyesDistance();
        // The crop is three eye distances wide and four thirds of that tall, capped by the photo:
        // eyes 80 gives 240 by 320.
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(eyes * 3));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(cropWidth * 4 / 3f));
        int left = clamp(Math.round(mid.x - cropWidth / 2f), 0, bitmap.getWidth() - cropWidth);
        // The face's midpoint sits at 45% of the crop height. Clamping keeps the crop inside the
        // photo: mid.y 100 with height 320 gives -44, which becomes 0.
        int top = clamp(Math.round(mid.y - cropHeight * 0.45f), 0, bitmap.getHeight() - cropHeight);
        if (debugMode) Logger.log("face at", mid.x, mid.y, "eyes", eyes);
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, cropWidth), Math.max(1, cropHeight));
    }

    public Bitmap detect(Bitmap bitmap) {
        return detectFace(bitmap);
    }

    public Bitmap process(Bitmap bitmap) {
        return detectFace(bitmap);
    }

    public boolean hasFace() {
        return faceFound;
    }

    public boolean isFaceDetected() {
        return faceFound;
    }

    public boolean isSuccess() {
        return faceFound;
    }

    /**
     * If max is below min, max is raised to min, so the result is never below min.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
