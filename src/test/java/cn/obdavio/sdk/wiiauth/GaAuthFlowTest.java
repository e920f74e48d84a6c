/*
 * Drives the mode-22 online-ID flow under Robolectric, from the data input screen through the auth
 * code screen to the backend result. openMode22 is the shared entry: it hands the input screen a
 * cert-token response, fills the four fields that response asks for and follows the started intent
 * into GaAuth22Activity. Each test first builds a WaTestSupport, which resets the backend and
 * records the SDK's result broadcasts, and outcomes are read from those broadcasts and from the
 * backend state. The looper clock is moved on after each screen is set up so its delayed posts
 * have run before views are touched.
 */
package cn.obdavio.sdk.wiiauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.brivadex.qm.testing.Loop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.obdavio.sdk.wiiauth.activities.ga_auth.GaAuth22Activity;
import cn.obdavio.sdk.wiiauth.activities.ga_auth.GaAuthInputDataActivity;
import cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth.GaAuthCheckCertTokenResp;
import cn.obdavio.sdk.wiiauth.util.WaUtils;

/**
 * The online-ID flow: the input page routes mode 22 to its screen, which takes an 8-character auth code,
 * then the liveness check (licence refused) and, past the face, the signed and encrypted v3/api/sdkauth.
 */
@RunWith(RobolectricTestRunner.class)
public class GaAuthFlowTest {

    /**
     * Returns a set-up GaAuth22Activity, or fails an assertion if the first ID number is accepted
     * or the input screen routes somewhere else.
     */
    private GaAuth22Activity openMode22(WaTestSupport wa) {
        GaAuthCheckCertTokenResp resp = new GaAuthCheckCertTokenResp();
        resp.setCertToken("ga-cert-22");
        resp.setMode(22);
        // These four names match the four fields filled in below.
        resp.setNeedInfo(Arrays.asList("idNum", "fullName", "idStartDate", "idEndDate"));
        Intent start = new Intent(wa.app, GaAuthInputDataActivity.class);
        start.putExtra(WaUtils.getKeyRequest(), resp);
        GaAuthInputDataActivity input = Robolectric.buildActivity(GaAuthInputDataActivity.class, start).setup().get();
        WaTestSupport.advance(600);
        ((EditText) input.findViewById(R.id.edt_full_name)).setText("张三");
        ((EditText) input.findViewById(R.id.edt_id_num)).setText("110105194912310021");
        ((EditText) input.findViewById(R.id.edt_id_start_date)).setText("20200101");
        ((EditText) input.findViewById(R.id.edt_id_end_date)).setText("20400101");
        // The first submit uses an ID number that differs from the accepted one only in its last
        // character, and the screen must stay open.
        input.findViewById(R.id.btn_submit).performClick();
        assertFalse("a wrong ID number is refused", input.isFinishing());
        ((EditText) input.findViewById(R.id.edt_id_num)).setText("11010519491231002X");
        input.findViewById(R.id.btn_submit).performClick();
        assertTrue(input.isFinishing());
        // The intent the finished input screen started, with its extras, is used to build the next
        // screen.
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(GaAuth22Activity.class.getName(), next.getComponent().getClassName());
        GaAuth22Activity activity = Robolectric.buildActivity(GaAuth22Activity.class, next).setup().get();
        WaTestSupport.advance(600);
        return activity;
    }

    @Test
    public void aShortCodeGoesNowhereAndAFullOneLeadsToTheRefusedLiveness() {
        WaTestSupport wa = new WaTestSupport();
        wa.grantCameraAndStorage();
        GaAuth22Activity activity = openMode22(wa);
        EditText code = activity.findViewById(R.id.edt_rzm);
        Button next = activity.findViewById(R.id.btn_next);
        // Seven characters leave the next button disabled, and eight enable it.
        code.setText("A1B2C3D");
        assertFalse(next.isEnabled());
        code.setText("A1B2C3D4");
        WaTestSupport.advance(600);
        // The eight characters are set again after the looper has run 600 ms, and only then is the
        // button checked.
        code.setText("A1B2C3D4");
        assertTrue(next.isEnabled());
        next.performClick();
        WaTestSupport.advance(600);
        String shown = WaTestSupport.texts(activity.getWindow().getDecorView());
        // The liveness step refuses its licence, so the screen shows the liveness failure text
        // instead of moving on.
        assertTrue(shown, shown.contains("活体授权失败：缺少授权码"));
    }

    @Test
    public void pastTheFaceTheServerAuthenticatesTheCode() {
        WaTestSupport wa = new WaTestSupport();
        enterCodeAndPassTheFace(wa, "A1B2C3D4");
        // 10000 is the SDK result code for the accepted code, and the backend records authRes 0 on
        // its first gaAuths entry.
        assertEquals(10000, wa.lastResult(WaUtils.ACTION_AUTH).getRetCode());
        assertEquals(0, wa.state().getAsJsonArray("gaAuths").get(0).getAsJsonObject().get("authRes").getAsInt());
    }

    @Test
    public void aWrongCodeIsReportedAsRefused() {
        WaTestSupport wa = new WaTestSupport();
        enterCodeAndPassTheFace(wa, "B1B2C3D4");
        // This code differs from the accepted one only in its first character, and the SDK reports
        // 4101.
        assertEquals(4101, wa.lastResult(WaUtils.ACTION_AUTH).getRetCode());
    }

    /** Mode 22: types the code, goes on and passes the face, then waits for the screen to finish. */
    private void enterCodeAndPassTheFace(WaTestSupport wa, String code) {
        GaAuth22Activity activity = openMode22(wa);
        ((EditText) activity.findViewById(R.id.edt_rzm)).setText(code);
        WaTestSupport.advance(600);
        ((EditText) activity.findViewById(R.id.edt_rzm)).setText(code);
        activity.findViewById(R.id.btn_next).performClick();
        // The same JPEG bytes are passed as both arguments of onFaceVerified.
        byte[] face = WaTestSupport.jpeg();
        activity.onFaceVerified(face, face);
        // Polls for up to 15 seconds, and the callers read results only after the screen has
        // finished.
        Loop.until(activity::isFinishing, 15000);
    }
}
