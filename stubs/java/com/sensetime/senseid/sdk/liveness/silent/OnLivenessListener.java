// Stand-in for the SenseID silent liveness SDK (com.sensetime.senseid): what the engine reports.
package com.sensetime.senseid.sdk.liveness.silent;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

import java.util.List;

public interface OnLivenessListener {
    void onInitialized();

    void onFaceStatusChanged(int status, FaceOcclusion faceOcclusion, int faceDistance, int illumination);

    void onFailure(ResultCode resultCode, byte[] video, List images, List<Rect> faceRects);

    void onSuccess(byte[] video, List images, List<Rect> faceRects);
}
