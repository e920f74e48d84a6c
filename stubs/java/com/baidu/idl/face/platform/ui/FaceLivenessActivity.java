// Stand-in for the Baidu face offline-liveness SDK (com.baidu.idl.face.platform.ui): the capture screen.
// The vendor's camera/detection engine is not here, and its licence is always refused (FaceSDKManager):
// once the screen is shown, the run ends on that refusal. The screen shows it, reports
// Error_LicenseRefused through onLivenessCompletion, as the engine reports an outcome to subclasses, and
// finishes with no result.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected boolean mIsCompletion = false;
    private TextView tip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText("请将脸移入取景框");
        setContentView(tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!FaceSDKManager.getInstance().isLicensed()) {
            String refusal = "活体检测授权失败";
            tip.setText(refusal);
            onLivenessCompletion(FaceStatusEnum.Error_LicenseRefused, refusal, new HashMap<String, String>());
            finish();
        }
    }

    /**
     * Called once per run with the outcome; on OK, base64ImageMap holds "bestImage0" (a Base64 JPEG).
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
    }
}
