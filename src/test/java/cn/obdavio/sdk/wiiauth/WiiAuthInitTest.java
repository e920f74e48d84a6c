/*
 * Checks WiiAuth.initSDK and EnvironmentChecker.checkSecurity through the result broadcasts that
 * WaTestSupport records. initSDK is called again after the test support's own init, first with the
 * debuggable flag on and then with debug mode on. The key-setting test clears the client private
 * key and calls checkSecurity on an activity that is only built. Debug mode, the flag and the key
 * are global, so each test puts them back in finally or @After.
 */
package cn.obdavio.sdk.wiiauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.obdavio.sdk.wiiauth.activities.Auth66PhotoActivity;
import cn.obdavio.sdk.wiiauth.util.CryptoManager;
import cn.obdavio.sdk.wiiauth.util.EnvironmentChecker;
import cn.obdavio.sdk.wiiauth.util.WaUtils;

/** WiiAuth.initSDK with its environment checks, the config rules, and the per-request security check. */
@RunWith(RobolectricTestRunner.class)
public class WiiAuthInitTest {

    @After
    public void debuggableOff() {
        WiiAuthConfig.getConfig().setIsDebugMode(false);
    }

    @Test
    public void initSdkOnASafeDeviceBroadcastsNothing() {
        WaTestSupport wa = new WaTestSupport();
        assertSame(wa.app, WiiAuth.getContext());
        // No ACTION_AUTH broadcast follows the init that WaTestSupport runs.
        assertNull(wa.lastResult(WaUtils.ACTION_AUTH));
    }

    @Test
    public void aDebuggableAppIsRefusedUnlessDebugModeIsOn() {
        WaTestSupport wa = new WaTestSupport();
        // The flag is set on the shared application info, so finally clears it.
        wa.app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            WiiAuth.initSDK(wa.app);
            assertEquals(110, wa.lastResult(WaUtils.ACTION_AUTH).getRetCode());
            // The refusal is also sent under ACTION_NIA_AUTH, carrying the environment message.
            assertEquals("不安全的环境（0x15）", wa.lastResult(WaUtils.ACTION_NIA_AUTH).getRetMessage());

            // Clearing the recorded broadcasts makes the next lastResult see only what the second
            // init sends.
            wa.broadcasts.clear();
            WiiAuthConfig.getConfig().setIsDebugMode(true);
            WiiAuth.initSDK(wa.app);
            assertNull(wa.lastResult(WaUtils.ACTION_AUTH));
        } finally {
            wa.app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
    }

    @Test
    public void withoutTheKeySettingsAFlowStopsWith110() {
        WaTestSupport wa = new WaTestSupport();
        // clearProperty returns the previous value, which finally puts back.
        String key = System.clearProperty(CryptoManager.KEY_CLIENT_PRIVATE);
        try {
            // The activity is only constructed, not set up, so checkSecurity runs before onCreate.
            ActivityController<Auth66PhotoActivity> controller = Robolectric.buildActivity(Auth66PhotoActivity.class);
            assertFalse(EnvironmentChecker.checkSecurity(controller.get()));
            assertEquals(110, wa.lastResult(WaUtils.ACTION_AUTH).getRetCode());
            // A refused check both broadcasts 110 and finishes the activity passed in.
            assertTrue(controller.get().isFinishing());
        } finally {
            System.setProperty(CryptoManager.KEY_CLIENT_PRIVATE, key);
        }
    }
}
