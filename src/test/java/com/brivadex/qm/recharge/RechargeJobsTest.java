/*
 * Robolectric tests for the phone-bill, video-membership and electricity recharge screens. Each
 * activity is opened through its Companion start method and MallTestSupport.launch. The tests tap
 * through package lists and pop-up windows and follow the order into PayOrderActivity, where
 * paidOrder checks the intent against the order stored by the backend. MallTestSupport.start runs
 * before every test. mallState and MallApi read the stored records or call the API directly, where
 * the screens alone cannot show that a request was refused. Pop-up contents are reached by
 * reflection on BaseWindow's mPopupWindow field.
 */
package com.brivadex.qm.recharge;

import static com.brivadex.qm.shopmall.MallTestSupport.launch;
import static com.brivadex.qm.shopmall.MallTestSupport.mallState;
import static com.brivadex.qm.shopmall.MallTestSupport.nextStarted;
import static com.brivadex.qm.shopmall.MallTestSupport.order;
import static com.brivadex.qm.shopmall.MallTestSupport.shows;
import static com.brivadex.qm.shopmall.MallTestSupport.waitOn;
import static com.brivadex.qm.shopmall.MallTestSupport.tapItem;
import static com.brivadex.qm.shopmall.MallTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.recharge.ui.EleRechargeActivity;
import com.brivadex.qm.recharge.ui.PhoneBillRecordActivity;
import com.brivadex.qm.recharge.ui.RechargeCenterActivity;
import com.brivadex.qm.recharge.ui.RechargePhoneBillActivity;
import com.brivadex.qm.recharge.ui.RechargeRecordDetailActivity;
import com.brivadex.qm.recharge.ui.RechargeVideoMemberActivity;
import com.brivadex.qm.recharge.ui.VideoEleRecordActivity;
import com.brivadex.qm.recharge.ui.VideoEleRecordDetailActivity;
import com.brivadex.qm.shopmall.MallTestSupport;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import android.widget.PopupWindow;

/** Phone-bill, video-membership and electricity top-ups, and their records. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    @Before
    public void setUp() {
        MallTestSupport.start();
    }

    /**
     * Returns 0 while the adapter is still unset, so polling in until() does not throw before the
     * first package load.
     */
    private static int items(RechargePhoneBillActivity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerview_recharge_fast);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View windowOf(Object window) throws Exception {
        // The PopupWindow is read by reflection; setAccessible lets the field be read whatever its
        // access, and the object passed must be a BaseWindow or field.get throws.
        Field field = com.brivadex.qm.base.BaseWindow.class.getDeclaredField("mPopupWindow");
        field.setAccessible(true);
        return ((PopupWindow) field.get(window)).getContentView();
    }

    /** Taps the row of an area window that shows text. */
    private static void pick(Object window, String text) throws Exception {
        View view = windowOf(window);
        // Asserting first makes a missing row fail here with a clear assertion, not inside
        // tapText.
        assertTrue(shows(view, text));
        tapText(view, text);
    }

    /** The pay screen got the order the backend priced. */
    private static JsonObject paidOrder(Intent pay, String payStyle) {
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(payStyle, pay.getStringExtra("PayStyle"));
        // The order travels as a Serializable extra; its id must match an order the backend
        // stored, and the two payments must agree within 0.001.
        PayOrderStrBean.PayOrderResultBean bean = (PayOrderStrBean.PayOrderResultBean) pay.getSerializableExtra("OrderPayBean");
        assertNotNull(bean);
        JsonObject order = order(bean.getOrderId());
        assertNotNull(order);
        assertEquals(bean.getPayment().doubleValue(), order.get("payment").getAsDouble(), 0.001);
        return order;
    }

    @Test
    public void phoneBillTopUpGoesToTheCashierAndShowsInTheRecords() {
        RechargePhoneBillActivity.Companion.start(MallTestSupport.host(), -1f);
        RechargePhoneBillActivity a = launch(RechargePhoneBillActivity.class);
        ((EditText) a.findViewById(R.id.etv_recharge_phone_num)).setText("13800000001");
        // Entering the number loads its two packages and the carrier label; both must be in place
        // before a package is tapped.
        MallTestSupport.until(() -> items(a) == 2 && "移动".contentEquals(((TextView) a.findViewById(R.id.tv_recharge_phone_place)).getText()));

        tapItem(a.findViewById(R.id.recyclerview_recharge_fast), 1, R.id.layout_item_recharge_phone);
        a.findViewById(R.id.tv_recharge_phone_confirn_submit_order).performClick();
        JsonObject order = paidOrder(nextStarted(a, 8000), "14");
        assertEquals(98.8, order.get("payment").getAsDouble(), 0.001);

        PhoneBillRecordActivity.Companion.start(a);
        PhoneBillRecordActivity records = launch(PhoneBillRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview_recharge_phone_bill);
        // Two rows: the one record present from the start (the same count checked in the other
        // tests) plus the order just placed.
        MallTestSupport.until(() -> list.getAdapter().getItemCount() == 2 && shows(records, "13800000001"));
        tapItem(list, 0, 0);
        RechargeRecordDetailActivity detail = launch(RechargeRecordDetailActivity.class);
        assertTrue(shows(detail, "13800000001"));
    }

    @Test
    public void aPackageRefusedForAWrongNumberLeavesTheOpenSheetsOne() {
        RechargePhoneBillActivity.Companion.start(MallTestSupport.host(), -1f);
        RechargePhoneBillActivity a = launch(RechargePhoneBillActivity.class);
        EditText number = a.findViewById(R.id.etv_recharge_phone_num);
        number.setText("13800000001");
        MallTestSupport.until(() -> items(a) == 2);
        tapItem(a.findViewById(R.id.recyclerview_recharge_fast), 0, R.id.layout_item_recharge_phone);
        // with the number cut short the 100 yuan package is refused; the open sheet still offers 50 yuan
        number.setText("1380000");
        tapItem(a.findViewById(R.id.recyclerview_recharge_fast), 1, R.id.layout_item_recharge_phone);
        number.setText("13800000001");
        a.findViewById(R.id.tv_recharge_phone_confirn_submit_order).performClick();
        // 49.5 is the price of package 0, picked while the number was valid, which shows the
        // refused tap left the selection as it was.
        assertEquals(49.5, paidOrder(nextStarted(a, 8000), "14").get("payment").getAsDouble(), 0.001);
    }

    @Test
    public void recordsShowOnTheRecreatedRecordScreen() {
        // The activity is recreated before anything is checked, so the list must be filled on the
        // second instance; one record is the backend's starting count.
        PhoneBillRecordActivity records = Robolectric.buildActivity(PhoneBillRecordActivity.class).setup().recreate().get();
        RecyclerView list = records.findViewById(R.id.recyclerview_recharge_phone_bill);
        MallTestSupport.until(() -> list.getAdapter().getItemCount() == 1 && !records.isLoading());
    }

    @Test
    public void rechargeCentreSellsTheUsersOwnNumber() {
        RechargeCenterActivity.Companion.start(MallTestSupport.host(), -1f);
        RechargeCenterActivity a = launch(RechargeCenterActivity.class);
        // The centre loads the user's own number, so two packages appear without any number being
        // typed.
        MallTestSupport.until(() -> ((RecyclerView) a.findViewById(R.id.recyclerview_recharge_slow)).getAdapter().getItemCount() == 2);
        tapItem(a.findViewById(R.id.recyclerview_recharge_slow), 1, R.id.layout_item_recharge_phone);
        a.findViewById(R.id.tv_recharge_phone_confirn_submit_order).performClick();
        JsonObject order = paidOrder(nextStarted(a, 8000), "14");
        assertEquals(190.0, order.get("productTotalPrice").getAsDouble(), 0.001);
    }

    @Test
    public void aWrongPhoneNumberIsRefused() {
        RechargePhoneBillActivity.Companion.start(MallTestSupport.host(), -1f);
        RechargePhoneBillActivity a = launch(RechargePhoneBillActivity.class);
        ((EditText) a.findViewById(R.id.etv_recharge_phone_num)).setText("13800000001");
        MallTestSupport.until(() -> items(a) == 2);
        tapItem(a.findViewById(R.id.recyclerview_recharge_fast), 0, R.id.layout_item_recharge_phone);
        // a number no carrier gives out: the packages are not reloaded and the order is refused
        ((EditText) a.findViewById(R.id.etv_recharge_phone_num)).setText("19212345678");
        a.findViewById(R.id.tv_recharge_phone_confirn_submit_order).performClick();
        MallTestSupport.pause(1500);
        // No activity started after the pause, and the record count stays at its starting 1, so no
        // order was placed.
        assertEquals(null, org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        assertEquals(1, mallState().getAsJsonArray("phoneRecords").size());
        // The direct call uses a ten-digit number, one short of the valid eleven, to show that the
        // backend also refuses it, not only the screen.
        String body = "{\"buyInfoSet\":[{\"phone\":\"1380000000\",\"goodsSet\":[{\"productId\":\"pm1\"}]}]}";
        assertTrue(MallApi.call("POST", "biz/app/recharge/phone/order", body).get("code").getAsInt() != 0);
    }

    @Test
    public void videoMembershipTopUpGoesToTheCashierAndShowsInTheRecords() throws Exception {
        RechargeVideoMemberActivity.Companion.start(MallTestSupport.host());
        RechargeVideoMemberActivity a = launch(RechargeVideoMemberActivity.class);
        RecyclerView groups = a.findViewById(R.id.recyclerview_video_member);
        MallTestSupport.until(() -> groups.getAdapter().getItemCount() == 1);
        tapItem(groups, 0, R.id.tv_recharge_video_category_2_title);
        // The month cards live in a nested list inside the group's row at position 0, so they are
        // found through that row's view holder.
        RecyclerView monthCards = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview_recharge_video_1);
        tapItem(monthCards, 0, R.id.layout_item_recharge_video_member);
        // The confirm window asks for the account the membership goes to; the order is submitted
        // from inside that window.
        View window = windowOf(a.getVideoConfirmWindow());
        ((EditText) window.findViewById(R.id.etv_win_recharge_video_account)).setText("qq10001");
        window.findViewById(R.id.tv_recharge_phone_confirn_submit_order).performClick();
        JsonObject order = paidOrder(nextStarted(a, 8000), "20");
        assertEquals(25.0, order.get("productTotalPrice").getAsDouble(), 0.001);

        VideoEleRecordActivity.Companion.start(a);
        VideoEleRecordActivity records = launch(VideoEleRecordActivity.class);
        // The record screen must list the account typed in the confirm window.
        waitOn(records, () -> shows(records, "qq10001"));
        tapItem(records.findViewById(R.id.recyclerview_recharge_video_ele), 0, 0);
        VideoEleRecordDetailActivity detail = launch(VideoEleRecordDetailActivity.class);
        assertTrue(shows(detail, "qq10001"));
    }

    @Test
    public void electricityTopUpByRegionGoesToTheCashier() throws Exception {
        RechargeCenterActivity.Companion.start(MallTestSupport.host(), -1f);
        launch(RechargeCenterActivity.class).findViewById(R.id.rlayout_recharge_center_eleciricity).performClick();
        EleRechargeActivity a = launch(EleRechargeActivity.class);
        // Four regions must be loaded before a province can be picked.
        MallTestSupport.until(() -> a.getChargeRegion().size() == 4);
        ((EditText) a.findViewById(R.id.powerGridAccountEditText_ele_recharge)).setText("0012345");
        // Guangdong is served by the southern grid, whose product is out of stock
        a.findViewById(R.id.powerGridCityTextView_ele_recharge).performClick();
        // Picking a province opens a second window for its city, read through getChooseCityWindow.
        pick(a.getSelAreaWindow(), "广东");
        pick(a.getChooseCityWindow(), "深圳");
        ((EditText) a.findViewById(R.id.powerGridIDCradNumEditText_ele_recharge)).setText("123456");
        a.findViewById(R.id.submitTextView_ele_recharge_tip).performClick();
        assertTrue(ShadowToast.showedToast("暂无库存，备货中"));
        // Picking the region again, this time without a city, replaces the out-of-stock choice
        // before submitting once more.
        a.findViewById(R.id.powerGridCityTextView_ele_recharge).performClick();
        pick(a.getSelAreaWindow(), "北京");
        a.findViewById(R.id.submitTextView_ele_recharge_tip).performClick();
        // The electricity screen uses the same confirm window getter as the video screen, and the
        // order is submitted from it.
        windowOf(a.getVideoConfirmWindow()).findViewById(R.id.tv_recharge_phone_confirn_submit_order).performClick();
        JsonObject order = paidOrder(nextStarted(a, 8000), "20");
        assertEquals(99.0, order.get("productTotalPrice").getAsDouble(), 0.001);
        // The stored record keeps the region chosen last, not the refused one.
        assertEquals("北京", mallState().getAsJsonArray("videoRecords").get(0).getAsJsonObject().get("chargeGameRegion").getAsString());
    }

    @Test
    public void aFlashSaleWithoutItsHoursShowsWithoutACountdown() {
        RechargeCenterActivity.Companion.start(MallTestSupport.host(), -1f);
        RechargeCenterActivity a = launch(RechargeCenterActivity.class);
        MallTestSupport.until(() -> ((RecyclerView) a.findViewById(R.id.recyclerview_recharge_slow)).getAdapter().getItemCount() == 2);
        // a flash sale from yesterday to tomorrow whose hours the answer leaves out: there is no time to count down
        java.time.LocalDate today = java.time.LocalDate.now();
        String answer = "{\"code\":0,\"data\":{\"limitedList\":{\"fastList\":[{\"id\":\"sk1\",\"type\":\"0\",\"rechargeAmount\":50,"
                + "\"startDate\":\"" + today.minusDays(1) + "\",\"endDate\":\"" + today.plusDays(1) + "\"}]}}}";
        // The answer is handed straight to loadRechargeMealInfo, with no network call, so only how
        // the screen handles the missing hours is tested.
        a.loadRechargeMealInfo(new com.google.gson.Gson().fromJson(answer, com.brivadex.qm.recharge.bean.entitystr.RechargeMealInfoStrBean.class));
        MallTestSupport.pause(1500);
        // The flash-sale block is still visible after the pause, so the lack of hours neither
        // hides it nor stops the screen.
        assertTrue(a.findViewById(R.id.rlayout_recharge_center_seckill_fast).isShown());
    }
}
