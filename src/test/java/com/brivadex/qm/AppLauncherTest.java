/*
 * Runs the whole app launch under Robolectric against a fresh backend and session. It checks that
 * the launcher reaches the start, login and main screens in that order and prints the last one it
 * reaches.
 */
package com.brivadex.qm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivadex.qm.mvp.login.LoginActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

/** The start command reaches the login screen and, after logging in, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

    @Test
    public void startCommandReachesLoginThenMainScreen() {
        // The backend is started before it is reset, and the session is cleared, so the run begins
        // logged out and has to pass through login.
        Backend.start();
        Backend.reset();
        AppSession.reset();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        List<String> screens = AppLauncher.run(new PrintStream(printed, true));

        assertEquals(Arrays.asList(StartActivity.class.getName(), LoginActivity.class.getName(), Main2Activity.class.getName()), screens);
        assertTrue(printed.toString().contains("screen: " + Main2Activity.class.getName()));
    }
}
