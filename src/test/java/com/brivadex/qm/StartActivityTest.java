/*
 * Drives the launch screen under Robolectric through its branches: first-run privacy consent, a
 * logged-in start with location, config and popup prefetch, and refresh of an ageing token. Each
 * test resets the backend and session and grants the runtime permissions up front. It then idles
 * the main looper to let delayed navigation run, and checks which activity was started and whether
 * the launch screen finished. A SecurityManager that turns System.exit into an exception lets the
 * refusal path be observed without stopping the test JVM.
 */
package com.brivadex.qm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.brivadex.qm.mvp.login.LoginActivity;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.brivadex.qm.preference.PreferencesToken;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.activity.PopupWinActivity;
import com.brivadex.qm.window.dialog.UserExplameDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

/** Privacy consent, token check, location fix, config and popup prefetch, then login or main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        AppSession.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps permission requests from interrupting the start sequence
        // under test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void firstStartAgreeingGoesOnToLogin() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        UserExplameDialog dialog = (UserExplameDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_warn_dialog_agree_continue).performClick();
        // Navigation follows a delay; two seconds of idle main looper let it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(PreferencesNoClear.getIsFristUsed());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstStartDisagreeingLeaves() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        UserExplameDialog dialog = (UserExplameDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_warn_dialog_noagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Installed only around the second refusal and restored in finally, so no other code runs
        // with exit blocked.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            // asked once more; the second refusal ends the app
            dialog.findViewById(R.id.tv_warn_dialog_noagree_2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ExitCalled expected) {
            // System.exit(0)
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
        // Refusing leaves the first-use flag unset, unlike the agree path.
        assertFalse(PreferencesNoClear.getIsFristUsed());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGetsConfigPopupsAndLocationThenMainScreen() {
        // Marking the app as already used skips the consent dialog, which the null latest dialog
        // then confirms.
        PreferencesNoClear.saveFirstUsed(true);
        AppSession.loginAsUser();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        assertEquals(null, ShadowDialog.getLatestDialog());

        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setProvince("北京市");
        fix.setCity("北京市");
        // The fix is fed straight to the location listener, and its city ends up in the shared
        // DemoCache.
        activity.onLocationChanged(fix);
        assertEquals("北京市", DemoCache.getLocationBean().getCity());

        // Both the popup list and the config version of 32 come from the backend, so the wait
        // covers both prefetch requests.
        Loop.until(() -> DemoCache.getmPopupInfoList() != null && PreferenceConfig.getVersion() == 32, 10000);
        assertEquals("p1", DemoCache.getmPopupInfoList().get(0).getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the main screen shows popup p1 with its picture, served by the backend
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
        // 600 ms of idle time let the main screen's delayed popup launch fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent shown = shadowOf(main).getNextStartedActivity();
        while (shown != null && !PopupWinActivity.class.getName().equals(shown.getComponent().getClassName())) {
            shown = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("no popup", shown);
        PopupWinActivity popup = Robolectric.buildActivity(PopupWinActivity.class, shown).setup().get();
        ImageView picture = popup.findViewById(R.id.img_popup_win_icon);
        // The picture is fetched from the backend, so it is polled for rather than checked at
        // once.
        Loop.until(() -> picture.getDrawable() != null, 10000);
        assertFalse(popup.isFinishing());
    }

    @Test
    public void staleTokenIsRefreshedBeforeTheMainScreen() {
        PreferencesNoClear.saveFirstUsed(true);
        String old = AppSession.loginAsUser().getAccess_token();
        // saved 7 hours ago: a 12-hour token counts as stale 6 hours before it ends
        PreferencesToken.saveRefreshedTime(String.valueOf(System.currentTimeMillis() - 7 * 3600 * 1000L));
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        Loop.until(() -> !old.equals(PreferencesToken.getAccessToken()), 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Main2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The cache holds the new token with a "Bearer " prefix.
        assertEquals("Bearer " + PreferencesToken.getAccessToken(), DemoCache.getToken());
    }

    /**
     * Thrown in place of exiting, so the test catches it where System.exit(0) would have stopped
     * the JVM.
     */
    static class ExitCalled extends SecurityException {
    }

    static class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new ExitCalled();
        }

        /**
         * Every other permission check is allowed, so only exit is blocked while this manager is
         * installed.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }
}
