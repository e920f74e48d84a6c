/*
 * Runs the liveness path with the live type switched to "senseTime" and follows where the licence
 * refusal goes. A client binds to SilentLvdtService through its AIDL stub and records error codes.
 * Auth66Activity then starts SilentLivenessActivity for a result, that screen finishes with
 * LICENSE_INVALID, and the code is handed back to the auth screen, which shows it. The callback is
 * registered before either screen is built, and the live type is a global setting, so it is put
 * back after the test.
 */
package cn.obdavio.sdk.wiiauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import cn.obdavio.sdk.wiiauth.activities.Auth66Activity;
import cn.obdavio.sdk.wiiauth.senseid.ResultCodeMapper;
import cn.obdavio.sdk.wiiauth.senseid.SilentLivenessActivity;
import cn.obdavio.sdk.wiiauth.senseid.SilentLvdtService;

/**
 * With the SenseTime engine the mode-66 screen opens SilentLivenessActivity, whose engine refuses its
 * licence; the result code comes back to the auth screen and goes to a client bound to SilentLvdtService over AIDL.
 */
@RunWith(RobolectricTestRunner.class)
public class SilentLivenessTest {

    @After
    public void backToCloudWalk() {
        // Restores the live type this test changes, even when the test fails.
        WiiAuthConfig.getConfig().setLiveType("cloudWalk");
    }

    @Test
    public void theLicenceRefusalReachesTheAuthScreenAndTheBoundClient() throws Exception {
        WaTestSupport wa = new WaTestSupport();
        wa.grantCameraAndStorage();
        WiiAuthConfig.getConfig().setLiveType("senseTime");

        SilentLvdtService service = Robolectric.setupService(SilentLvdtService.class);
        // asInterface turns the binder from onBind into the RemoteAuthService the client calls.
        RemoteAuthService remote = RemoteAuthService.Stub.asInterface(service.onBind(new Intent()));
        List<Integer> errors = new ArrayList<>();
        remote.setCallback(new AuthCallback.Stub() {
            @Override
            public void onData(String data) {
            }

            @Override
            public void onError(int errorCode) {
                // Keeps each error code the service passes on, in order.
                errors.add(errorCode);
            }
        });

        Intent start = new Intent(wa.app, Auth66Activity.class);
        start.putExtra("idAuthAppResp", "{\"authorizInfo\":{\"certToken\":\"wa-cert-66\"},\"idInfo\":{},\"authData\":{\"mode\":66}}");
        Auth66Activity auth = Robolectric.buildActivity(Auth66Activity.class, start).setup().get();
        ShadowActivity.IntentForResult forResult = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(SilentLivenessActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The auth screen asks for the liveness result under request code 60.
        assertEquals(60, forResult.requestCode);

        ActivityController<SilentLivenessActivity> liveness = Robolectric.buildActivity(SilentLivenessActivity.class, forResult.intent).setup();
        // Lets the liveness screen run until it has finished with its result code.
        WaTestSupport.advance(300);
        assertTrue(liveness.get().isFinishing());
        int resultCode = shadowOf(liveness.get()).getResultCode();
        assertEquals(ResultCodeMapper.LICENSE_INVALID, resultCode);
        // The bound client has received exactly one error, the same licence code.
        assertEquals(List.of(ResultCodeMapper.LICENSE_INVALID), errors);

        // The liveness result is handed back with only the code and no data Intent.
        shadowOf(auth).receiveResult(forResult.intent, resultCode, null);
        WaTestSupport.advance(300);
        String shown = WaTestSupport.texts(auth.getWindow().getDecorView());
        // The auth screen shows the code wrapped in parentheses, e.g. "(" + code + ")".
        assertTrue(shown, shown.contains("(" + ResultCodeMapper.LICENSE_INVALID + ")"));
    }
}
