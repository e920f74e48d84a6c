/*
 * Drives the settings screen and the screens it leads to, checking each effect where it lands. The
 * checks cover the IM notification preference, the token check endpoint, the backend's WeChat
 * login, started intents and their extras, result codes, the favourites state and the decoded QR
 * image. Every test starts from the shared user setup, and some add their own session, such as the
 * merchant login or a developer login against a second backend. Navigation takes the intent a tap
 * started with next and opens its target screen with follow.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.follow;
import static com.brivadex.qm.my.MyTestSupport.next;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.config.preference.UserPreferences;
import com.brivadex.qm.testing.AppSession;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brivadex.qm.my.ui.AboutQmyyActivity;
import com.brivadex.qm.my.ui.CancellationFirstActivity;
import com.brivadex.qm.my.ui.HelpCenterActivity;
import com.brivadex.qm.my.ui.MyFavActivity;
import com.brivadex.qm.my.ui.MyQrCodeActivity;
import com.brivadex.qm.my.ui.PersonInfoActivity;
import com.brivadex.qm.my.ui.PrivacySetActivity;
import com.brivadex.qm.my.ui.SecurityCenterActivity;
import com.brivadex.qm.my.ui.SettingActivity;
import com.brivadex.qm.my.util.BuildFavUtil;
import com.brivadex.qm.window.dialog.AgreemTipDialog;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings — notifications, logout, unbinding WeChat, the About screen's server switch, the account row to the
 * security centre, the privacy picker, the help centre, battery; favourite merchants and my QR card.
 */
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
        // Resets the IM cloud, initialises the IM client and UI kit, and logs in with USER_ID and
        // a yx- prefixed token; the screen opens only after the status reaches LOGINED.
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        NimUIKit.init(RuntimeEnvironment.getApplication());
        NimUIKit.login(new LoginInfo(AppSession.USER_ID, "yx-" + AppSession.USER_ID), null);
        Loop.until(() -> NIMClient.getStatus() == StatusCode.LOGINED, 8000);
        SettingActivity screen = open(SettingActivity.class, new Intent());
        ((CompoundButton) screen.findViewById(R.id.switch_setting_notify)).setChecked(false);
        // Turning the switch off must clear the stored notification toggle.
        Loop.until(() -> !UserPreferences.getNotificationToggle(), 8000);
    }

    @Test
    public void loggingOutEndsTheToken() {
        // Strips the Bearer prefix to get the raw token the check endpoint takes; after logout the
        // endpoint's answer must contain invalid_token.
        String token = DemoCache.getToken().replace("Bearer ", "");
        SettingActivity screen = open(SettingActivity.class, new Intent());
        screen.findViewById(R.id.tv_setting_exit_login).performClick();
        Loop.until(() -> Backend.call("GET", "auth/oauth/check_token?token=" + token, null).contains("invalid_token"), 8000);
    }

    @Test
    public void unbindingWeChatMakesTheBackendForgetIt() {
        AppSession.loginAsMerchant();                          // the merchant's account has WeChat bound
        SettingActivity screen = open(SettingActivity.class, new Intent());
        screen.findViewById(R.id.rlayout_setting_unbind).performClick();
        // Confirms the tip dialog, then waits for the unbind success toast before asking the
        // backend.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        Loop.until(() -> ShadowToast.showedToast(screen.getString(R.string.unbind_wechat_success)), 8000);
        String login = Backend.call("POST", "admin/login/wx/code", "{\"code\":\"wxcode-merchant\"}");   // WeChat sign-in
        assertEquals(404, new JsonParser().parse(login).getAsJsonObject().get("code").getAsInt());      // finds no account
    }

    @Test
    public void theAboutSwitchPointsTheWholeAppAtTheDevServer() {
        // Starts a second backend and rewrites its host to localhost. That string is set as the
        // qm.devBaseUrl property, and the final request URL must start with it.
        String dev = Backend.start().replace("127.0.0.1", "localhost");
        System.setProperty("qm.devBaseUrl", dev);
        // Signs in as a developer account; this token must become invalid once the switch is
        // confirmed.
        String token = AppSession.login("developer01", "dev12345").getAccess_token();
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.rlayout_setting_about_qm).performClick();
        AboutQmyyActivity about = follow(AboutQmyyActivity.class, next(settings));
        // taps count once the developer role has arrived; the fifth asks to switch
        Loop.until(() -> {
            // Each poll taps once and then looks for the switch dialog, so the tapping stops as
            // soon as AgreemTipDialog appears.
            about.findViewById(R.id.tv_about_qmyy_dev).performClick();
            return ShadowDialog.getLatestDialog() instanceof AgreemTipDialog;
        }, 8000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_areement_tip_sure).performClick();
        Loop.until(() -> Backend.call("GET", "auth/oauth/check_token?token=" + token, null).contains("invalid_token"), 8000);
        DemoCache.setHttpBaseUrl("");   // the next start reads the saved choice
        // Builds a client and inspects the URL of its getUserRole request without sending it.
        assertTrue(RetrofitAPIManager.provideClientApi("").getUserRole().request().url().toString().startsWith(dev));
    }

    @Test
    public void theAccountRowLeadsThroughTheSecurityCentreToTheCancellation() {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.rlayout_setting_account).performClick();
        SecurityCenterActivity security = follow(SecurityCenterActivity.class, next(settings));
        security.findViewById(R.id.tv_security_cancellation_account).performClick();
        CancellationFirstActivity first = follow(CancellationFirstActivity.class, next(security));
        RadioButton reason = first.findViewById(R.id.radio_cancellation_reason_other);
        reason.setChecked(true);
        first.findViewById(R.id.tv_cancellation_next).performClick();
        // With the other reason chosen, the next screen's Reason extra must equal that button's
        // text.
        assertEquals(reason.getText().toString(), next(first).getStringExtra("Reason"));
    }

    @Test
    public void thePrivacyPickerReturnsTheChosenAudience() {
        // With TypePrivacySetting 2 the fensi row is hidden.
        PrivacySetActivity screen = open(PrivacySetActivity.class, new Intent().putExtra("TypePrivacySetting", 2));
        assertEquals(View.GONE, screen.findViewById(R.id.rlayout_privacy_set_fensi).getVisibility());
        screen.findViewById(R.id.rlayout_privacy_set_attention).performClick();
        // Picking the attention row sets result code 2 and returns the attention string as
        // PrivacySelected.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.attention), shadowOf(screen).getResultIntent().getStringExtra("PrivacySelected"));
    }

    @Test
    public void theHelpCentreOpensATopicAndDialsTheHotline() {
        HelpCenterActivity help = open(HelpCenterActivity.class, new Intent());
        help.findViewById(R.id.tv_help_center_what_pingandou).performClick();
        // The topic opens a screen whose WebDetailUrl is the configured help address.
        assertEquals(ConfigInfo.Help_Center_What_Is_PingAnDou, next(help).getStringExtra("WebDetailUrl"));
        // enableClicks runs before the hotline tap; the first item of the dialog that follows must
        // start a tel: intent for the hotline.
        AppSession.enableClicks();
        help.findViewById(R.id.layout_help_center_tel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals("tel:0000-1234567", next(help).getData().toString());
    }

    @Test
    public void theBatteryRowAsksForAutoStartAndTheBatteryWhitelist() {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.rlayout_setting_local_notify).performClick();
        // The first shown dialog is the auto-start tip, and confirming it opens the app's details
        // settings.
        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.btn_tip_sure).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(settings).getAction());
        // The second shown dialog is then confirmed, followed by the latest tip, ending at the
        // battery-optimisation request.
        ShadowDialog.getShownDialogs().get(1).findViewById(R.id.btn_tip_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next(settings).getAction());
    }

    @Test
    public void aFavouriteMerchantIsListedAndRemoved() throws Exception {
        // Adds merchant m1 as a favourite through the API; the list must show its name before any
        // editing.
        api().addFav(BuildFavUtil.buildAddFavBean("m1", "1")).execute();
        MyFavActivity screen = open(MyFavActivity.class, new Intent());
        waitForText(screen.getWindow().getDecorView(), "Riverside Sports Hall");
        // The sub-title is tapped before the first row's box is ticked; deleting must then empty
        // the favourites state.
        screen.findViewById(R.id.tv_title_sub_title).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerview_my_fav);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.chb_my_fav)).setChecked(true);
        screen.findViewById(R.id.btn_my_fav_del).performClick();
        Loop.until(() -> state("booking").getAsJsonArray("favourites").size() == 0, 8000);
    }

    @Test
    public void myQrCardShowsMeAndCarriesMyId() throws Exception {
        PersonInfoActivity info = open(PersonInfoActivity.class, new Intent());
        waitForText(info.getWindow().getDecorView(), "测试用户");
        info.findViewById(R.id.rlayout_my_info_qrcode).performClick();
        MyQrCodeActivity card = follow(MyQrCodeActivity.class, next(info));
        assertEquals("测试用户", ((TextView) card.findViewById(R.id.tv_my_qrcode_name)).getText().toString());
        // Copies the QR bitmap's pixels into an ARGB array and decodes them with ZXing's reader;
        // the text must end with relatedId and the user's id.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.img_my_qrcode_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(text, text.endsWith("relatedId=" + AppSession.USER_ID));
    }

    @Test
    public void theFirstRowStartsBelowTheStatusBar() {
        SettingActivity screen = open(SettingActivity.class, new Intent());
        Loop.idleFor(100);
        // After a short idle for layout, the status-bar spacer must be exactly the status bar's
        // height, and the first row must sit at or below it in window coordinates.
        int statusBar = screen.getStatusBarHeight(screen);
        int[] at = new int[2];
        screen.findViewById(R.id.rlayout_setting_about_qm).getLocationInWindow(at);
        assertTrue(statusBar > 0);
        assertEquals(statusBar, screen.findViewById(R.id.view_status_l).getHeight());
        assertTrue("first row at y=" + at[1], at[1] >= statusBar);
    }
}
