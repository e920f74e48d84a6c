/*
 * Opens merchant registration the way a user does, through the login screen's help link, and
 * submits the form through fill. Success shows as the screen finishing with RESULT_OK, the name
 * returned in the "UserName" extra, and the username present in the backend state. Refusals show
 * as toasts while the screen stays open.
 */
package com.brivadex.qm.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.brivadex.qm.R;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Merchant account registration, reached from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterBusiActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        AppSession.reset();
    }

    /**
     * Builds the login screen, taps help, and builds the registration screen from the intent that
     * tap started.
     */
    private RegisterBusiActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_help).performClick();
        return Robolectric.buildActivity(RegisterBusiActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static void fill(Activity a, String name, String pwd, String again) {
        ((EditText) a.findViewById(R.id.etv_register_busi_username)).setText(name);
        ((EditText) a.findViewById(R.id.etv_register_busi_password)).setText(pwd);
        ((EditText) a.findViewById(R.id.etv_register_busi_password_again)).setText(again);
        // The registration form's submit button has this id.
        a.findViewById(R.id.btn_login_by_password).performClick();
        // Idling lets the on-device check show its toast before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersAMerchantAndHandsBackTheName() {
        RegisterBusiActivity activity = open();
        fill(activity, "shop-new", "password8", "password8");

        Loop.until(activity::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("shop-new", shadowOf(activity).getResultIntent().getStringExtra("UserName"));
        assertTrue(Backend.state("start").contains("\"username\": \"shop-new\""));
    }

    @Test
    public void refusesMismatchedPasswordsAndTakenNames() {
        RegisterBusiActivity activity = open();
        fill(activity, "shop-x", "password8", "password9");
        // The mismatch is caught on the device, so the toast is already there without polling.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.two_pwd_no_equal_please_rewrite)));

        // AppSession.MERCHANT names an existing account, so the backend refuses it and the refusal
        // arrives asynchronously.
        fill(activity, AppSession.MERCHANT, "password8", "password8");
        Loop.until(() -> ShadowToast.showedToast("用户名已存在"), 10000);
        assertFalse(activity.isFinishing());
        // The first, mismatched attempt never reached the backend.
        assertFalse(Backend.state("start").contains("shop-x"));
    }
}
