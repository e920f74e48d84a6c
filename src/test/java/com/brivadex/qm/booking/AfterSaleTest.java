/*
 * Covers after-sale flows under Robolectric as a logged-in user against the test backend. These
 * include the order detail and logistics screens, a goods refund with a photo along with its
 * detail and cancellation, and a group-buy refund that the merchant refuses and the user files
 * again. Orders are created already paid by a support helper, each screen is opened with the
 * extras it reads, and text is awaited in the view tree as backend data arrives. Results are
 * checked on the latest order's JSON in backend state, whose userOrderRefund object carries the
 * refund's reason, amount, photos and status.
 */
package com.brivadex.qm.booking;

import static com.brivadex.qm.booking.BookingTestSupport.follow;
import static com.brivadex.qm.booking.BookingTestSupport.lastOrder;
import static com.brivadex.qm.booking.BookingTestSupport.next;
import static com.brivadex.qm.booking.BookingTestSupport.open;
import static com.brivadex.qm.booking.BookingTestSupport.paidOrder;
import static com.brivadex.qm.booking.BookingTestSupport.state;
import static com.brivadex.qm.booking.BookingTestSupport.waitForText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.GroupBuyOrderDetailActivity;
import com.brivadex.qm.booking.ui.LogisticOrderActivity;
import com.brivadex.qm.booking.ui.ProOrderDetailActivity;
import com.brivadex.qm.booking.ui.RefundDetailActivity;
import com.brivadex.qm.booking.ui.RefundGroupOrderActivity;
import com.brivadex.qm.booking.ui.RefundOrderActivity;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Goods and group-buy order details, logistics; applying for a refund with a photo, its history, cancelling it; a group-buy refund, refused and asked for again. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    @Before
    public void setUp() {
        BookingTestSupport.user();
    }

    /**
     * Reads the refund on the most recent order fresh from backend state each time, so it can be
     * polled.
     */
    private static JsonObject refund() {
        return lastOrder().getAsJsonObject("userOrderRefund");
    }

    @Test
    public void orderDetailsShowGoodsCouponAndLogistics() throws Exception {
        String goodsOrder = paidOrder("g2", 2, "2");
        ProOrderDetailActivity detail = open(ProOrderDetailActivity.class, new Intent()
                .putExtra("OrderParentId", goodsOrder).putExtra("PayAmount", 25.0).putExtra("MerchantId", "m2"));
        // Text is awaited because it only appears after the detail request returns.
        waitForText(detail.getWindow().getDecorView(), "Cold noodles");
        waitForText(detail.getWindow().getDecorView(), "057188880002");        // the shop's phone

        String groupOrder = paidOrder("gb1", 1, "11");
        GroupBuyOrderDetailActivity group = open(GroupBuyOrderDetailActivity.class, new Intent()
                .putExtra("OrderParentId", groupOrder).putExtra("MerchantId", "m2"));
        waitForText(group.getWindow().getDecorView(), "Noodle set for two");
        // The offer's end time is followed directly by the validity suffix string from resources.
        waitForText(group.getWindow().getDecorView(), "2099-12-31 23:59:59" + group.getString(R.string.effect_time_limit));  // the offer's end
        // The screen shows the consumption code with the prefix that this anchored regex strips.
        waitForText(group.getWindow().getDecorView(), lastOrder().getAsJsonArray("childOrderList").get(0).getAsJsonObject()
                .get("orderConsumptionCode").getAsString().replaceFirst("^qmyy:10:", ""));    // the order number under the QR

        // Only the short code, waybill number and phone are passed in; everything checked below is
        // filled in from the backend.
        LogisticOrderActivity logistic = open(LogisticOrderActivity.class, new Intent().putExtra("LogisticName", "SF")
                .putExtra("LogisticNO", "SF1234567890").putExtra("LogisticPhone", "13800000001"));
        waitForText(logistic.getWindow().getDecorView(), "SF Express");          // the company the backend names for SF
        waitForText(logistic.getWindow().getDecorView(), "Picked up");           // a row of the waybill's trace
    }

    @Test
    public void refundIsAppliedForThenCancelled() throws Exception {
        String order = paidOrder("g2", 2, "2");
        RefundOrderActivity apply = open(RefundOrderActivity.class, new Intent().putExtra("OrderParentId", order));
        View page = apply.getWindow().getDecorView();
        waitForText(page, "Cold noodles");
        CheckBox all = apply.findViewById(R.id.chb_refund_order_select);
        // Selects every goods line, so the amount asked for below is the full 25.0 of this order.
        all.performClick();
        BookingTestSupport.inRow(apply.findViewById(R.id.recyclerview_refund_sel_reason), "商品损坏", R.id.tv_item_content).performClick();
        java.io.File photo = new java.io.File(apply.getCacheDir(), "damage.jpg");                // a photo of the damage
        // A real 40 by 30 JPEG is written to the cache dir so the path returned from the picker
        // points at a file the screen can read and upload.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        apply.findViewById(R.id.img_public_dy_add).performClick();
        // The picker is started for a result; replying to that same intent hands back one path in
        // the selector's result list.
        Intent picker = org.robolectric.Shadows.shadowOf(apply).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(apply).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(com.donkingliang.imageselector.utils.ImageSelector.SELECT_RESULT,
                        new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()))));
        // Gives the screen time to take in the chosen photo before submitting.
        Loop.idleFor(300);
        apply.findViewById(R.id.tv_refund_order_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        BookingTestSupport.until(() -> lastOrder().has("userOrderRefund"), 8000);
        assertEquals("商品损坏", refund().get("refundReason").getAsString());
        assertEquals(25.0, refund().get("applyRefundAmount").getAsDouble(), 0.001);
        // The order's refundStatus "1" and a picList of one entry show that the reason, amount and
        // photo all reached the backend.
        assertEquals("1", lastOrder().get("refundStatus").getAsString());
        assertEquals(1, refund().getAsJsonArray("picList").size());                         // the uploaded photo

        RefundDetailActivity detail = open(RefundDetailActivity.class, new Intent().putExtra("OrderParentId", order));
        waitForText(detail.getWindow().getDecorView(), "Refund requested");
        String applied = refund().get("userApplyDateTime").getAsString();       // the merchant answers within 48 hours
        java.time.format.DateTimeFormatter stamp = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Worked: a refund applied at 10:00:00 has a deadline of 10:00:00 two days later, and the
        // label must read the resource prefix followed by that time.
        String deadline = java.time.LocalDateTime.parse(applied, stamp).plusHours(48).format(stamp);
        assertEquals(detail.getString(R.string.business_will_do_refund_time) + deadline,
                ((android.widget.TextView) detail.findViewById(R.id.tv_refund_detail_reduce_time)).getText().toString());
        detail.findViewById(R.id.tv_refund_detail_revoke_apply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        // Revoking sets the refund's status to "5", and the detail screen then closes itself.
        BookingTestSupport.until(() -> "5".equals(refund().get("status").getAsString()), 8000);
        BookingTestSupport.until(detail::isFinishing, 8000);
    }

    @Test
    public void groupBuyRefundIsAskedForAgainAfterARefusal() throws Exception {
        String order = paidOrder("gb1", 1, "11");
        RefundGroupOrderActivity apply = open(RefundGroupOrderActivity.class, new Intent().putExtra("OrderParentId", order));
        waitForText(apply.getWindow().getDecorView(), "Noodle set for two");
        // Reason and coupon rows share the same checkbox id, so each is picked inside its own
        // list.
        BookingTestSupport.inRow(apply.findViewById(R.id.recyclerview_refund_group_order_reason), "买多了",
                R.id.chb_item_refund_group_order).performClick();
        ((ViewGroup) apply.findViewById(R.id.recyclerview_refund_group_order_coupon)).getChildAt(0)
                .findViewById(R.id.chb_item_refund_group_order).performClick();          // the one coupon
        apply.findViewById(R.id.tv_refund_group_order_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        BookingTestSupport.until(() -> lastOrder().has("userOrderRefund"), 8000);
        assertEquals("买多了", refund().get("refundReason").getAsString());
        // 39.0 is the amount for the one coupon selected from this group-buy order.
        assertEquals(39.0, refund().get("applyRefundAmount").getAsDouble(), 0.001);
        BookingTestSupport.until(apply::isFinishing, 8000);

        // the merchant refuses; the user asks again from the refund's detail
        com.brivadex.qm.testing.AppSession.loginAsMerchant();
        // The refusal is made as the merchant through the API, then the session switches back to
        // the user for the detail screen.
        com.brivadex.qm.business.model.entity.OrderRefundDoSubBean no = new com.brivadex.qm.business.model.entity.OrderRefundDoSubBean();
        no.setId(refund().get("id").getAsString());
        no.setMerchantReplyContent("Coupon already used");
        BookingTestSupport.api().busiRefuseOrderRefund(no).execute();
        com.brivadex.qm.testing.AppSession.loginAsUser();
        // RefundType "11" matches the type the order was created with; the refund-again button is
        // waited for because it shows only after the refused refund loads.
        RefundDetailActivity detail = open(RefundDetailActivity.class, new Intent().putExtra("OrderParentId", order).putExtra("RefundType", "11"));
        BookingTestSupport.until(() -> detail.findViewById(R.id.tv_refund_detail_refund_again).getVisibility() == View.VISIBLE, 8000);
        detail.findViewById(R.id.tv_refund_detail_refund_again).performClick();
        RefundGroupOrderActivity again = follow(RefundGroupOrderActivity.class, next(detail));
        waitForText(again.getWindow().getDecorView(), "Noodle set for two");
        BookingTestSupport.inRow(again.findViewById(R.id.recyclerview_refund_group_order_reason), "计划有变",
                R.id.chb_item_refund_group_order).performClick();
        ((ViewGroup) again.findViewById(R.id.recyclerview_refund_group_order_coupon)).getChildAt(0)
                .findViewById(R.id.chb_item_refund_group_order).performClick();
        again.findViewById(R.id.tv_refund_group_order_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        // The order's refund is back at status "1" and carries the new reason.
        BookingTestSupport.until(() -> "1".equals(refund().get("status").getAsString()), 8000);
        assertEquals("计划有变", refund().get("refundReason").getAsString());
    }
}
