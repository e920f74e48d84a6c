package com.brivadex.qm.booking;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.booking.ui.RemarkActivity;
import com.brivadex.qm.net.NetService;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Small helpers of the booking tests. */
final class BookingTestSupport {
    private BookingTestSupport() {
    }

    /** Fresh backend state and the plain user 1001 logged in. */
    static void user() {
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
        seedOrders = orders().size();
    }

    /** How many orders of the user the seed data holds; orders made by a test come after them. */
    static int seedOrders;

    /** Orders of the user made since user() (the seed's are left out). */
    static JsonArray newOrders() {
        JsonArray all = orders();
        JsonArray out = new JsonArray();
        for (int i = seedOrders; i < all.size(); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen an earlier screen asked for. */
    static <T extends Activity> T follow(Class<T> type, Intent started) {
        assertNotNull("no screen was started", started);
        return open(type, started);
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Writes a remark on a confirm page through its remark screen, which hands it back as its result. */
    static void writeRemark(Activity confirm, String text) {
        confirm.findViewById(R.id.tv_confir_order_info_remarks).performClick();
        Intent asked = next(confirm);
        RemarkActivity remark = follow(RemarkActivity.class, asked);
        ((EditText) remark.findViewById(R.id.etv_remark_content)).setText(text);
        remark.findViewById(R.id.tv_title_sub_title).performClick();
        shadowOf(confirm).receiveResult(asked, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
    }

    /** The latest screen of that type the activity started (others started before it are skipped). */
    static Intent nextOf(Activity activity, Class<?> type) {
        Intent found = null;
        for (Intent i; (i = next(activity)) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        assertNotNull("no " + type.getSimpleName() + " started", found);
        return found;
    }

    /** The app's own API client with the logged-in token. */
    static NetService api() {
        return RetrofitAPIManager.provideClientApi(DemoCache.getToken());
    }

    static JsonObject state(String part) {
        return new JsonParser().parse(Backend.state(part)).getAsJsonObject();
    }

    /** Orders of the business part (where orders made here are kept) of the user 1001. */
    static JsonArray orders() {
        JsonArray out = new JsonArray();
        for (JsonElement e : state("business").getAsJsonArray("orders")) {
            if (AppSession.USER_ID.equals(e.getAsJsonObject().get("userId").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject lastOrder() {
        JsonArray orders = orders();
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** An order of goods (or a group-buy offer) of merchant m2 made and paid from the wallet through the app's API. */
    static String paidOrder(String productId, int quantity, String businessType) throws Exception {
        com.brivadex.qm.booking.model.entity.SubmitShopOrderBean order = new com.brivadex.qm.booking.model.entity.SubmitShopOrderBean();
        order.setOrderType("1");
        order.setOrderChannel("3");
        com.brivadex.qm.booking.model.entity.SubmitShopOrderBean.BuyInfoSetBean info =
                new com.brivadex.qm.booking.model.entity.SubmitShopOrderBean.BuyInfoSetBean();
        info.setMerchantId("m2");
        info.setOrderBusinessType(businessType);
        info.setDeliveryMethod("1");
        com.brivadex.qm.booking.model.entity.SubmitShopOrderBean.goodsSetBean goods =
                new com.brivadex.qm.booking.model.entity.SubmitShopOrderBean.goodsSetBean();
        goods.setProductId(productId);
        goods.setProductQuantity(quantity);
        info.setGoodsSet(java.util.Collections.singletonList(goods));
        order.setBuyInfoSet(java.util.Collections.singletonList(info));
        String orderId = api().submitBuyShopOrder(order).execute().body().getData().getOrderId();
        String payId = api().requestOrderParmeter(com.brivadex.qm.booking.util.BuildOrderBeanUtil.buildBalancePayBean(orderId))
                .execute().body().getData().getBizOrderNo();
        JsonArray payments = state("booking").getAsJsonArray("payments");
        com.brivadex.qm.my.model.entity.PayOrderQuickSubBean pay = new com.brivadex.qm.my.model.entity.PayOrderQuickSubBean();
        pay.setOrderNo(payId);
        pay.setVerificationCode(payments.get(payments.size() - 1).getAsJsonObject().get("code").getAsString());
        api().payOrderQuickMethod(pay).execute();
        return orderId;
    }

    static double balance() {
        return balance(AppSession.USER_ID);
    }

    static double balance(String userId) {
        for (JsonElement e : state("start").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (userId.equals(u.get("id").getAsString())) {
                return u.get("balance").getAsDouble();
            }
        }
        throw new IllegalStateException("no user");
    }

    /** Every text shown under root, after laying it out large enough for lists to bind their rows. */
    static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /**
     * The innermost view with id under root whose enclosing list row shows text (the row is the
     * nearest ancestor holding both); fails when there is none.
     */
    static View inRow(View root, String text, int id) {
        texts(root);
        View found = find(root, text, id);
        assertNotNull("no " + text + " row", found);
        return found;
    }

    private static View find(View v, String text, int id) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text, id);
                if (hit != null) {
                    return hit;
                }
            }
            StringBuilder sb = new StringBuilder();
            collect(v, sb);
            View target = v.findViewById(id);
            if (target != null && sb.toString().contains(text)) {
                return target;
            }
        }
        return null;
    }

    /** Runs the main looper until root shows text. */
    static void waitForText(View root, String text) {
        try {
            until(() -> texts(root).contains(text), 8000);
        } catch (AssertionError e) {
            String shown = texts(root).replace('\n', '|');
            throw new AssertionError("no '" + text + "' in: " + shown.substring(0, Math.min(400, shown.length())), e);
        }
    }

    /** Loop.until, naming the last toast shown when the condition is not met. */
    static void until(java.util.function.BooleanSupplier condition, long ms) {
        try {
            Loop.until(condition, ms);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }
}
