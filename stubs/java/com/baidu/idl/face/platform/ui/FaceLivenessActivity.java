// Stand-in for the Baidu face offline-liveness SDK (com.baidu.idl.face.platform.ui): the capture screen.
// The vendor's camera/detection engine is not here: the screen shows its prompt and, as no face is
// ever detected, reports Error_DetectTimeout once the configured detection time has passed. The
// outcome reaches subclasses through onLivenessCompletion, as from the real engine.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected boolean mIsCompletion = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable detectTimeout = new Runnable() {
        @Override
        public void run() {
            if (!mIsCompletion) {
                onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "detect timeout", new HashMap<String, String>());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText("请将脸移入取景框");
        setContentView(tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.removeCallbacks(detectTimeout);
        handler.postDelayed(detectTimeout, FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule());
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(detectTimeout);
        super.onPause();
    }

    /**
     * Called once per run with the outcome; on OK, base64ImageMap holds "bestImage0" (a Base64 JPEG).
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        handler.removeCallbacks(detectTimeout);
        mIsCompletion = status == FaceStatusEnum.OK;
    }
}
