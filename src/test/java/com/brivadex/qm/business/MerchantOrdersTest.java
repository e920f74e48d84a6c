/*
 * Drives the merchant screens under Robolectric and then checks the backend's business state, not
 * only what the screens show. setUp resets the backend and logs in as merchant before every test,
 * so each test starts from the same seeded shops and orders and the tests can run in any order.
 * Screens are opened with open or built directly, taps go through click so posted work runs, and
 * Loop.until polls until the backend reflects the change. page maps a tab index to its fragment
 * class so the list of that tab can be found after the tab is switched.
 */
package com.brivadex.qm.business;

import static com.brivadex.qm.business.BusinessTestSupport.click;
import static com.brivadex.qm.business.BusinessTestSupport.field;
import static com.brivadex.qm.business.BusinessTestSupport.showedToast;
import static com.brivadex.qm.business.BusinessTestSupport.next;
import static com.brivadex.qm.business.BusinessTestSupport.open;
import static com.brivadex.qm.business.BusinessTestSupport.pageList;
import static com.brivadex.qm.business.BusinessTestSupport.row;
import static com.brivadex.qm.business.BusinessTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.business.ui.BusiOrderDetailActivity;
import com.brivadex.qm.business.ui.BusiOrderManaActivity;
import com.brivadex.qm.business.ui.BusinessManagerActivity;
import com.brivadex.qm.business.ui.HistoryOrderActivity;
import com.brivadex.qm.business.ui.InputCouponActivity;
import com.brivadex.qm.business.ui.VerifyCouponActivity;
import com.brivadex.qm.business.ui.fragment.OrderAllFragment;
import com.brivadex.qm.business.ui.fragment.OrderDoingFragment;
import com.brivadex.qm.business.ui.fragment.OrderNewFragment;
import com.brivadex.qm.business.ui.fragment.OrderRefundFragment;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.dialog.TipDialog;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Merchant console, order handling, history and detail, consumption-code write-off. */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrdersTest {

    /**
     * Runs before each test, so the state changes one test makes to an order never reach another
     * test.
     */
    @Before
    public void setUp() {
        BusinessTestSupport.merchant();
    }

    /**
     * The order screens read the shop from the MerchantId extra; m1 is the shop whose seeded
     * orders the assertions below count.
     */
    private static Intent merchantIntent() {
        return new Intent().putExtra("MerchantId", "m1");
    }

    @Test
    public void consoleShowsShopIncomeAndStatus() {
        BusinessManagerActivity activity = open(BusinessManagerActivity.class, new Intent());
        TextView income = activity.findViewById(R.id.tv_merchant_recome);
        // Income is filled in only after the screen's data arrives, so the test waits for any text
        // at all, up to the limit passed to Loop.until, before reading it.
        Loop.until(() -> income.getText().length() > 0, 5000);

        // The shop name label may carry more text around the name, so contains is used instead of
        // equals.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_merchant_shop_name).contains("Riverside Sports Hall"));
        // today's paid orders of m1: o1 (60), o2 (90), o5 (40); o3 was yesterday
        assertEquals("190", income.getText().toString().replace(".00", ""));
        // The count covers the same orders that were summed into the income: three orders, 60 + 90
        // + 40 = 190.
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.tv_merchant_order_count));
        assertEquals(activity.getString(R.string.merchant_status_normal),
                text(activity.getWindow().getDecorView(), R.id.tv_busi_mana_status));
        activity.finish();
    }

    @Test
    public void pickedLifeShopLosesTheSceneTile() {
        BusinessManagerActivity activity = open(BusinessManagerActivity.class, new Intent());
        GridView grid = activity.findViewById(R.id.grid_busi_mana);
        // m1 sells venues, and its grid first fills with nine tiles; waiting for exactly 9 makes
        // sure m1's data has arrived before the shop is switched, so the later drop to 8 can only
        // come from the switch.
        Loop.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9, 5000);

        // Tapping the shop name opens the shop list inside the expandable layout, whose first
        // child is the RecyclerView of shops.
        click(activity.findViewById(R.id.tv_merchant_shop_name));
        RecyclerView shops = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.expandlayoutview_busi_mana)).getChildAt(0);
        // Row 1 is the second shop, m2; row lays the list out first so that the row's view holder
        // exists.
        click(row(shops, 1).findViewById(R.id.tv_item_shop_name));
        // m2 sells food (a life merchant): no venue scene tile, and no orders today
        Loop.until(() -> grid.getAdapter().getCount() == 8, 5000);
        View screen = activity.getWindow().getDecorView();
        assertTrue(text(screen, R.id.tv_merchant_shop_name).contains("Corner Noodle House"));
        // The order count is fetched again for the new shop, so it is polled rather than read at
        // once.
        Loop.until(() -> "0".equals(text(screen, R.id.tv_merchant_order_count)), 5000);
    }

    /**
     * Tab order of the order pager: index 0 new, 1 in progress, 2 refunds, 3 all.
     */
    private static final Class<?>[] PAGES = {OrderNewFragment.class, OrderDoingFragment.class,
            OrderRefundFragment.class, OrderAllFragment.class};

    /**
     * Selects the tab at index and returns that fragment's order list; PAGES must follow the
     * pager's tab order, or the class filter in pageList finds no fragment and get() throws.
     */
    private RecyclerView page(BusiOrderManaActivity activity, int index) {
        return pageList(activity, R.id.viewpager_order_mana, index, PAGES[index], R.id.recyclerview_busi_order);
    }

    @Test
    public void newOrderIsAcceptedAndDelivered() {
        BusiOrderManaActivity activity = open(BusiOrderManaActivity.class, merchantIntent());
        View order = row(page(activity, 0), 0);
        // The order number view holds more than the number, and the regex keeps only the QM
        // digits, so QM20240001 matches whatever label surrounds it.
        assertEquals("QM20240001", text(order, R.id.tv_busi_order_mana_good_orderno).replaceAll(".*(QM\\d+).*", "$1"));

        click(order.findViewById(R.id.tv_busi_order_mana_receiver_order));
        // Accepting o1 is confirmed in the backend, where its orderStatus becomes 1.
        Loop.until(() -> "1".equals(field("orders", "o1", "orderStatus")), 5000);

        // doing tab: o2 waits to be sent; deliver it and confirm the dialog
        View doing = row(page(activity, 1), 0);
        click(doing.findViewById(R.id.tv_busi_order_mana_deliver_good));
        // Delivery asks for confirmation first, and getLatestDialog returns the TipDialog that the
        // tap just showed.
        TipDialog dialog = (TipDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_tip_sure));
        // o2 reaches status 2 only after btn_tip_sure has been pressed in the dialog.
        Loop.until(() -> "2".equals(field("orders", "o2", "orderStatus")), 5000);
    }

    @Test
    public void orderPagesComeBackAfterRecreation() {
        // The activity is built by hand instead of with open so that recreate can run; the
        // activity is destroyed and rebuilt from saved state, and the new instance's pager must
        // still yield tab 0's order list.
        Intent intent = merchantIntent().setClass(RuntimeEnvironment.getApplication(), BusiOrderManaActivity.class);
        BusiOrderManaActivity activity = Robolectric.buildActivity(BusiOrderManaActivity.class, intent)
                .setup().recreate().get();
        View order = row(page(activity, 0), 0);
        assertTrue(text(order, R.id.tv_busi_order_mana_good_orderno).contains("QM20240001"));
    }

    @Test
    public void rejectNeedsAReason() {
        BusiOrderManaActivity activity = open(BusiOrderManaActivity.class, merchantIntent());
        View order = row(page(activity, 0), 0);
        click(order.findViewById(R.id.tv_busi_order_mana_refuse_receiver_order));
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The first press has an empty reason field.
        click(dialog.findViewById(R.id.tv_dialog_refuse_reason_sure));
        Loop.idleFor(300);
        // After idling, o1 still has its seeded status 11 and the dialog is still showing, so the
        // empty reason was not accepted.
        assertEquals("11", field("orders", "o1", "orderStatus"));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etv_dialog_refuse_reason)).setText("Court closed for repairs");
        click(dialog.findViewById(R.id.tv_dialog_refuse_reason_sure));
        // With a reason filled in, the same button goes through and o1 moves to 9.
        Loop.until(() -> "9".equals(field("orders", "o1", "orderStatus")), 5000);
    }

    @Test
    public void refundIsAgreedOrRefusedWithReason() {
        BusiOrderManaActivity activity = open(BusiOrderManaActivity.class, merchantIntent());
        View refund = row(page(activity, 2), 0);
        // The tip joins two strings around r3's answer-by time, which is tomorrow at 18:00:00;
        // LocalDate.toString gives the yyyy-MM-dd part.
        assertEquals(activity.getString(R.string.please_in) + LocalDate.now().plusDays(1) + " 18:00:00"    // r3's answer-by time
                + activity.getString(R.string.attention_the_refund_order_limit_time), text(refund, R.id.tv_busi_order_refund_do_tip));
        click(refund.findViewById(R.id.tv_busi_order_refund_refuse));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.etv_dialog_refuse_reason)).setText("Item was used");
        click(reason.findViewById(R.id.tv_dialog_refuse_reason_sure));
        // Refusing with a reason sets o3's refundStatus to 4.
        Loop.until(() -> "4".equals(field("orders", "o3", "refundStatus")), 5000);

        // a refund already answered cannot be answered again
        click(refund.findViewById(R.id.tv_busi_order_refund_agree));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure));
        // A change that must not happen cannot be polled for, so the test idles a fixed time and
        // then checks that o3 is still at 4.
        Loop.idleFor(500);
        assertEquals("4", field("orders", "o3", "refundStatus"));
    }

    @Test
    public void refundIsAgreed() {
        BusiOrderManaActivity activity = open(BusiOrderManaActivity.class, merchantIntent());
        // Agreeing needs only the confirm dialog and no reason. Because the backend is reset
        // before each test, this is o3's first answer, and it leaves refundStatus at 3.
        click(row(page(activity, 2), 0).findViewById(R.id.tv_busi_order_refund_agree));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure));
        Loop.until(() -> "3".equals(field("orders", "o3", "refundStatus")), 5000);
    }

    @Test
    public void historyByMonthAndDetail() {
        HistoryOrderActivity activity = open(HistoryOrderActivity.class, new Intent().putExtra("MerchantId", "m1"));
        RecyclerView list = activity.findViewById(R.id.recyclerview_history_order);
        row(list, 0);
        // The expected row count is taken from the backend's own orders, counted by creation
        // month, so the number of seeded orders in the current month is not written into the test.
        assertEquals(ordersOfMonth(LocalDate.now()), list.getAdapter().getItemCount());

        // o4 was placed about two months ago
        LocalDate then = LocalDate.now().minusDays(62);
        // Tapping the day label shows a popup window with a year picker and a second picker that
        // takes the month number.
        click(activity.findViewById(R.id.tv_busi_history_order_day));
        // Robolectric keeps the most recently shown popup window on the application's shadow.
        View window = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) window.findViewById(R.id.numberp_select_year)).setValue(then.getYear());
        ((NumberPicker) window.findViewById(R.id.numberp_select_day)).setValue(then.getMonthValue());
        click(window.findViewById(R.id.tv_win_select_day_sure));
        // Confirming reloads the list for the picked year and month; the list is expected to
        // shrink to the single order o4.
        Loop.until(() -> list.getAdapter().getItemCount() == 1, 5000);
        View old = row(list, 0);
        assertTrue(text(old, R.id.tv_busi_order_mana_good_orderno).contains("QM20230904"));

        // start launches the detail screen from the history screen, and next takes that intent, so
        // the detail screen opens with exactly the extras that start put in.
        BusiOrderDetailActivity.start(activity, "o4", "m1");
        BusiOrderDetailActivity shown = open(BusiOrderDetailActivity.class, next(activity));
        View detail = row(shown.findViewById(R.id.recyclerview_order_detail), 0);
        assertTrue(text(detail, R.id.tv_busi_order_mana_good_orderno).contains("QM20230904"));
    }

    private static int ordersOfMonth(LocalDate day) {
        // toString gives yyyy-MM-dd and substring(0, 7) keeps the yyyy-MM part, which is then
        // matched as a prefix of each order's createdTime.
        String month = day.toString().substring(0, 7);
        JsonArray orders = BusinessTestSupport.state().getAsJsonArray("orders");
        int n = 0;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getAsJsonObject().get("createdTime").getAsString().startsWith(month)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void consumptionCodeIsWrittenOff() {
        InputCouponActivity input = open(InputCouponActivity.class, new Intent());
        ((EditText) input.findViewById(R.id.etv_input_coupon_code)).setText("880005");
        // Checking the typed code starts the verify screen with the code, prefixed by qmyy:2:, in
        // the OrderConsumptionCode extra.
        click(input.findViewById(R.id.tv_input_coupon_check_ask));
        Intent verifyIntent = next(input);
        assertEquals("qmyy:2:880005", verifyIntent.getStringExtra("OrderConsumptionCode"));

        VerifyCouponActivity verify = open(VerifyCouponActivity.class, verifyIntent);
        RecyclerView list = verify.findViewById(R.id.recyclerview_verify_coupon);
        // Waiting for row 1 means at least two rows have loaded before select-all is tapped.
        row(list, 1);
        click(verify.findViewById(R.id.chb_verify_coupon_all));
        click(verify.findViewById(R.id.btn_verify_coupon_pays));
        // o5 is the order behind code 880005, and its orderStatus becomes 3 once the code has been
        // written off.
        Loop.until(() -> "3".equals(field("orders", "o5", "orderStatus")), 5000);
    }

    @Test
    public void usedCodeCannotBeChosen() {
        VerifyCouponActivity verify = open(VerifyCouponActivity.class,
                new Intent().putExtra("OrderConsumptionCode", "qmyy:2:880004"));
        RecyclerView list = verify.findViewById(R.id.recyclerview_verify_coupon);
        row(list, 0);
        click(verify.findViewById(R.id.chb_verify_coupon_all));
        click(verify.findViewById(R.id.btn_verify_coupon_pays));
        // With code 880004, select-all leaves nothing chosen, so pay only shows the
        // please_select_the_schdule toast.
        assertTrue(showedToast(verify.getString(R.string.please_select_the_schdule)));
    }
}
