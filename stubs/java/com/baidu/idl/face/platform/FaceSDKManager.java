// Stand-in for the Baidu face offline-liveness SDK (com.baidu.idl.face.platform): the SDK entry point.
// There is no detection engine and no licence server here: initialize always refuses the licence (as the SDK
// does for a licence it cannot verify), and the tracker finds no face. The capture screen
// (ui.FaceLivenessActivity) reports the refusal to its subclass and ends.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.facesdk.FaceTracker;

public class FaceSDKManager {
    private static FaceSDKManager instance;

    private FaceConfig faceConfig = new FaceConfig();
    private final FaceTracker faceTracker = new FaceTracker();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    /** The licence is always refused, whatever the id and the licence file: see isLicensed. */
    public void initialize(Context context, String licenseID, String licenseFileName) {
    }

    /** False: no licence is ever granted. */
    public boolean isLicensed() {
        return false;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public FaceTracker getFaceTracker() {
        return faceTracker;
    }
}
