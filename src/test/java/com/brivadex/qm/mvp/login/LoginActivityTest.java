/*
 * Exercises the login flows against a local test backend. In each test, Backend.start and reset
 * give a fresh server state and AppSession.reset clears the stored session. Outcomes are read from
 * PreferencesToken, from the backend's "start" state JSON, from toasts and from the next activity
 * the screen started. Server replies arrive asynchronously, so checks poll with Loop.until under a
 * time limit instead of idling once. SMS codes are never typed from a constant; the test reads the
 * code the backend issued from its state.
 */
package com.brivadex.qm.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brivadex.qm.Main2Activity;
import com.brivadex.qm.R;
import com.brivadex.qm.preference.PreferencesToken;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.dialog.WechatAskLoginDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login by password and by SMS code; one-tap and WeChat login through their SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Start comes before reset so that data left by earlier tests is wiped on a running
        // backend.
        Backend.start();
        Backend.reset();
        // Clears the stored session, which the assertNull checks on the access token depend on.
        AppSession.reset();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Uses peek so the intent stays queued; this is polled over and over inside Loop.until. It
     * returns null while nothing has been started.
     */
    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void passwordLoginOpensMainScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to password mode; idling applies the switch before the fields are
        // filled.
        activity.findViewById(R.id.tv_login_by_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.etv_login_input_pwd_phone, AppSession.USER);
        type(activity, R.id.etv_login_input_pwd_password, AppSession.USER_PASSWORD);
        activity.findViewById(R.id.btn_login_by_password).performClick();

        // Waits for any started activity, then checks that it is the main screen.
        Loop.until(() -> startedClass(activity) != null, 10000);
        assertEquals(Main2Activity.class.getName(), startedClass(activity));
        assertEquals(AppSession.USER_ID, PreferencesToken.getId());
        assertNotNull(PreferencesToken.getAccessToken());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.etv_login_input_pwd_phone, AppSession.USER);
        type(activity, R.id.etv_login_input_pwd_password, "wrong-password");
        activity.findViewById(R.id.btn_login_by_password).performClick();

        // Polls until the error text returned by the backend has been shown as a toast.
        Loop.until(() -> ShadowToast.showedToast("用户名或密码错误"), 10000);
        assertNull(PreferencesToken.getAccessToken());
        assertNull(startedClass(activity));
    }

    @Test
    public void wrongPhoneNumberIsRefusedBeforeAnyCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A five-digit number is rejected on the device, so no code is requested and nothing is
        // started.
        type(activity, R.id.etv_login_input_phone, "12345");
        activity.findViewById(R.id.btn_login_request_code).performClick();

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.please_input_correct_phone_number)));
        assertNull(startedClass(activity));
    }

    @Test
    public void smsCodeLoginRegistersANewPhoneAndOpensMainScreen() throws Exception {
        String phone = "13912345678";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etv_login_input_phone, phone);
        login.findViewById(R.id.btn_login_request_code).performClick();
        // getNextStartedActivity removes the intent from the queue, unlike the peek in
        // startedClass.
        Intent codeScreen = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyCodeLoginActivity.class.getName(), codeScreen.getComponent().getClassName());

        VerifyCodeLoginActivity verify = Robolectric.buildActivity(VerifyCodeLoginActivity.class, codeScreen).setup().get();
        // The code screen requests a code by itself when it is created; this waits until the
        // backend has one on record for this phone.
        Loop.until(() -> Backend.state("start").contains(phone), 10000);
        JSONArray codes = new JSONObject(Backend.state("start")).getJSONArray("smsCodes");
        // Takes the last entry, the newest code, in case more than one was sent.
        String code = codes.getJSONObject(codes.length() - 1).getString("code");
        type(verify, R.id.etv_verify_code, code);
        verify.findViewById(R.id.btn_verify_code_login).performClick();

        Loop.until(() -> shadowOf(verify).peekNextStartedActivity() != null, 10000);
        assertEquals(Main2Activity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // The result code tells the screen that opened the code screen that login succeeded.
        assertEquals(VerifyCodeLoginActivity.RESULT_LOGIN_SUCCESS, shadowOf(verify).getResultCode());
        assertEquals(phone, PreferencesToken.getUserPhone());
        // The backend now has a user whose username is this phone, so a new account was
        // registered.
        assertTrue(Backend.state("start").contains("\"username\": \"" + phone + "\""));
    }

    @Test
    public void wrongSmsCodeDoesNotLogIn() {
        // Opens the code screen directly, passing the known user's phone in the "PhoneNumber"
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyCodeLoginActivity.class).putExtra("PhoneNumber", AppSession.USER);
        VerifyCodeLoginActivity verify = Robolectric.buildActivity(VerifyCodeLoginActivity.class, intent).setup().get();
        // Waits until a code has been issued for this phone before a different value is typed.
        Loop.until(() -> Backend.state("start").contains("\"phone\": \"" + AppSession.USER + "\", \"code\""), 10000);
        type(verify, R.id.etv_verify_code, "000000x");
        verify.findViewById(R.id.btn_verify_code_login).performClick();

        Loop.until(() -> ShadowToast.showedToast("验证码错误"), 10000);
        assertNull(PreferencesToken.getAccessToken());
        assertNull(shadowOf(verify).peekNextStartedActivity());
    }

    @Test
    public void oneTapAndWechatReachTheirSdks() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // no carrier network for one-tap login: the code login is offered instead
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.cur_network_is_null)));
        // With no carrier network, tapping one-tap login starts no screen.
        activity.findViewById(R.id.tv_login_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(startedClass(activity));

        // WeChat answers the authorization with a code (WXEntryActivity broadcasts it); the account is not bound yet
        activity.findViewById(R.id.tv_login_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stands in for the broadcast sent after WeChat authorization; setPackage limits delivery
        // to this app, and the extra carries the authorization code.
        Intent authorized = new Intent("com.brivadex.WechantAuthordSuccess").setPackage(activity.getPackageName())
                .putExtra("WechantCode", "wxcode-new");
        activity.sendBroadcast(authorized);
        // The dialog appears once the backend reports that the code belongs to no bound account.
        Loop.until(() -> ShadowDialog.getLatestDialog() instanceof WechatAskLoginDialog, 10000);

        WechatAskLoginDialog ask = (WechatAskLoginDialog) ShadowDialog.getLatestDialog();
        // Chooses to create a new account instead of binding an existing one.
        ask.findViewById(R.id.tv_login_wechat_ask_new).performClick();
        Loop.until(() -> startedClass(activity) != null, 10000);
        assertEquals(Main2Activity.class.getName(), startedClass(activity));
        // The backend now holds a record carrying this openid, and a token has been saved on the
        // device.
        assertTrue(Backend.state("start").contains("wx-openid-9001"));
        assertNotNull(PreferencesToken.getAccessToken());
    }

    @Test
    public void guideShowsItsPagesAndItsLastPageOpensLogin() {
        GuideInfoActivity guide = Robolectric.buildActivity(GuideInfoActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.viewpager_guide);
        // Five guide pages, so index 4 is the last one, where the experience button is tapped.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.tv_guide_experience).performClick();

        // Finishing the guide stores this flag as true.
        assertTrue(com.brivadex.qm.preference.PreferencesNoClear.getIsFirstGuide());
        assertEquals(LoginActivity.class.getName(), startedClass(guide));
    }
}
