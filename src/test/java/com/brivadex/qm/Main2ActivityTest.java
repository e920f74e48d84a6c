/*
 * Drives the main screen under Robolectric as a logged-in user against the test backend. Each test
 * builds the activity through its full lifecycle, then inspects views, dialogs, or the intents and
 * services it started. Unrelated started intents are skipped by class name. Delayed work is pushed
 * forward by idling the paused main looper, and network results are awaited with Loop.until before
 * the tests assert on backend state or IM status.
 */
package com.brivadex.qm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivadex.qm.booking.ui.MerchantPaysActivity;
import com.brivadex.qm.mvp.login.LoginActivity;
import com.brivadex.qm.message.chat.reminder.ReminderManager;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.preference.PreferencesToken;
import com.brivadex.qm.server.DownloadApkServer;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.dialog.TipDialog;
import com.google.android.material.tabs.TabLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.OnlineClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/** The main screen: five tabs, unread badge, update prompt, device report, deep links, IM login and kick-out. */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Before
    public void setUp() {
        // Every test starts from a reset backend and a logged-in user, so the tabs, update check
        // and IM login all have a session to work with.
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
    }

    @Test
    public void showsFiveTabsOnPinganWithTheUnreadBadgeAndReportsTheDevice() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tablayout_main);
        assertEquals(5, tabs.getTabCount());
        String[] titles = {activity.getString(R.string.message), activity.getString(R.string.booking),
                activity.getString(R.string.pingan), activity.getString(R.string.explore), activity.getString(R.string.my)};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_content)).getText().toString());
        }
        // Item 2 is the third tab, so the screen opens on the centre tab rather than the first.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager_main)).getCurrentItem());
        // each tab's icon shows another image when its tab is selected (pingan) than when not
        for (int i = 0; i < 5; i++) {
            StateListDrawable icon = (StateListDrawable) ((ImageView) tabs.getTabAt(i).getCustomView()
                    .findViewById(R.id.img_tab_icon)).getDrawable();
            // Looking up an empty state set finds the drawable used when no state applies, the
            // unselected image; only tab 2, the selected one, should currently show something
            // else.
            Drawable normal = icon.getStateDrawable(icon.findStateDrawableIndex(new int[0]));
            assertEquals(i != 2, icon.getCurrent() == normal);
        }

        TextView badge = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_msg_unread_count);
        // Worked: 120 unread shows as "99", so the badge caps at two digits; zero then hides it
        // with GONE, not INVISIBLE.
        ReminderManager.getInstance().updateSessionUnreadNum(120);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99", badge.getText().toString());
        ReminderManager.getInstance().updateSessionUnreadNum(0);
        assertEquals(View.GONE, badge.getVisibility());

        // five seconds after opening: the device and its push id are reported
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The six seconds idled above cover the five-second delay; the report still has to reach
        // the backend, so its state is polled until both keys appear.
        Loop.until(() -> Backend.state("start").contains("\"devicePushId\"") && Backend.state("start").contains("\"deviceOs\""), 10000);
        String state = Backend.state("start");
        // Matching this exact JSON fragment checks that the user id is stored and that deviceId is
        // the very next key in the backend's record.
        assertTrue(state.contains("\"userId\": \"" + AppSession.USER_ID + "\", \"deviceId\""));
    }

    @Test
    public void newerVersionPromptsAndStartsTheDownload() {
        // A saved version of 99 counts as newer here, and the download URL points at the test
        // backend, so the started service gets a reachable address.
        PreferenceConfig.saveVersion(99);
        PreferenceConfig.saveAppDownUrl(Backend.start() + "download/qm.apk");
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();

        TipDialog prompt = null;
        // Several dialogs may be shown; the last TipDialog still showing is taken as the update
        // prompt.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TipDialog && d.isShowing()) {
                prompt = (TipDialog) d;
            }
        }
        assertNotNull(prompt);
        prompt.findViewById(R.id.btn_tip_sure).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services are queued; any others started by the screen are skipped until the
        // download service is found, and null means it was never started.
        while (service != null && !DownloadApkServer.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(service);
        assertEquals(Backend.start() + "download/qm.apk", service.getStringExtra("download_url"));
    }

    @Test
    public void downloadServiceRestartedWithoutAnIntentStaysUp() {
        // the system restarts a killed sticky service with a null intent
        DownloadApkServer server = Robolectric.buildService(DownloadApkServer.class).create().get();
        // With a null intent and start id 2 the service must not throw, and START_NOT_STICKY tells
        // the system not to restart it again on its own.
        assertEquals(Service.START_NOT_STICKY, server.onStartCommand(null, 0, 2));
    }

    @Test
    public void deepLinkWithItsQueryInTheFragmentOpensTheMerchantPayment() {
        // The query sits after '#', so the Uri's own query is empty; the screen has to read
        // relatedId out of the fragment to pass m55 on as MerchantId.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/#/pages/codeUrl/index?type=0&relatedId=m55"));
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, link).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !MerchantPaysActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("m55", next.getStringExtra("MerchantId"));
    }

    @Test
    public void logsIntoImWithTheUserInfoPasswordAndAnotherAndroidLoginSendsBackToLogin() {
        // Logging the IM SDK out first means the wait below can only pass if this screen performs
        // the login itself.
        NIMClient.getService(AuthService.class).logout();
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // no IM password saved yet: it comes with the user info, then the IM login follows
        Loop.until(() -> StatusCode.LOGINED.equals(NIMClient.getStatus()), 10000);
        // The cached IM account equals the app's user id.
        assertEquals(AppSession.USER_ID, DemoCache.getAccount());

        // the IM SDK reports the same account on another Android device
        activity.clientsObserver.onEvent(Collections.singletonList(new OnlineClient(1, System.currentTimeMillis())));
        // Three seconds of main-looper time let the delayed kick-out handling show its notice; by
        // then the access token is cleared and the IM status is UNLOGIN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.kickout_content, "Android"), shadowOf(notice).getMessage().toString());
        assertNull(PreferencesToken.getAccessToken());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());

        // Confirming the notice starts the login screen and finishes the main screen.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(activity.isFinishing());
    }
}
