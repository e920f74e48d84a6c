package cn.obdavio.sdk.wiiauth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.obdavio.sdk.wiiauth.activities.Auth66PhotoActivity;

/**
 * The camera's answer: a camera app that answers OK without extras is asked again. Its own class, as the
 * SDK's FileProvider keeps the first test's cache folder for the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCameraTest {

    @Test
    public void aCameraAnswerWithoutExtrasAsksForAnotherPhoto() {
        WaTestSupport wa = new WaTestSupport();
        wa.grantCameraAndStorage();
        Intent start = new Intent(wa.app, Auth66PhotoActivity.class);
        start.putExtra("idAuthAppResp", "{\"authorizInfo\":{\"certToken\":\"wa-cert-66\"},\"idInfo\":{},\"authData\":{\"mode\":66}}");
        Auth66PhotoActivity activity = Robolectric.buildActivity(Auth66PhotoActivity.class, start).setup().get();
        WaTestSupport.advance(1000);
        activity.findViewById(R.id.btn_take_picture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals("人像采集失败，请重新采集。", ShadowToast.getTextOfLatestToast());
    }
}
