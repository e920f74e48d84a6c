/*
 * Robolectric tests backed by WaTestSupport, whose state() records applications, liveness checks
 * and auths. start() posts an identity application, waits for its reply and launches
 * Auth66Activity with the request and the raw reply JSON. The tests check that liveness stops at
 * the licence refusal, and that a verified face ends in a passed auth. They also check that an
 * unknown cert token fails at the application, and that non-image face data fails the server's
 * liveness check.
 */
package cn.obdavio.sdk.wiiauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivadex.qm.my.util.BuildCerAuthRequestUtil;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obdavio.sdk.wiiauth.activities.Auth66Activity;
import cn.obdavio.sdk.wiiauth.entities.AuthRequestContent;
import cn.obdavio.sdk.wiiauth.net.WiiAuthApiClient;
import cn.obdavio.sdk.wiiauth.net.bean.resp.IDAuthApplResp;
import cn.obdavio.sdk.wiiauth.net.callback.ApiCallback;
import cn.obdavio.sdk.wiiauth.util.WaUtils;

/**
 * Mode 66 as the app's real-name screen starts it: the application (idauthappl), the liveness screen
 * (its licence is refused), then, past the face, the server's liveness check and the ID data (idactivelive,
 * idauthdata).
 */
@RunWith(RobolectricTestRunner.class)
public class Auth66ActivityTest {

    private Auth66Activity start(WaTestSupport wa, String certToken, String name, String idNum) {
        AuthRequestContent request = BuildCerAuthRequestUtil.buildCerAuthRequest(certToken, "sig", 66, name, idNum);
        // One-element arrays let the anonymous callback write results, because captured locals
        // must be effectively final.
        String[] json = new String[1];
        // -2 means no reply yet; the wait below ends as soon as the callback stores any other
        // code.
        int[] code = {-2};
        WiiAuthApiClient.postIdAuthAppl(this, request, new ApiCallback<IDAuthApplResp>() {
            @Override
            public void onResponse(IDAuthApplResp resp, String res, int retCode) {
                json[0] = res;
                code[0] = retCode;
            }
        });
        // Waits up to 10000 for the asynchronous reply. If none arrives, code stays -2 and the
        // next assertion fails.
        Loop.until(() -> code[0] != -2, 10000);
        assertEquals(0, code[0]);
        Intent intent = new Intent(wa.app, Auth66Activity.class);
        intent.putExtra(WaUtils.getKeyRequest(), request);
        // The activity receives the raw reply string rather than the parsed IDAuthApplResp.
        intent.putExtra("idAuthAppResp", json[0]);
        // setup() drives the activity through creation, start and resume before it is returned.
        return Robolectric.buildActivity(Auth66Activity.class, intent).setup().get();
    }

    @Test
    public void livenessEndsAtTheLicenceRefusal() {
        WaTestSupport wa = new WaTestSupport();
        // Only this test grants camera and storage; the face tests call onFaceVerified directly
        // instead of going through the screen.
        wa.grantCameraAndStorage();
        Auth66Activity activity = start(wa, "wa-cert-66", "张三", "11010519491231002X");
        // Advances the scheduled work by 600 so the refusal message is on screen before the texts
        // are collected.
        WaTestSupport.advance(600);
        String shown = WaTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("活体授权失败：缺少授权码"));
        // Exactly one application must have been recorded.
        assertEquals(1, wa.state().getAsJsonArray("applications").size());
    }

    @Test
    public void aVerifiedFaceIsCheckedAndAuthenticated() {
        WaTestSupport wa = new WaTestSupport();
        Auth66Activity activity = start(wa, "wa-cert-66", "张三", "11010519491231002X");
        byte[] face = WaTestSupport.jpeg();
        // Calling onFaceVerified skips the camera; the same JPEG bytes are passed as both
        // arguments.
        activity.onFaceVerified(face, face);
        Loop.until(activity::isFinishing, 15000);
        // The last ACTION_AUTH result must carry 10000, and the first auth record must be marked
        // passed and hold the request's ID number.
        assertEquals(10000, wa.lastResult(WaUtils.ACTION_AUTH).getRetCode());
        JsonObject auth = wa.state().getAsJsonArray("auths").get(0).getAsJsonObject();
        assertTrue(auth.get("passed").getAsBoolean());
        assertEquals("11010519491231002X", auth.get("idNum").getAsString());
    }

    @Test
    public void anUnknownCertTokenIsRefusedAtTheApplication() {
        new WaTestSupport();
        // Builds the request directly instead of using start(), because the application itself is
        // expected to fail and start() asserts a 0 reply.
        AuthRequestContent request = BuildCerAuthRequestUtil.buildCerAuthRequest("nobody", "sig", 66, "张三", "11010519491231002X");
        int[] code = {-2};
        WiiAuthApiClient.postIdAuthAppl(this, request, new ApiCallback<IDAuthApplResp>() {
            @Override
            public void onResponse(IDAuthApplResp resp, String res, int retCode) {
                code[0] = retCode;
            }
        });
        Loop.until(() -> code[0] != -2, 10000);
        // The unknown token must come back as 10007 rather than 0.
        assertEquals(10007, code[0]);
    }

    @Test
    public void aFaceThatIsNoImageFailsTheServersLivenessCheck() {
        WaTestSupport wa = new WaTestSupport();
        Auth66Activity activity = start(wa, "wa-cert-66", "张三", "11010519491231002X");
        // Only the second argument holds non-image bytes; the first stays a valid JPEG.
        activity.onFaceVerified(WaTestSupport.jpeg(), new byte[]{1, 2, 3});
        // Waits for exactly one liveness-check record, then advances 300 so the failure text is
        // shown before the screen is read.
        Loop.until(() -> wa.state().getAsJsonArray("livenessChecks").size() == 1, 10000);
        WaTestSupport.advance(300);
        String shown = WaTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains(activity.getString(R.string.wa_lvdt_fail_reason_by_cloud_walk_backend)));
        assertNotNull(wa.state().getAsJsonArray("auths"));
        // The auths array exists but is empty, so no auth is recorded once the liveness check has
        // failed.
        assertEquals(0, wa.state().getAsJsonArray("auths").size());
    }
}
