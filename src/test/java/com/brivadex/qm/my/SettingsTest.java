package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.open;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CompoundButton;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.config.preference.UserPreferences;
import com.brivadex.qm.my.ui.SettingActivity;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: settings — the notification switch is kept, and logging out ends the session at the backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    @Test
    public void notificationsCanBeSwitchedOff() {
        SettingActivity screen = open(SettingActivity.class, new Intent());
        ((CompoundButton) screen.findViewById(R.id.switch_setting_notify)).setChecked(false);
        assertFalse(UserPreferences.getNotificationToggle());
    }

    @Test
    public void loggingOutEndsTheToken() {
        String token = DemoCache.getToken().replace("Bearer ", "");
        SettingActivity screen = open(SettingActivity.class, new Intent());
        screen.findViewById(R.id.tv_setting_exit_login).performClick();
        Loop.until(() -> Backend.call("GET", "auth/oauth/check_token?token=" + token, null).contains("invalid_token"), 8000);
    }
}
