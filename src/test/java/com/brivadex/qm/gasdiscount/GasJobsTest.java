/*
 * Robolectric tests of the gas-discount screens, run against the local mall backend that
 * MallTestSupport restarts before each test. The station list leads to BuyGasOrderActivity, whose
 * submit button opens the cashier. Some orders are instead created straight through MallApi and
 * then handled from RefuelingCenterActivity. launch() is called after each start or tap to build
 * the screen that step opened. waitOn() and until() poll because data arrives asynchronously, and
 * mallState() and order() read the backend to check what the screens sent.
 */
package com.brivadex.qm.gasdiscount;

import static com.brivadex.qm.shopmall.MallTestSupport.launch;
import static com.brivadex.qm.shopmall.MallTestSupport.mallState;
import static com.brivadex.qm.shopmall.MallTestSupport.nextStarted;
import static com.brivadex.qm.shopmall.MallTestSupport.onScreen;
import static com.brivadex.qm.shopmall.MallTestSupport.order;
import static com.brivadex.qm.shopmall.MallTestSupport.payWithWallet;
import static com.brivadex.qm.shopmall.MallTestSupport.shows;
import static com.brivadex.qm.shopmall.MallTestSupport.waitOn;
import static com.brivadex.qm.shopmall.MallTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.gasdiscount.ui.BuyGasOrderActivity;
import com.brivadex.qm.gasdiscount.ui.GasCancelOrderActivity;
import com.brivadex.qm.gasdiscount.ui.GasStationActivity;
import com.brivadex.qm.gasdiscount.ui.RefuelingCenterActivity;
import com.brivadex.qm.recharge.MallApi;
import com.brivadex.qm.shopmall.MallTestSupport;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Nearby gas stations, buying gas at a discount, and the gas orders. */
@RunWith(RobolectricTestRunner.class)
public class GasJobsTest {

    @Before
    public void setUp() {
        // Each test depends on the seeded stations and on an empty order list, so the backend is
        // started fresh every time.
        MallTestSupport.start();
    }

    /**
     * BaseWindow keeps its PopupWindow in the private field mPopupWindow. This helper reads that
     * field by reflection and returns the popup's content view, because that view is not part of
     * the activity's view tree and could not be found through the activity. It throws if the field
     * is missing.
     */
    private static View windowOf(Object window) throws Exception {
        Field field = com.brivadex.qm.base.BaseWindow.class.getDeclaredField("mPopupWindow");
        field.setAccessible(true);
        return ((PopupWindow) field.get(window)).getContentView();
    }

    @Test
    public void aFuelPickListsOnlyTheStationsSellingIt() {
        GasStationActivity.Companion.start(MallTestSupport.host());
        GasStationActivity stations = launch(GasStationActivity.class);
        waitOn(stations, () -> shows(stations, "中石化香洲站") && shows(stations, "中石油拱北站"));
        // This opens the fuel picker. Choosing 95# should filter the list down to the stations
        // that sell that fuel.
        stations.findViewById(R.id.rlayout_gas_station_info_fuel).performClick();
        tapText(stations.getWindow().getDecorView(), "95#");
        // The filtered list reloads asynchronously, so the test waits for the second station to
        // disappear instead of asserting right away.
        waitOn(stations, () -> !shows(stations, "中石油拱北站"));
        assertTrue(shows(stations, "中石化香洲站"));
        assertEquals("95#", ((TextView) stations.findViewById(R.id.tv_gas_station_select_gas)).getText().toString());
    }

    @Test
    public void buyGasAtANearbyStationGoesToTheCashier() throws Exception {
        GasStationActivity.Companion.start(MallTestSupport.host());
        GasStationActivity stations = launch(GasStationActivity.class);
        waitOn(stations, () -> shows(stations, "中石化香洲站") && shows(stations, "中石油拱北站"));
        tapText(stations.getWindow().getDecorView(), "中石化香洲站");

        BuyGasOrderActivity buy = launch(BuyGasOrderActivity.class);
        waitOn(buy, () -> shows(buy, "中石化香洲站"));
        buy.findViewById(R.id.layout_buy_gas_order_gasno).performClick();
        // tapItem with 0, 0 picks the first entry in the popup's pump list, and the sure button
        // confirms it.
        View window = windowOf(buy.getMGasOilSelWindow());
        MallTestSupport.tapItem(window.findViewById(R.id.recyclerview_gas_order_selgas), 0, 0);
        window.findViewById(R.id.tv_gas_order_selgas_sure).performClick();
        ((EditText) buy.findViewById(R.id.etv_gas_order_amount)).setText("200");
        // Once 200 is typed, the screen recomputes the payable amount, and the test waits until
        // 184.62 appears.
        waitOn(buy, () -> shows(buy, "184.62"));

        buy.findViewById(R.id.tv_buy_gas_order_submit).performClick();
        // Submitting creates the order on the backend before the cashier opens, so nextStarted
        // waits up to 8000 ms for that intent.
        Intent pay = nextStarted(buy, 8000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("15", pay.getStringExtra("PayStyle"));
        PayOrderStrBean.PayOrderResultBean bean = (PayOrderStrBean.PayOrderResultBean) pay.getSerializableExtra("OrderPayBean");
        // The payment stored on the backend for this order ID must match the 184.62 shown on
        // screen.
        assertEquals(184.62, order(bean.getOrderId()).get("payment").getAsDouble(), 0.001);
    }

    @Test
    public void aPastedLongAmountIsCutToEightDigits() {
        GasStationActivity.Companion.start(MallTestSupport.host());
        GasStationActivity stations = launch(GasStationActivity.class);
        waitOn(stations, () -> shows(stations, "中石化香洲站"));
        tapText(stations.getWindow().getDecorView(), "中石化香洲站");
        BuyGasOrderActivity buy = launch(BuyGasOrderActivity.class);
        EditText amount = buy.findViewById(R.id.etv_gas_order_amount);
        // A ten-digit value is set, and only its first eight digits are kept.
        amount.setText("1234567890");
        assertEquals("12345678", amount.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theGasOrderShowsTheStationTheAmountAndSubmitOneBelowAnother() {
        GasStationActivity.Companion.start(MallTestSupport.host());
        GasStationActivity stations = launch(GasStationActivity.class);
        waitOn(stations, () -> shows(stations, "中石化香洲站"));
        tapText(stations.getWindow().getDecorView(), "中石化香洲站");
        BuyGasOrderActivity buy = launch(BuyGasOrderActivity.class);
        waitOn(buy, () -> shows(buy, "中石化香洲站"));

        // onScreen returns each view's rectangle in screen coordinates. The fixed 360x720dp
        // configuration keeps the layout repeatable, and the assertion message prints all three
        // rectangles if their stacking fails.
        Rect name = onScreen(buy.findViewById(R.id.tv_buy_gas_order_name));
        Rect amount = onScreen(buy.findViewById(R.id.etv_gas_order_amount));
        Rect submit = onScreen(buy.findViewById(R.id.tv_buy_gas_order_submit));
        assertTrue(name + " " + amount + " " + submit, name.bottom <= amount.top && amount.bottom <= submit.top);
    }

    @Test
    public void gasOrdersArePaidFromTheListAndCancelledOncePaid() {
        // The request has one buyer and one goods entry: station T002, oil gun 5, amount 100.
        String body = "{\"buyInfoSet\":[{\"phone\":\"13800000001\",\"goodsSet\":[{\"thirdPartyGasStationId\":\"T002\","
                + "\"thirdPartyGasStationOilGunCode\":\"5\",\"amount\":\"100\"}]}]}";
        // The order is created through the API, so the list starts with one unpaid order without
        // going through the purchase screens.
        String orderId = MallApi.call("POST", "biz/app/gas/order", body).getAsJsonObject("data").get("orderId").getAsString();

        RefuelingCenterActivity.Companion.start(MallTestSupport.host());
        RefuelingCenterActivity list = launch(RefuelingCenterActivity.class);
        waitOn(list, () -> shows(list, "中石油拱北站"));
        // Tapping pay on the only row must open the cashier with this same order ID under
        // UserOrderId.
        list.findViewById(R.id.tv_refueling_gas_order_pay).performClick();
        Intent pay = nextStarted(list, 2000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("UserOrderId"));

        // Paying on the backend and then starting the list again makes it reload, and the cancel
        // button then appears on the paid order.
        payWithWallet(orderId);
        RefuelingCenterActivity.Companion.start(MallTestSupport.host());
        RefuelingCenterActivity paid = launch(RefuelingCenterActivity.class);
        waitOn(paid, () -> shows(paid, "中石油拱北站") && paid.findViewById(R.id.tv_refueling_gas_order_cancel).isShown());
        paid.findViewById(R.id.tv_refueling_gas_order_cancel).performClick();
        GasCancelOrderActivity cancel = launch(GasCancelOrderActivity.class);
        // Choosing the "other" reason reveals the text field. The test checks that the field is
        // visible before typing into it.
        cancel.findViewById(R.id.radiob_gas_cancel_order_other).performClick();
        assertTrue(cancel.findViewById(R.id.etv_gas_cancel_order_reason).isShown());
        ((EditText) cancel.findViewById(R.id.etv_gas_cancel_order_reason)).setText("油品加错了");
        cancel.findViewById(R.id.tv_gas_cancel_order_apply).performClick();
        // The one-element array lets the polling lambda keep the last order it fetched, so that
        // order can be read after until() returns.
        JsonObject[] gasOrder = new JsonObject[1];
        MallTestSupport.until(() -> "1".equals((gasOrder[0] = mallState().getAsJsonArray("gasOrders").get(0).getAsJsonObject())
                .get("refundStatus").getAsString()));
        assertEquals("油品加错了", gasOrder[0].get("refundReason").getAsString());
    }

    @Test
    public void aFuelTypeTappedThenCancelledIsNotTakenWithTheNextPump() throws Exception {
        GasStationActivity.Companion.start(MallTestSupport.host());
        GasStationActivity stations = launch(GasStationActivity.class);
        waitOn(stations, () -> shows(stations, "中石化香洲站"));
        tapText(stations.getWindow().getDecorView(), "中石化香洲站");
        BuyGasOrderActivity buy = launch(BuyGasOrderActivity.class);
        waitOn(buy, () -> shows(buy, "中石化香洲站"));
        TextView type = buy.findViewById(R.id.tv_gas_order_gastype_value);
        // The station screen opens with 92 already selected as the fuel type.
        assertEquals("92", type.getText().toString());

        buy.findViewById(R.id.layout_buy_gas_order_gasno).performClick();
        View window = windowOf(buy.getMGasOilSelWindow());
        // The 95 tapped in the popup is then cancelled, so that choice must be thrown away.
        tapText(window, "95");
        window.findViewById(R.id.tv_gas_order_selgas_cancel).performClick();
        // When reopened, the popup lists 92's pumps, and its first pump is then confirmed.
        buy.findViewById(R.id.layout_buy_gas_order_gasno).performClick();     // opens again on 92's pumps
        MallTestSupport.tapItem(window.findViewById(R.id.recyclerview_gas_order_selgas), 0, 0);
        window.findViewById(R.id.tv_gas_order_selgas_sure).performClick();

        // The type still reads 92, which shows the cancelled 95 was not carried over to the pump
        // confirmed next.
        assertEquals("92", type.getText().toString());
    }
}
