/*
 * Drives the payment screens under Robolectric against the test backend and checks payments,
 * orders and wallet balances by reading the backend's booking, business and start state as JSON.
 * Orders are made through the app's API, then PayOrderActivity is opened on the order id. methods
 * waits for the five payment groups, choose clicks one by its group index, and each press of the
 * pay button adds a payment record. A balance payment completes only after confirmWithCode types
 * the stored code into the SMS screen, so pay must be pressed first. Other tests read the
 * merchant's QR code back with ZXing, pay a merchant with a remark and beans, and transfer money
 * to an IM contact.
 */
package com.brivadex.qm.booking;

import static com.brivadex.qm.booking.BookingTestSupport.api;
import static com.brivadex.qm.booking.BookingTestSupport.balance;
import static com.brivadex.qm.booking.BookingTestSupport.follow;
import static com.brivadex.qm.booking.BookingTestSupport.lastOrder;
import static com.brivadex.qm.booking.BookingTestSupport.next;
import static com.brivadex.qm.booking.BookingTestSupport.open;
import static com.brivadex.qm.booking.BookingTestSupport.state;
import static com.brivadex.qm.booking.BookingTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PayMerchantPerBean;
import com.brivadex.qm.booking.ui.MerPaysQrCodeActivity;
import com.brivadex.qm.booking.ui.MerchantPaysActivity;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.booking.ui.TransferAccountsActivity;
import com.brivadex.qm.booking.util.BuildPayScanMerchantBean;
import com.brivadex.qm.my.ui.RecBindCNumActivity;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.activity.FlashPayActivityWindow;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cashier (balance through the SMS step, third-party and flash pay left unpaid), paying a merchant by scanning its code, transfers. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    /**
     * Each test starts from reset data with the user logged in, and the balance checks below take
     * a wallet of 300 as the starting point.
     */
    @Before
    public void setUp() {
        BookingTestSupport.user();
    }

    /**
     * Creates a business type 6 order of the given amount for merchant m2 straight through the API
     * and returns its id for the cashier's UserOrderId extra.
     */
    private static String scanOrder(double amount) throws Exception {
        PayMerchantPerBean order = api().payToMerchantPer(
                BuildPayScanMerchantBean.buildPayScanMerchant("6", amount, "m2", 0, "")).execute().body().getData();
        return order.getOrderId();
    }

    /**
     * Returns the newest payment record, which the tests treat as the result of the latest pay
     * press.
     */
    private static JsonObject lastPayment() {
        JsonArray payments = state("booking").getAsJsonArray("payments");
        return payments.get(payments.size() - 1).getAsJsonObject();
    }

    /**
     * Waits until the list shows all five groups, then idles another half second, so the group
     * indexes that choose uses are valid.
     */
    private static ExpandableListView methods(PayOrderActivity cashier) {
        ExpandableListView list = cashier.findViewById(R.id.expandablelistview_pay_method);
        BookingTestSupport.until(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 5, 8000);
        Loop.idleFor(500);
        return list;
    }

    /**
     * performItemClick needs a flat list position, so the group index is turned into one through
     * its packed position. A blank View stands for the clicked row.
     */
    private static void choose(ExpandableListView list, int group) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(new View(list.getContext()), flat, 0);
    }

    /** The SMS step (my part's screen) with the code the backend sent. */
    private static void confirmWithCode(PayOrderActivity cashier) {
        // Types the code the backend stored for the latest payment and confirms it. The wait fails
        // after eight seconds unless that payment's status turns to success.
        RecBindCNumActivity sms = follow(RecBindCNumActivity.class, BookingTestSupport.nextOf(cashier, RecBindCNumActivity.class));
        ((EditText) sms.findViewById(R.id.inputview_pay_view)).setText(lastPayment().get("code").getAsString());
        sms.findViewById(R.id.tv_bind_card_send_sure).performClick();
        BookingTestSupport.until(() -> "success".equals(lastPayment().get("status").getAsString()), 8000);
    }

    /** The text of a QR code the screen drew. */
    private static String decode(android.graphics.Bitmap qr) throws Exception {
        // Copies the bitmap into ARGB pixels so ZXing can build a luminance source from them.
        // decode throws if no QR code is found.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    @Test
    public void balancePaysAnOrderAndThirdPartyLeavesItUnpaid() throws Exception {
        // One order of 30 is tried with two methods that leave it waiting before it is finally
        // paid from the balance.
        String orderId = scanOrder(30);
        PayOrderActivity cashier = open(PayOrderActivity.class, new Intent().putExtra("UserOrderId", orderId));
        waitForText(cashier.findViewById(R.id.tv_pay_order_money), "30");
        ExpandableListView list = methods(cashier);

        choose(list, 2);                                              // Alipay: handed to the provider, never paid
        cashier.findViewById(R.id.btn_pay_now).performClick();
        // Each pay press adds one payment record, so the counts 1, 2 and 3 show which attempt has
        // reached the backend.
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("payments").size() == 1, 8000);
        assertEquals("SCAN_ALIPAY_ORG", lastPayment().get("payMethod").getAsString());
        Loop.idleFor(500);
        assertEquals("wait", lastOrder().get("payStatus").getAsString());

        choose(list, 4);                                              // UnionPay flash pay: its link shown as a QR code
        cashier.findViewById(R.id.btn_pay_now).performClick();
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("payments").size() == 2, 8000);
        String payId = lastPayment().get("id").getAsString();
        FlashPayActivityWindow flash = follow(FlashPayActivityWindow.class, BookingTestSupport.nextOf(cashier, FlashPayActivityWindow.class));
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                flash.findViewById(R.id.img_flash_payment_qrcode)).getDrawable()).getBitmap();
        // The link drawn as the QR code must contain the id of the payment just created.
        assertTrue(decode(qr).contains("/pay/flash/" + payId));
        assertEquals("wait", lastOrder().get("payStatus").getAsString());   // the provider never reports it paid

        choose(list, 0);                                              // balance
        cashier.findViewById(R.id.btn_pay_now).performClick();
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("payments").size() == 3, 8000);
        assertEquals("BALANCE", lastPayment().get("payMethod").getAsString());
        confirmWithCode(cashier);
        // The wallet's 300 less the order's 30 leaves 270.
        assertEquals(270.0, balance(), 0.001);
        assertEquals("success", lastOrder().get("payStatus").getAsString());
        assertEquals("11", lastOrder().get("orderStatus").getAsString());   // waiting for the merchant
    }

    @Test
    public void wrongCodeOrTooLittleBalancePaysNothing() throws Exception {
        // 500 is more than the wallet holds, so pressing pay must not create any payment record at
        // all.
        PayOrderActivity cashier = open(PayOrderActivity.class, new Intent().putExtra("UserOrderId", scanOrder(500)));
        choose(methods(cashier), 0);
        cashier.findViewById(R.id.btn_pay_now).performClick();
        Loop.idleFor(1500);
        assertEquals(0, state("booking").getAsJsonArray("payments").size());   // 500 > 300 in the wallet

        // A second order of 20 does get a payment record, but the code entered for it is wrong.
        PayOrderActivity second = open(PayOrderActivity.class, new Intent().putExtra("UserOrderId", scanOrder(20)));
        choose(methods(second), 0);
        second.findViewById(R.id.btn_pay_now).performClick();
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("payments").size() == 1, 8000);
        RecBindCNumActivity sms = follow(RecBindCNumActivity.class, BookingTestSupport.nextOf(second, RecBindCNumActivity.class));
        ((EditText) sms.findViewById(R.id.inputview_pay_view)).setText("000000".equals(lastPayment().get("code").getAsString()) ? "111111" : "000000");
        // The typed code was chosen to differ from the stored one, so confirming must leave the
        // payment waiting and the balance at 300.
        sms.findViewById(R.id.tv_bind_card_send_sure).performClick();
        Loop.idleFor(1500);
        assertEquals("wait", lastPayment().get("status").getAsString());
        assertEquals(300.0, balance(), 0.001);
    }

    @Test
    public void merchantIsPaidByScanWithBeans() throws Exception {
        // The merchant's pay card draws m2's code. Decoding that bitmap gives the text a
        // customer's scan would read.
        MerPaysQrCodeActivity card = open(MerPaysQrCodeActivity.class, new Intent().putExtra("MerchantId", "m2"));
        String code = decode(((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                card.findViewById(R.id.img_merchant_pays_code_qr)).getDrawable()).getBitmap());
        com.brivadex.qm.zxing.CaptureScanActivity scan = open(com.brivadex.qm.zxing.CaptureScanActivity.class, new Intent());
        // onScanQRCodeSuccess is called directly with that text in place of the camera, and it
        // must start the merchant pay screen.
        scan.onScanQRCodeSuccess(code);                                         // the user scans the merchant's code
        MerchantPaysActivity pays = follow(MerchantPaysActivity.class, next(scan));
        Loop.idleFor(1000);
        ((EditText) pays.findViewById(R.id.etv_merchant_pays_payamount)).setText("40");
        pays.findViewById(R.id.tv_merchant_pays_market_add).performClick();                // remark dialog
        android.app.Dialog remark = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.etv_edit_dialog_content)).setText("Table 5");
        // Confirming the dialog must carry its text onto the order as userRemark.
        remark.findViewById(R.id.tv_edit_dialog_sure).performClick();
        Loop.idleFor(300);
        pays.findViewById(R.id.btn_merchant_pays_sure_pay).performClick();
        // The wait matches the newest order on both merchant m2 and business type 6, so an order
        // of another kind does not satisfy it.
        BookingTestSupport.until(() -> "m2".equals(lastOrder().get("merchantId").getAsString())
                && "6".equals(lastOrder().get("orderBusinessType").getAsString()), 8000);
        JsonObject order = lastOrder();
        assertEquals(40.0, order.get("productTotalPrice").getAsDouble(), 0.001);
        assertEquals("Table 5", order.get("userRemark").getAsString());
        int beans = order.get("usePingAnNumber").getAsInt();
        // The payment must be 40 less one unit for every ten beans used, whatever number of beans
        // the screen chose.
        assertEquals(40.0 - beans / 10.0, order.get("payment").getAsDouble(), 0.001);

        // peekNextStartedActivity leaves the intent queued, so the polling does not consume it
        // before next() takes it.
        BookingTestSupport.until(() -> shadowOf(pays).peekNextStartedActivity() != null, 8000);
        Intent cashier = next(pays);
        assertEquals(PayOrderActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier must get the CoupSume flag and this order's id, so it pays exactly the order
        // just made.
        assertTrue(cashier.getBooleanExtra("CoupSume", false));
        assertEquals(order.get("id").getAsString(), cashier.getStringExtra("UserOrderId"));
    }

    @Test
    public void beansTickedBeforeTheMerchantInfoArrivesAreSpent() throws Exception {
        // The amount and the bean box are set before loadMerchantPaysInfo receives the API's
        // answer, so the merchant info arrives after the tick.
        MerchantPaysActivity pays = open(MerchantPaysActivity.class, new Intent().putExtra("MerchantId", "m2"));
        ((EditText) pays.findViewById(R.id.etv_merchant_pays_payamount)).setText("40");
        ((android.widget.CheckBox) pays.findViewById(R.id.chb_merchant_pays_select_dikou)).setChecked(true);
        pays.loadMerchantPaysInfo(api().loadMerchantPaysInfo("m2").execute().body());   // the merchant's info comes in late
        pays.findViewById(R.id.btn_merchant_pays_sure_pay).performClick();
        BookingTestSupport.until(() -> BookingTestSupport.newOrders().size() == 1, 8000);
        assertEquals(50, lastOrder().get("usePingAnNumber").getAsInt());          // all 50 beans: 20% of 40 is 8.00
        // 50 beans at ten per unit take 5 off the 40, which leaves 35.
        assertEquals(35.0, lastOrder().get("payment").getAsDouble(), 0.001);
    }

    /** The IM contact the transfer goes to. */
    static class Contact implements NimUserInfo {
        @Override public String getAccount() { return "1002"; }
        @Override public String getName() { return "Lin Merchant"; }
        @Override public String getAvatar() { return null; }
        @Override public String getSignature() { return null; }
        @Override public String getMobile() { return "13800000002"; }
    }

    @Test
    public void moneyIsTransferredToAContact() {
        // The contact goes in the NimUserInfo extra, and the idle lets the screen settle before
        // the amount is typed.
        TransferAccountsActivity transfer = open(TransferAccountsActivity.class, new Intent().putExtra("NimUserInfo", new Contact()));
        Loop.idleFor(1000);
        ((EditText) transfer.findViewById(R.id.etv_transfer_accounts_acoumt)).setText("25");
        transfer.findViewById(R.id.btn_transfer_accounts_sure).performClick();

        // Confirming the transfer starts the same cashier used for orders, which pays it here from
        // the balance.
        PayOrderActivity cashier = follow(PayOrderActivity.class, next(transfer));
        choose(methods(cashier), 0);
        cashier.findViewById(R.id.btn_pay_now).performClick();
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("payments").size() == 1, 8000);
        // The payment record's kind must mark it as a transfer.
        assertEquals("transfer", lastPayment().get("kind").getAsString());
        confirmWithCode(cashier);
        // The payer's 300 less 25 leaves 275, and user 1002 must then hold the 25.
        assertEquals(275.0, balance(), 0.001);
        assertEquals(25.0, BookingTestSupport.balance("1002"), 0.001);
    }
}
