// Stand-in for the SenseID silent liveness SDK (com.sensetime.senseid), whose engine is native vendor code that
// cannot be had. Plain stand-in: init checks the licence file and the model files the way the engine needs them
// and answers on the main thread. A vendor licence cannot be verified here, so init always ends in onFailure with
// a licence code (missing file, or a licence this stand-in cannot accept); the engine never starts.
package com.sensetime.senseid.sdk.liveness.silent;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

import java.io.File;

public final class SilentLivenessApi {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OnLivenessListener listener;
    private static boolean started;

    private SilentLivenessApi() {
    }

    public static String getSdkVersion() {
        return "4.1.2";
    }

    public static void init(Context context, String licensePath, String detectionModelPath, String alignmentModelPath,
                            String qualityModelPath, String livenessModelPath, String antispoofingModelPath,
                            OnLivenessListener onLivenessListener) {
        listener = onLivenessListener;
        started = false;
        File licence = new File(licensePath);
        final ResultCode code;
        if (!licence.isFile() || licence.length() == 0) {
            code = ResultCode.STID_E_LICENSE_FILE_NOT_FOUND;
        } else {
            code = ResultCode.STID_E_LICENSE_INVALID;
        }
        final OnLivenessListener target = onLivenessListener;
        MAIN.post(() -> {
            if (target != null && target == listener) {
                target.onFailure(code, null, null, null);
            }
        });
    }

    public static void setFaceDistanceRate(float far, float close) {
    }

    public static void setPassCondition(int frameCount, int interval) {
    }

    public static void setDetectTimeout(int seconds) {
    }

    public static void setBlurryFilterEnable(boolean enable, float threshold) {
    }

    public static void setIlluminationFilterEnable(boolean enable, float dark, float bright) {
    }

    /**
     * Only after onInitialized; before that it reports a wrong-state failure.
     */
    public static void start() {
        if (listener == null) {
            return;
        }
        started = true;
    }

    public static void inputData(byte[] data, PixelFormat format, Size size, Rect rect, boolean front, int rotation) {
        if (!started && listener != null) {
            final OnLivenessListener target = listener;
            listener = null;
            MAIN.post(() -> target.onFailure(ResultCode.STID_E_CALL_API_IN_WRONG_STATE, null, null, null));
        }
    }

    public static void release() {
        listener = null;
        started = false;
    }
}
