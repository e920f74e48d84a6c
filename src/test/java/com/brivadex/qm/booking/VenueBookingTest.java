/*
 * Books a court at venue m1 under Robolectric, going from the venue page through slot selection to
 * the confirm page. It also favourites and reports the venue, then checks what the booking and
 * business state recorded. scene() loads the venue's detail through the API and hands it to
 * SceneActivity as an extra, so both tests start on a page already listing Court 1. Taps are
 * followed by polls on that state, because the resulting writes finish asynchronously.
 */
package com.brivadex.qm.booking;

import static com.brivadex.qm.booking.BookingTestSupport.api;
import static com.brivadex.qm.booking.BookingTestSupport.follow;
import static com.brivadex.qm.booking.BookingTestSupport.lastOrder;
import static com.brivadex.qm.booking.BookingTestSupport.next;
import static com.brivadex.qm.booking.BookingTestSupport.open;
import static com.brivadex.qm.booking.BookingTestSupport.newOrders;
import static com.brivadex.qm.booking.BookingTestSupport.state;
import static com.brivadex.qm.booking.BookingTestSupport.texts;
import static com.brivadex.qm.booking.BookingTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.ui.ConfirmCreateOrderActivity;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.booking.ui.SceneActivity;
import com.brivadex.qm.booking.ui.SelectSceneActivity;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A venue's detail, picking time slots and confirming the booking; favourite and report. */
@RunWith(RobolectricTestRunner.class)
public class VenueBookingTest {

    @Before
    public void setUp() {
        BookingTestSupport.user();
    }

    /**
     * The venue bean is fetched synchronously and passed whole as the BusiShopData extra.
     */
    private SceneActivity scene() throws Exception {
        BusiShopDataBean hall = api().loadSceneDetailInfo("m1").execute().body().getData();
        SceneActivity scene = open(SceneActivity.class, new Intent().putExtra("BusiShopData", hall));
        waitForText(scene.findViewById(R.id.recyclerview_scene), "Court 1");
        return scene;
    }

    @Test
    public void pickedSlotIsBookedAndGoesToTheCashier() throws Exception {
        SceneActivity scene = scene();
        BookingTestSupport.inRow(scene.findViewById(R.id.recyclerview_scene), "Court 1", R.id.btn_scene_detail_yuding).performClick();

        // follow opens the SelectSceneActivity intent that the venue page started.
        SelectSceneActivity select = follow(SelectSceneActivity.class, BookingTestSupport.nextOf(scene, SelectSceneActivity.class));
        ViewGroup sites = select.findViewById(R.id.layout_select_scene);
        // The court columns appear in layout_select_scene only later, so the test waits for a
        // first child, Court 1's.
        BookingTestSupport.until(() -> sites.getChildCount() > 0, 8000);
        ListView court1 = sites.getChildAt(0).findViewById(R.id.content_list);
        // The row view for item 0 is built from the adapter just to pass to performItemClick; item
        // 0 is the first slot, and one slot sums to 60.00.
        court1.performItemClick(court1.getAdapter().getView(0, null, court1), 0, 0);   // 08:00
        assertEquals("60.00", ((android.widget.TextView) select.findViewById(R.id.tv_select_scene_sum)).getText().toString());
        select.findViewById(R.id.btn_select_scene_submit_order).performClick();

        ConfirmCreateOrderActivity confirm = follow(ConfirmCreateOrderActivity.class, next(select));
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Court 1"));
        confirm.findViewById(R.id.btn_confirm_create_order).performClick();
        // The newest order must belong to m1 with business type "1" before the confirm page is
        // waited on.
        BookingTestSupport.until(() -> newOrders().size() > 0 && "m1".equals(lastOrder().get("merchantId").getAsString())
                && "1".equals(lastOrder().get("orderBusinessType").getAsString()), 8000);
        BookingTestSupport.until(() -> confirm.isFinishing(), 8000);

        JsonObject order = lastOrder();
        assertEquals(60.0, order.get("payment").getAsDouble(), 0.001);
        // The slot's start time comes back as 08:00:00 in the first child order.
        assertEquals("08:00:00", order.getAsJsonArray("childOrderList").get(0).getAsJsonObject().get("startTime").getAsString());
        Intent cashier = next(confirm);
        assertEquals(PayOrderActivity.class.getName(), cashier.getComponent().getClassName());

        // the slot is held by the order now
        JsonObject slot = null;
        // Scans every schedule for one whose userOrderId equals the new order's id; schedules
        // without that field yield null, which never equals the id, and a later match replaces an
        // earlier one.
        for (com.google.gson.JsonElement e : state("business").getAsJsonArray("schedules")) {
            if (order.get("id").getAsString().equals(e.getAsJsonObject().has("userOrderId")
                    ? e.getAsJsonObject().get("userOrderId").getAsString() : null)) {
                slot = e.getAsJsonObject();
            }
        }
        // If no schedule holds the order, slot stays null and this line fails the test.
        assertEquals("Court 1", slot.get("name").getAsString());
    }

    @Test
    public void venueIsFavouritedAndReported() throws Exception {
        SceneActivity scene = scene();
        scene.findViewById(R.id.img_title_scene_detail_fav).performClick();
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("favourites").size() == 1, 8000);
        assertEquals("m1", state("booking").getAsJsonArray("favourites").get(0).getAsJsonObject().get("relatedId").getAsString());

        scene.findViewById(R.id.tv_coordinator_report).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Reporting goes through a tip dialog; tapping its sure button sends the report.
        tip.findViewById(R.id.btn_tip_sure).performClick();
        BookingTestSupport.until(() -> state("business").getAsJsonArray("reports").size() == 1, 8000);
        JsonObject report = state("business").getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("m1", report.get("rId").getAsString());
        // The report keeps the venue as rId and its kind as the string "5".
        assertEquals("5", report.get("type").getAsString());
    }
}
