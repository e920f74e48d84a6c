/*
 * Covers resetting a forgotten password by SMS code and changing the password from the settings,
 * against the test backend. The backend and the session are reset before each test. Whether a
 * change took effect is checked by reading the stored password straight from the backend's users
 * list through passwordOf, not by logging in again.
 */
package com.brivadex.qm.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.brivadex.qm.R;
import com.brivadex.qm.my.ui.SettingActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset of a forgotten password by SMS code, and change of the password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        AppSession.reset();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Scans the users array in the backend state for the given id and returns its password field
     * as stored. It returns null when no user has that id.
     */
    private static String passwordOf(String userId) throws Exception {
        JSONArray users = new JSONObject(Backend.state("start")).getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (userId.equals(users.getJSONObject(i).getString("id"))) {
                return users.getJSONObject(i).getString("password");
            }
        }
        return null;
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_pwd_forget).performClick();
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        // The account's phone goes into the first field, and the send-code tap asks the backend
        // for a code.
        type(reset, R.id.etv_reset_pwd_old, AppSession.USER);
        reset.findViewById(R.id.tv_reset_pwd_send_code).performClick();
        // The backend records the code asynchronously, so this polls until an entry pairs this
        // phone with a code.
        Loop.until(() -> Backend.state("start").contains("\"phone\": \"" + AppSession.USER + "\", \"code\""), 10000);
        JSONArray codes = new JSONObject(Backend.state("start")).getJSONArray("smsCodes");
        // Gives the main looper a short time to handle the send-code reply before the form is
        // filled in.
        Loop.idleFor(300);
        // Index 0 is the first code issued since the reset, the one just requested.
        type(reset, R.id.etv_reset_pwd_code, codes.getJSONObject(0).getString("code"));
        type(reset, R.id.etv_reset_pwd_new, "newpass88");
        type(reset, R.id.etv_reset_pwd_again, "newpass88");
        reset.findViewById(R.id.tv_reset_pwd_next).performClick();

        // The screen finishes on success; the toast and the stored password are checked
        // afterwards.
        Loop.until(reset::isFinishing, 10000);
        assertTrue(ShadowToast.showedToast(reset.getString(R.string.change_pwd_success)));
        assertEquals("newpass88", passwordOf(AppSession.USER_ID));
    }

    @Test
    public void passwordIsChangedFromTheSettingsOnlyWithTheRightOldOne() throws Exception {
        // The settings and the change screen act for a logged-in user.
        AppSession.loginAsUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rlayout_setting_reset_pwd).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        type(change, R.id.etv_reset_pwd_old, "not-the-old-one");
        type(change, R.id.etv_reset_pwd_new, "changed88");
        type(change, R.id.etv_reset_pwd_again, "changed88");
        change.findViewById(R.id.tv_reset_pwd_next).performClick();
        // A wrong old password produces the backend's error toast; the screen stays open and the
        // stored password is unchanged.
        Loop.until(() -> ShadowToast.showedToast("原密码错误"), 10000);
        assertFalse(change.isFinishing());
        assertEquals(AppSession.USER_PASSWORD, passwordOf(AppSession.USER_ID));

        // Only the old password is corrected; the new and repeat fields keep their earlier text.
        type(change, R.id.etv_reset_pwd_old, AppSession.USER_PASSWORD);
        change.findViewById(R.id.tv_reset_pwd_next).performClick();
        Loop.until(change::isFinishing, 10000);
        assertEquals("changed88", passwordOf(AppSession.USER_ID));
    }
}
