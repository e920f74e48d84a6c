// Stand-in for the CloudWalk liveness SDK (cn.cloudwalk): its liveness screen. The stand-in engine never starts
// (see Builder), so the screen only closes as cancelled when opened.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.os.Bundle;

public class LiveStartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Builder.frontDetectCallback != null) {
            Builder.frontDetectCallback.onLivenessCancel();
        }
        finish();
    }
}
