/*
 * Robolectric tests of hotel search, booking and the order list, run against the mall backend that
 * MallTestSupport restarts before each test. Orders are made either through the screens (search,
 * detail, sub-order, cashier) or by orderRoom, which posts the same order request directly. The
 * date picker is a popup, so it is reached by reflection and laid out by hand before any day can
 * be tapped. waitOn and until poll because screens and backend update asynchronously. The calendar
 * test calls CalendarUtil directly with no screen involved.
 */
package com.brivadex.qm.hotel;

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
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.hotel.bean.MonthDateInfoBean;
import com.brivadex.qm.hotel.ui.HotelApplyRefundActivity;
import com.brivadex.qm.hotel.ui.HotelBookActivity;
import com.brivadex.qm.hotel.ui.HotelHoseDetailActivity;
import com.brivadex.qm.hotel.ui.HotelOrderDetailActivity;
import com.brivadex.qm.hotel.ui.HotelOrderListActivity;
import com.brivadex.qm.hotel.ui.HotelSearchResultActivity;
import com.brivadex.qm.hotel.ui.HotelSubOrderActivity;
import com.brivadex.qm.hotel.util.CalendarUtil;
import com.brivadex.qm.recharge.MallApi;
import com.brivadex.qm.shopmall.MallTestSupport;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** Searching and booking a hotel, and the hotel orders: pay, cancel, detail, refund. */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {

    @Before
    public void setUp() {
        MallTestSupport.start();
    }

    /** One night of room 12 of hotel h1 from today (its stock is 1 a day), by the order route the screens use. */
    private static String orderSeaViewRoom(int beans) {
        // Because this room's stock is one per day, a second order for today fails until the first
        // one is cancelled. The cancel test relies on that.
        return orderRoom("h1", "12", beans);
    }

    private static String orderRoom(String hotel, String room, int beans) {
        // The date comes from the JVM's default zone. Each dateIdList entry has the form
        // hotel:room:day.
        String day = LocalDate.now().toString();
        // The beans argument goes into pingAnNumber, and every caller in this class passes 0.
        String body = "{\"buyInfoSet\":[{\"phone\":\"13800000001\",\"pingAnNumber\":" + beans + ",\"goodsSet\":[{\"dateIdList\":[\"" + hotel + ":" + room + ":"
                + day + "\"],\"roomNum\":1,\"hotelInfoId\":\"" + hotel + "\",\"roomId\":\"" + room + "\",\"contactPersonName\":\"张三\"}]}]}";
        JsonObject answer = MallApi.call("POST", "biz/app/hotel/order", body);
        // Any non-zero code makes this return null instead of an order ID, so callers can use a
        // null check to test whether a booking went through.
        return answer.get("code").getAsInt() == 0 ? answer.getAsJsonObject("data").get("orderId").getAsString() : null;
    }

    /** Picks the nights from today on in the booking screen's date window. */
    private static void pickNightsFromToday(HotelBookActivity book, int nights) throws Exception {
        book.findViewById(R.id.rlayout_hotel_book_selday).performClick();
        Field field = com.brivadex.qm.base.BaseWindow.class.getDeclaredField("mPopupWindow");
        field.setAccessible(true);
        View window = ((PopupWindow) field.get(book.getHotelSelDayWindow())).getContentView();
        RecyclerView months = window.findViewById(R.id.recyclerview_wind_hotel_day);
        // Nothing lays out a RecyclerView that sits inside a popup, so it is measured here at 1080
        // wide and at most 8000 tall and then laid out. That binds the holders, so
        // findViewHolderForAdapterPosition returns views for the first two months.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        months.layout(0, 0, 1080, months.getMeasuredHeight());
        List<View> days = new ArrayList<>();
        // Days from the first two months are collected into one list. Cells with empty date text
        // are padding and are skipped.
        for (int m = 0; m < 2; m++) {
            GridView grid = months.findViewHolderForAdapterPosition(m).itemView.findViewById(R.id.gridview_hotel_sel_day);
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((TextView) grid.getChildAt(i).findViewById(R.id.tv_hotel_date_date)).length() > 0) {
                    days.add(grid.getChildAt(i));
                }
            }
        }
        // the current week's days before today come first and cannot be picked
        String today = String.valueOf(LocalDate.now(ZoneId.of("GMT+8")).getDayOfMonth());
        while (!((TextView) days.get(0).findViewById(R.id.tv_hotel_date_date)).getText().toString().equals(today)) days.remove(0);
        // After trimming, days[0] is today and days[nights] is the check-out day; with nights = 2,
        // that is today and the cell two days later. Because both months share one list, a range
        // that crosses the end of a month still works.
        for (View day : new View[]{days.get(0), days.get(nights)}) {
            GridView grid = (GridView) day.getParent();
            // The click goes through the cell's own grid with its real position, the same way a
            // tap would.
            grid.performItemClick(day, grid.getPositionForView(day), 0);
        }
        // Tapping complete closes the window and applies the chosen range to the booking screen.
        window.findViewById(R.id.tv_wind_hotel_sel_day_complete).performClick();
    }

    /** Searches from the booking screen for the given nights from today, until 海景大酒店 is listed. */
    private static HotelSearchResultActivity searchFromToday(int nights) throws Exception {
        HotelBookActivity.Companion.start(MallTestSupport.host());
        HotelBookActivity book = launch(HotelBookActivity.class);
        MallTestSupport.pause(300);
        pickNightsFromToday(book, nights);
        book.findViewById(R.id.tv_hotel_book_search).performClick();
        HotelSearchResultActivity result = launch(HotelSearchResultActivity.class);
        waitOn(result, () -> shows(result, "海景大酒店"));
        return result;
    }

    @Test
    public void searchAHotelAndBookARoom() throws Exception {
        // Two nights are searched, so the sub-order total of 996 is two nights at 498.
        HotelSearchResultActivity result = searchFromToday(2);
        waitOn(result, () -> shows(result, "城市快捷酒店"));
        // This hotel must be absent from the results for these dates.
        assertTrue(!shows(result, "海边民宿"));
        tapText(result.getWindow().getDecorView(), "海景大酒店");

        HotelHoseDetailActivity detail = launch(HotelHoseDetailActivity.class);
        // isAllHasRoom must be true before tapping buy now, so the availability has finished
        // loading first.
        waitOn(detail, () -> shows(detail, "豪华大床房") && shows(detail, "498") && detail.isAllHasRoom());
        detail.findViewById(R.id.tv_hotel_detail_buynow).performClick();

        HotelSubOrderActivity sub = launch(HotelSubOrderActivity.class);
        ((EditText) sub.findViewById(R.id.etv_hotel_sub_order_name)).setText("张三");
        ((EditText) sub.findViewById(R.id.etv_hotel_sub_order_phone)).setText("13800000001");
        waitOn(sub, () -> shows(sub, "996"));
        sub.findViewById(R.id.tv_hotel_sub_order_booknow).performClick();
        Intent pay = nextStarted(sub, 8000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("16", pay.getStringExtra("PayStyle"));
        PayOrderStrBean.PayOrderResultBean bean = (PayOrderStrBean.PayOrderResultBean) pay.getSerializableExtra("OrderPayBean");
        // two nights chosen in the date window
        assertEquals(996.0, order(bean.getOrderId()).get("payment").getAsDouble(), 0.001);
        // The contact name typed on the sub-order screen must reach the stored order.
        assertEquals("张三", mallState().getAsJsonArray("hotelOrders").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void unpaidHotelOrdersArePaidOrCancelledFromTheList() {
        // The order starts unpaid and holds the one room the sea-view room has for today.
        String orderId = orderSeaViewRoom(0);
        HotelOrderListActivity.Companion.start(MallTestSupport.host());
        HotelOrderListActivity list = launch(HotelOrderListActivity.class);
        waitOn(list, () -> shows(list, "海景大酒店"));
        list.findViewById(R.id.tv_hotel_orders_pay).performClick();
        Intent pay = nextStarted(list, 2000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("16", pay.getStringExtra("PayStyle"));

        tapText(list.findViewById(R.id.recyclerview_hotel_orders), "海景大酒店");
        HotelOrderDetailActivity detail = launch(HotelOrderDetailActivity.class);
        assertTrue(shows(detail, "海景大酒店"));

        // Cancel opens a dialog that asks for a reason, and its sure button sends the
        // cancellation.
        list.findViewById(R.id.tv_hotel_orders_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etv_cancel_order_dialog_content)).setText("行程有变");
        dialog.findViewById(R.id.tv_cancel_order_dialog_sure).performClick();
        // The test polls until the stored order's cancelFlag reads "0".
        MallTestSupport.until(() -> "0".equals(mallState().getAsJsonArray("hotelOrders").get(0).getAsJsonObject().get("cancelFlag").getAsString()));
        // the room of that night is free again
        assertTrue(orderSeaViewRoom(0) != null);
        // The cancelled order can still be read from the backend.
        assertTrue(order(orderId) != null);
    }

    @Test
    public void aPaidHotelOrderAppliesForARefund() {
        // The order is placed on h2 and paid first, so this row's cancel button opens the refund
        // screen instead of the cancel dialog.
        String orderId = orderRoom("h2", "21", 0);
        payWithWallet(orderId);
        HotelOrderListActivity.Companion.start(MallTestSupport.host());
        HotelOrderListActivity list = launch(HotelOrderListActivity.class);
        waitOn(list, () -> shows(list, "城市快捷酒店"));
        list.findViewById(R.id.tv_hotel_orders_cancel).performClick();
        HotelApplyRefundActivity refund = launch(HotelApplyRefundActivity.class);
        refund.findViewById(R.id.tv_hotel_apply_refund_apply).performClick();
        // The refund request counts as sent once the stored order's refundStatus reads "1".
        MallTestSupport.until(() -> "1".equals(mallState().getAsJsonArray("hotelOrders").get(0).getAsJsonObject().get("refundStatus").getAsString()));
    }

    /** The date window's months (Sunday first) put each 1st under its own weekday, also on an English device. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void theCalendarPutsEachFirstOfTheMonthUnderItsWeekday() {
        // getDayOfWeek().getValue() gives 1 for Monday through 7 for Sunday, and % 7 turns Sunday
        // into 0 to match a Sunday-first column. For example, a month that starts on a Wednesday
        // gives 3, so its 1st must sit in column 3 of its row.
        for (MonthDateInfoBean month : CalendarUtil.buildCalendData().subList(1, 6)) {
            int column = 0;
            while (month.getDates().get(column).getDay() != 1) column++;
            assertEquals(LocalDate.of(month.getYear(), month.getMonth(), 1).getDayOfWeek().getValue() % 7, column % 7);
        }
    }

    /** The hotel detail's page scrolls: its last row, the buying notice, lies below the screen until the page is scrolled to its end. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theHotelDetailScrollsToItsLastRow() throws Exception {
        HotelSearchResultActivity result = searchFromToday(1);
        tapText(result.getWindow().getDecorView(), "海景大酒店");

        HotelHoseDetailActivity detail = launch(HotelHoseDetailActivity.class);
        waitOn(detail, () -> shows(detail, "14:00后入住"));
        NestedScrollView page = detail.findViewById(R.id.nestedscrollview_hotel_detail);
        // The scroll view holds a single child that contains every row. The last of those rows
        // carries the check-in notice.
        assertEquals(1, page.getChildCount());
        ViewGroup rows = (ViewGroup) page.getChildAt(0);
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertTrue(((TextView) last.findViewById(R.id.tv_hotel_detail_checkin)).getText().toString().contains("14:00后入住"));
        // Before scrolling, the last row's bottom edge must lie below the screen height in pixels.
        int screen = detail.getResources().getDisplayMetrics().heightPixels;
        assertTrue(onScreen(last).bottom > screen);

        // Scrolling by the full content height is clamped to the largest possible scroll, which
        // brings the page to its end.
        page.scrollTo(0, rows.getHeight());        // as far as the page goes
        assertTrue(onScreen(last).bottom <= screen);
    }
}
