package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.open;

import android.content.Intent;
import android.widget.CompoundButton;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.config.preference.UserPreferences;
import com.brivadex.qm.testing.AppSession;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brivadex.qm.my.ui.SettingActivity;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: settings — the notification switch is kept, and logging out ends the session at the backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    @Test
    public void notificationsCanBeSwitchedOff() {
        // the switch goes through the IM SDK's push service, which needs the user signed in to IM
        ImCloud.reset();
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        NimUIKit.init(RuntimeEnvironment.getApplication());
        NimUIKit.login(new LoginInfo(AppSession.USER_ID, "yx-" + AppSession.USER_ID), null);
        Loop.idleFor(200);
        SettingActivity screen = open(SettingActivity.class, new Intent());
        ((CompoundButton) screen.findViewById(R.id.switch_setting_notify)).setChecked(false);
        Loop.until(() -> !UserPreferences.getNotificationToggle(), 8000);
    }

    @Test
    public void loggingOutEndsTheToken() {
        String token = DemoCache.getToken().replace("Bearer ", "");
        SettingActivity screen = open(SettingActivity.class, new Intent());
        screen.findViewById(R.id.tv_setting_exit_login).performClick();
        Loop.until(() -> Backend.call("GET", "auth/oauth/check_token?token=" + token, null).contains("invalid_token"), 8000);
    }
}
