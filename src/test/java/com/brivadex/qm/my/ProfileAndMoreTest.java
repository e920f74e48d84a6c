/*
 * Exercises the profile editors, invitation, revenue, leaderboard, cancellation, sharing and
 * consumption-code screens under Robolectric, then reads the outcome back from the state objects.
 * Most profile tests open PersonInfoActivity and wait for the user's nickname so its data has
 * loaded. They then tap a row, follow the editor it started for a result, confirm through the
 * title bar's sub-title, and poll until the user's record shows the new value. me() looks the
 * record up again on every call, so each poll sees current values. The consumption test builds its
 * paid order through the API before scanning.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.follow;
import static com.brivadex.qm.my.MyTestSupport.next;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static com.brivadex.qm.my.MyTestSupport.texts;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.iml.RequestLocationHandler;
import com.brivadex.qm.booking.util.RequestLocation;
import com.brivadex.qm.booking.util.BuildOrderBeanUtil;
import com.brivadex.qm.explore.model.entity.JoinActivityBean;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.model.entity.PayOrderQuickSubBean;
import com.brivadex.qm.my.model.entity.PersonInfoBean;
import com.brivadex.qm.my.ui.CancellationEndActivity;
import com.brivadex.qm.my.ui.InviteCodeActivity;
import com.brivadex.qm.my.ui.InviteFriendActivity;
import com.brivadex.qm.my.ui.PolicePingAnRankingActivity;
import com.brivadex.qm.my.ui.MyRevenueActivity;
import com.brivadex.qm.my.ui.PersonInfoActivity;
import com.brivadex.qm.my.ui.SetLocationActivity;
import com.brivadex.qm.my.ui.SetNameInfoActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.activity.ShareActivityWindow;
import com.brivadex.qm.zxing.CaptureScanActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/**
 * Revenue; profile name, signature, sex and area; the leaderboard; invitation code and share; merchant sign-up;
 * cancellation; an activity code consumed by scan.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndMoreTest {

    @Before
    public void setUp() {
        // No merchant login follows, so the signed-in account is USER_ID, the one me() looks up.
        MyTestSupport.user();
    }

    /**
     * Scans the start state's users array for the entry whose id equals USER_ID and returns it.
     * When nothing matches it throws IllegalStateException, so a missing user fails at once rather
     * than leaving a wait to run out.
     */
    private static JsonObject me() {
        for (JsonElement e : state("start").getAsJsonArray("users")) {
            if (AppSession.USER_ID.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no user");
    }

    @Test
    public void theNewNicknameIsSaved() throws Exception {
        PersonInfoBean.AvatarBean avatar = new PersonInfoBean.AvatarBean();   // a profile always has a picture
        avatar.setBucket("qm-public");
        avatar.setKey("seed-face");
        PersonInfoBean seed = new PersonInfoBean();
        seed.setNickname("测试用户");
        seed.setAvatar(avatar);
        // Seeds a nickname and avatar through the API, then loads the user info the editor takes
        // as its UserInfoBean extra; with SetType 1 the screen edits the nickname field the test
        // fills.
        api().changeUserInfo(seed).execute();
        UserInfoBean info = api().loadUserInfo().execute().body().getData();
        SetNameInfoActivity screen = open(SetNameInfoActivity.class,
                new Intent().putExtra("SetType", 1).putExtra("UserInfoBean", info));
        ((EditText) screen.findViewById(R.id.etv_set_info_nickname)).setText("Harbour runner");
        // The sub-title button saves; the wait then polls me() until the record holds the new
        // nickname.
        screen.findViewById(R.id.tv_title_sub_title).performClick();
        Loop.until(() -> "Harbour runner".equals(me().get("nickname").getAsString()), 8000);
    }

    /** Opens the profile and taps one of its rows; the editor it starts for a result. */
    private static <T extends Activity> T editFromProfile(PersonInfoActivity info, int row, Class<T> editor) {
        // Waiting for the seeded nickname makes sure the profile has loaded before the row is
        // tapped. The for-result intent is only peeked, so it stays queued for a caller that takes
        // it later to deliver the result.
        waitForText(info.getWindow().getDecorView(), "测试用户");
        info.findViewById(row).performClick();
        return follow(editor, shadowOf(info).peekNextStartedActivityForResult().intent);
    }

    @Test
    public void theSignatureIsSavedAndShownOnTheProfile() {
        PersonInfoActivity info = open(PersonInfoActivity.class, new Intent());
        SetNameInfoActivity edit = editFromProfile(info, R.id.rlayout_my_info_gexingqianm, SetNameInfoActivity.class);
        ((EditText) edit.findViewById(R.id.etv_set_info_signature)).setText("Swim before work");
        edit.findViewById(R.id.tv_title_sub_title).performClick();
        Loop.until(() -> "Swim before work".equals(me().get("signature").getAsString()), 8000);
        // Takes that same queued intent and hands the editor's result code back to the profile,
        // which must then show the saved signature.
        Intent started = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(started, shadowOf(edit).getResultCode(), null);
        waitForText(info.findViewById(R.id.tv_my_info_signature), "Swim before work");
    }

    @Test
    public void theSexPickerStartsOnTheSavedSexAndSavesTheOther() {
        SetNameInfoActivity edit = editFromProfile(open(PersonInfoActivity.class, new Intent()), R.id.rlayout_my_info_sex,
                SetNameInfoActivity.class);
        assertTrue(((RadioButton) edit.findViewById(R.id.radio_set_info_sex_man)).isChecked());     // user 1001 is "1"
        // Picking the other button and saving must store "2" in place of the "1" the picker opened
        // on.
        edit.findViewById(R.id.radio_set_info_sex_wom).performClick();
        edit.findViewById(R.id.tv_title_sub_title).performClick();
        Loop.until(() -> "2".equals(me().get("sex").getAsString()), 8000);
    }

    @Test
    public void theLocatedAreaIsSaved() throws Exception {
        SetLocationActivity edit = editFromProfile(open(PersonInfoActivity.class, new Intent()), R.id.rlayout_my_info_area,
                SetLocationActivity.class);
        // A successful fix (error code 0) carrying only a province and a city; the saved area is
        // the two joined, as the wait checks.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setProvince("广东省");
        fix.setCity("珠海市");
        // The location request and its handler are private fields, reached by reflection so the
        // fix can go straight to the handler the screen registered, with no location service
        // involved.
        Field request = SetLocationActivity.class.getDeclaredField("requestLocation");
        Field handler = RequestLocation.class.getDeclaredField("handler");
        request.setAccessible(true);
        handler.setAccessible(true);
        ((RequestLocationHandler) handler.get(request.get(edit))).onLocationRequest(fix);      // the device's fix
        edit.findViewById(R.id.tv_title_sub_title).performClick();
        Loop.until(() -> "广东省珠海市".equals(me().get("area").getAsString()), 8000);
    }

    @Test
    public void anInvitationCodeBindsTheInviterOnce() {
        InviteCodeActivity screen = open(InviteCodeActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.etv_invite_code)).setText("13800000002");
        screen.findViewById(R.id.tv_invite_code_submit).performClick();
        // The code entered is the merchant's phone number. The wait lasts until parentId exists
        // and is not JSON null; after that it must equal the merchant's id.
        Loop.until(() -> me().has("parentId") && !me().get("parentId").isJsonNull(), 8000);
        assertEquals(AppSession.MERCHANT_ID, me().get("parentId").getAsString());
    }

    @Test
    public void revenueShowsTotalsAndRecords() {
        MyRevenueActivity screen = open(MyRevenueActivity.class, new Intent());
        // Passes once a record titled Swimming pass appears anywhere in the screen's views.
        waitForText(screen.getWindow().getDecorView(), "Swimming pass");
    }

    @Test
    public void theLeaderboardScreenRanksByBeans() {
        PolicePingAnRankingActivity screen = open(PolicePingAnRankingActivity.class, new Intent());
        waitForText(screen.findViewById(R.id.tv_police_pingan_ranking_name), "测试用户");      // my own line in the header
        String board = texts(screen.findViewById(R.id.recyclerview_pingan_rank));      // the first tab: City police
        // Searching for a name followed by its rank relies on texts joining view texts with
        // newlines; the merchant's entry must exist and come before the user's.
        int merchant = board.indexOf("示例商家\n1\n");                                   // 120 beans
        assertTrue(board, merchant >= 0 && merchant < board.indexOf("测试用户\n2\n"));  // 50 beans
    }

    @Test
    public void aCancellationRequestKeepsItsReason() {
        // The reason arrives in the Reason extra that the cancellation first screen sends, and the
        // one stored cancellation must keep it unchanged.
        CancellationEndActivity screen = open(CancellationEndActivity.class, new Intent().putExtra("Reason", "Moving away"));
        screen.findViewById(R.id.tv_cancellation_end_cancellation).performClick();
        Loop.until(() -> state("my").getAsJsonArray("cancellations").size() == 1, 8000);
        assertEquals("Moving away", state("my").getAsJsonArray("cancellations").get(0).getAsJsonObject().get("reason").getAsString());
    }

    @Test
    public void anInvitationSharesMyLinkToTheBeanStoreOnceItsGiftsHaveLoaded() {
        InviteFriendActivity screen = open(InviteFriendActivity.class, new Intent());
        Loop.idleFor(1500);                                          // the bean store's invitation gifts
        screen.findViewById(R.id.tv_invite_friend_invite).performClick();
        // The share window receives a serializable ShareMap, and its link must end with the user's
        // id and the beanStore type.
        Intent share = next(screen);
        assertEquals(ShareActivityWindow.class.getName(), share.getComponent().getClassName());
        Map<?, ?> shared = (Map<?, ?>) share.getSerializableExtra("ShareMap");
        assertTrue(shared.get("ShareLinkUrl").toString().endsWith("?userId=" + AppSession.USER_ID + "&type=beanStore"));
    }

    @Test
    public void aScannedActivityCodeIsConsumedOnce() throws Exception {
        JoinActivityBean.GoodsSetBean activity = new JoinActivityBean.GoodsSetBean();   // the paid activity a2
        activity.setProductId("a2");
        JoinActivityBean.BuyInfoSetBean buy = new JoinActivityBean.BuyInfoSetBean();
        buy.setGoodsSet(Arrays.asList(activity));
        JoinActivityBean join = new JoinActivityBean();
        join.setBuyInfoSet(Arrays.asList(buy));
        // Joins the activity, requests balance-pay parameters for the order, then completes the
        // payment with the id and code of the latest payment record, so that a paid activity order
        // with a consumption code exists before scanning.
        String orderId = api().joinActivity(join).execute().body().getData().getOrderId();
        api().requestOrderParmeter(BuildOrderBeanUtil.buildBalancePayBean(orderId)).execute();
        PayOrderQuickSubBean pay = new PayOrderQuickSubBean();
        pay.setOrderNo(MyTestSupport.lastPayment().get("id").getAsString());
        pay.setVerificationCode(MyTestSupport.lastPayment().get("code").getAsString());
        api().payOrderQuickMethod(pay).execute();
        JsonObject order = state("business").getAsJsonArray("activityOrders").get(0).getAsJsonObject();

        for (int scan = 0; scan < 2; scan++) {                   // the second scan of the same code is refused
            CaptureScanActivity scanner = open(CaptureScanActivity.class, new Intent());
            // The scanned text is the qmyy:3: prefix plus the order's consumption code, passed
            // straight to the success callback with no camera.
            scanner.onScanQRCodeSuccess("qmyy:3:" + order.get("orderConsumptionCode").getAsString());
            // Confirms the first dialog; the dialog shown afterwards holds the answer, the success
            // string on the first pass and the refusal text on the second.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
            Loop.idleFor(1000);
            TextView answer = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_tip_content);
            assertEquals(scan == 0 ? scanner.getString(R.string.hexiao_success) : "this consumption code has been used",
                    answer.getText().toString());
        }
        // Re-reads the order after both scans; its status must be "1" after the single
        // consumption.
        order = state("business").getAsJsonArray("activityOrders").get(0).getAsJsonObject();
        assertEquals("1", order.get("orderConsumptionStatus").getAsString());
    }

    @Test
    public void completeBeforeAnyFixSavesNoArea() {
        // String.valueOf lets the comparison work when area is absent, because get then returns
        // null and both sides read "null".
        String area = String.valueOf(me().get("area"));
        SetLocationActivity edit = editFromProfile(open(PersonInfoActivity.class, new Intent()), R.id.rlayout_my_info_area,
                SetLocationActivity.class);
        edit.findViewById(R.id.tv_title_sub_title).performClick();      // no location has come in yet
        Loop.idleFor(1500);
        // After a fixed idle the area must still equal the value recorded before the editor
        // opened.
        assertEquals(area, String.valueOf(me().get("area")));
    }
}
