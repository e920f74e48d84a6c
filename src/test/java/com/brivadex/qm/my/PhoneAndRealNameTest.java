/*
 * Drives the phone binding, real-name and face-check screens under Robolectric and reads the
 * outcome from the state objects the tests query. confirmPhone carries the shared path: it
 * snapshots the merchant's SMS code entry, requests a new code, waits for the entry to change,
 * types the code back with the unbind box set as asked, and waits for the bindPhone flag.
 * bindPhone is that path with unbinding off. The real-name tests read the realNameChek flag and
 * the recorded broadcasts. The face test first records the identity, then checks the intent that
 * starts the identity SDK and backs out of it.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.ID_NUMBER;
import static com.brivadex.qm.my.MyTestSupport.next;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brivadex.qm.R;
import com.brivadex.qm.my.ui.BindBankCardActivity;
import com.brivadex.qm.my.ui.BindPhoneActivity;
import com.brivadex.qm.my.ui.RealNameVerifyActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.obdavio.sdk.wiiauth.WaTestSupport;
import cn.obdavio.sdk.wiiauth.activities.Auth66Activity;
import cn.obdavio.sdk.wiiauth.entities.AuthRequestContent;
import cn.obdavio.sdk.wiiauth.util.WaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Binding (and unbinding) the phone for payments, then the real name and the face check. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndRealNameTest {

    /** The merchant 1002 has no pay member record yet: nothing bound or checked. */
    @Before
    public void setUp() {
        // The merchant login follows the shared user setup, so MERCHANT_ID is the account whose
        // pay member record and SMS codes the helpers below read.
        MyTestSupport.user();
        AppSession.loginAsMerchant();
    }

    /**
     * Returns the named field of the merchant's pay member record as a string, or null when the
     * record or the field is absent. Callers compare on the literal, as in "0".equals(flag(...)),
     * so a null result simply reads as not equal.
     */
    private static String flag(String name) {
        JsonObject members = state("booking").getAsJsonObject("payMembers");
        JsonObject m = members.getAsJsonObject(AppSession.MERCHANT_ID);
        return m == null || !m.has(name) ? null : m.get(name).getAsString();
    }

    /**
     * String.valueOf on the raw element yields "null" while the merchant has no entry, so this
     * text is only good for spotting that a new code was issued.
     */
    private static String sentCode() {
        return String.valueOf(state("my").getAsJsonObject("smsCodes").get(AppSession.MERCHANT_ID));
    }

    private static BindPhoneActivity bindPhone(Intent intent) {
        return confirmPhone(intent, false);
    }

    /** Sends a code to the phone and confirms it: binds the phone, or with the unbind box checked frees it. */
    private static BindPhoneActivity confirmPhone(Intent intent, boolean unbind) {
        // The snapshot is taken before the click because the wait below compares against it; taken
        // after the click, it could already hold the new code, and the wait would see no change.
        String sent = sentCode();
        BindPhoneActivity screen = open(BindPhoneActivity.class, intent);
        ((EditText) screen.findViewById(R.id.etv_bind_phone_number)).setText("13800000002");
        screen.findViewById(R.id.tv_bind_getcode).performClick();
        Loop.until(() -> !sent.equals(sentCode()), 8000);
        // Takes the digits from the code field of the entry the wait just saw change.
        String code = state("my").getAsJsonObject("smsCodes").getAsJsonObject(AppSession.MERCHANT_ID).get("code").getAsString();
        ((EditText) screen.findViewById(R.id.etv_bind_phone_code)).setText(code);
        ((CheckBox) screen.findViewById(R.id.chb_text_unbind_phone)).setChecked(unbind);
        screen.findViewById(R.id.btn_bind_phone_bind).performClick();
        // Waits for bindPhone to read "1" after an unbind and "0" after a bind; the idle after it
        // lets the screen act on the reply before callers inspect what it started.
        Loop.until(() -> (unbind ? "1" : "0").equals(flag("bindPhone")), 8000);
        Loop.idleFor(300);
        return screen;
    }

    @Test
    public void bindingThePhoneLeadsOnToTheRealNameWhichIsSetAndAnnounced() {
        // With AimVerifyCode 2 the bound phone goes on to RealNameVerifyActivity, and the started
        // intent is reopened as is so that its extras reach that screen.
        BindPhoneActivity phone = bindPhone(new Intent().putExtra("AimVerifyCode", 2));
        Intent started = next(phone);
        assertEquals(RealNameVerifyActivity.class.getName(), started.getComponent().getClassName());

        RealNameVerifyActivity realName = open(RealNameVerifyActivity.class, started);
        ((EditText) realName.findViewById(R.id.etv_real_name_name)).setText("Chen Li");
        ((EditText) realName.findViewById(R.id.etv_real_name_idnum)).setText(ID_NUMBER);
        realName.findViewById(R.id.btn_real_name_next).performClick();
        // The screen finishes after a successful check; realNameChek must then read "0", and a
        // com.brivadex.SetRealName broadcast must be among those the application sent.
        Loop.until(realName::isFinishing, 8000);
        assertEquals("0", flag("realNameChek"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "com.brivadex.SetRealName".equals(i.getAction())));
    }

    @Test
    public void theUnbindBoxFreesTheBoundPhone() {
        // Binds first so there is a phone to free; the test has no assertion of its own, the check
        // being confirmPhone's wait for bindPhone to turn "1".
        bindPhone(new Intent());
        confirmPhone(new Intent(), true);                     // waits until the pay member's phone is unbound
    }

    @Test
    public void aWrongIdNumberSetsNothing() {
        // Opened directly, with an ID number other than ID_NUMBER; after a fixed idle the flag
        // must not be "0", which an absent flag also satisfies.
        RealNameVerifyActivity realName = open(RealNameVerifyActivity.class, new Intent().putExtra("AimVerifyCode", 2));
        ((EditText) realName.findViewById(R.id.etv_real_name_name)).setText("Chen Li");
        ((EditText) realName.findViewById(R.id.etv_real_name_idnum)).setText("110105194912310021");
        realName.findViewById(R.id.btn_real_name_next).performClick();
        Loop.idleFor(800);
        assertNotEquals("0", flag("realNameChek"));
    }

    @Test
    public void thePayOrderCashierAsksForACardAfterThePhone() {
        // the cashier and the bank card list put the same extra (one name for "go on to add a card")
        BindPhoneActivity phone = bindPhone(new Intent().putExtra("NeedBindCardAndRealName", true));
        // NeedBindCardAndRealName makes the bind continue to BindBankCardActivity instead of the
        // real-name screen.
        assertEquals(BindBankCardActivity.class.getName(), next(phone).getComponent().getClassName());
    }

    @Test
    public void theFacePathStartsTheIdentitySdkAndHandlesItsResult() {
        // the real name first: the cert token is issued for the identity on record
        RealNameVerifyActivity named = open(RealNameVerifyActivity.class, new Intent().putExtra("AimVerifyCode", 2));
        ((EditText) named.findViewById(R.id.etv_real_name_name)).setText("Chen Li");
        ((EditText) named.findViewById(R.id.etv_real_name_idnum)).setText(ID_NUMBER);
        named.findViewById(R.id.btn_real_name_next).performClick();
        Loop.until(named::isFinishing, 8000);

        WaTestSupport.initSdk(RuntimeEnvironment.getApplication());     // as the app's start task does
        // AimVerifyCode 3 takes the face path: the same details make the screen start the SDK's
        // Auth66Activity instead of finishing, so the wait is for a started activity.
        RealNameVerifyActivity realName = open(RealNameVerifyActivity.class, new Intent().putExtra("AimVerifyCode", 3));
        ((EditText) realName.findViewById(R.id.etv_real_name_name)).setText("Chen Li");
        ((EditText) realName.findViewById(R.id.etv_real_name_idnum)).setText(ID_NUMBER);
        realName.findViewById(R.id.btn_real_name_next).performClick();
        Loop.until(() -> shadowOf(realName).peekNextStartedActivity() != null, 10000);
        Intent face = next(realName);
        assertEquals(Auth66Activity.class.getName(), face.getComponent().getClassName());
        // The request parcel must carry mode 66 and a cert token that appears among the keys of
        // the state's certTokens.
        AuthRequestContent request = face.getParcelableExtra(WaUtils.getKeyRequest());
        assertEquals(66, request.getMode());
        assertTrue(state("my").getAsJsonObject("certTokens").has(request.getCertToken()));
        // the identity service answers whom the token was issued for; the SDK checks the face against it
        JsonObject idInfo = new JsonParser().parse(face.getStringExtra("idAuthAppResp")).getAsJsonObject().getAsJsonObject("idInfo");
        assertEquals("Chen Li", idInfo.get("fullName").getAsString());
        assertEquals(ID_NUMBER, idInfo.get("idNum").getAsString());

        // No camera and no liveness licence here: the SDK shows its failure page and the user leaves the flow
        Auth66Activity sdk = Robolectric.buildActivity(Auth66Activity.class, face).setup().get();
        // Backing out opens the SDK's confirm dialog; confirming it must end the flow with the
        // SDK's toast and leave faceVerify at anything but "0".
        sdk.onBackPressed();
        Loop.idleFor(300);
        ShadowDialog.getLatestDialog().findViewById(cn.obdavio.sdk.wiiauth.R.id.btn_confirm).performClick();
        Loop.idleFor(500);
        assertTrue(ShadowToast.showedToast("认证未完成，流程中断"));
        assertNotEquals("0", flag("faceVerify"));
    }

}
