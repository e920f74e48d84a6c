// Stand-in for the Baidu face offline-liveness SDK (com.baidu.idl.face.platform): the SDK entry point.
// There is no detection engine here: initialize only records whether the licence file named by the
// app is present in its assets (the licence is never granted without it), and the tracker finds no face.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.facesdk.FaceTracker;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    private static FaceSDKManager instance;

    private FaceConfig faceConfig = new FaceConfig();
    private final FaceTracker faceTracker = new FaceTracker();
    private boolean licensed;

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public void initialize(Context context, String licenseID, String licenseFileName) {
        licensed = false;
        if (licenseID == null || licenseFileName == null) {
            return;
        }
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            licensed = in.read() != -1;
        } catch (IOException e) {
            licensed = false;
        }
    }

    public boolean isLicensed() {
        return licensed;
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
