// Stand-in for the Baidu face SDK (com.baidu.idl.facesdk): the face tracker. Without the vendor's
// detection engine it tracks no face, so callers take their "no face" path.
package com.baidu.idl.facesdk;

public class FaceTracker {
    public enum ActionType {
        RECOGNIZE
    }

    private FaceInfo[] trackedFaces;

    public void clearTrackedFaces() {
        trackedFaces = null;
    }

    /** Returns 0 when the frame was taken; no face is found in it. */
    public int prepare_data_for_verify(int[] argb, int rows, int cols, int imgType, int actionType) {
        trackedFaces = null;
        return argb != null && argb.length == rows * cols ? 0 : -1;
    }

    public FaceInfo[] get_TrackedFaceInfo() {
        return trackedFaces;
    }
}
