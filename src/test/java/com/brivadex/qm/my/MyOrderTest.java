/*
 * Drives the my-orders screen with the plain user, and for one order also the merchant's
 * order-management screen. aSentOrderIsConfirmedReceived places and pays an order through the API,
 * logs in as the merchant to accept and ship it, then logs in as the user again to confirm
 * receipt. After each step it polls the stored orderStatus, and at the end it checks the all tab's
 * status text. Each screen must be opened after the login it needs, because it loads its lists
 * under the current token.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.business.BusinessTestSupport.click;
import static com.brivadex.qm.business.BusinessTestSupport.field;
import static com.brivadex.qm.business.BusinessTestSupport.pageList;
import static com.brivadex.qm.business.BusinessTestSupport.row;
import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.lastPayment;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.texts;
import static com.brivadex.qm.my.MyTestSupport.waitForText;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.model.entity.SubmitShopOrderBean;
import com.brivadex.qm.booking.util.BuildOrderBeanUtil;
import com.brivadex.qm.business.ui.BusiOrderManaActivity;
import com.brivadex.qm.business.ui.fragment.OrderNewFragment;
import com.brivadex.qm.my.model.entity.PayOrderQuickSubBean;
import com.brivadex.qm.my.ui.MyOrderActivity;
import com.brivadex.qm.my.ui.fragment.AllOrderFragment;
import com.brivadex.qm.my.ui.fragment.BeUseFragment;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** My orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    @Test
    public void theAllTabListsMyOrders() {
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent());
        waitForText(screen.getWindow().getDecorView(), "Grip tape");
        // The shop line is built as the business_ string followed by the shop name, so the
        // expected text is put together the same way.
        waitForText(screen.getWindow().getDecorView(), screen.getString(R.string.business_) + "Riverside Sports Hall");   // o3's shop
    }

    @Test
    public void aSentOrderIsConfirmedReceived() throws Exception {
        // The order must be paid before the merchant can see it in the new-orders list.
        String orderId = paidBeefNoodles();
        AppSession.loginAsMerchant();                                  // merchant01 accepts and sends it
        BusiOrderManaActivity shop = open(BusiOrderManaActivity.class, new Intent().putExtra("MerchantId", "m2"));
        // Page 0 of the merchant's pager is the new-orders fragment. Its row 0 is taken to be the
        // order just paid.
        RecyclerView fresh = pageList(shop, R.id.viewpager_order_mana, 0, OrderNewFragment.class, R.id.recyclerview_busi_order);
        click(row(fresh, 0).findViewById(R.id.tv_busi_order_mana_receiver_order));
        // The test waits for each button to change the stored status before pressing the next:
        // accepting gives "1", and shipping, confirmed in the tip dialog, gives "2".
        Loop.until(() -> "1".equals(field("orders", orderId, "orderStatus")), 5000);
        click(row(fresh, 0).findViewById(R.id.tv_busi_order_mana_deliver_good));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure));
        Loop.until(() -> "2".equals(field("orders", orderId, "orderStatus")), 5000);

        AppSession.loginAsUser();                                      // the to-use tab lists it; confirm receipt
        MyOrderActivity mine = open(MyOrderActivity.class, new Intent());
        // Page 2 of the user's pager is the to-use tab, where the shipped order is listed.
        RecyclerView toUse = pageList(mine, R.id.viewpager_myorder, 2, BeUseFragment.class, R.id.recyclerview_myorder_order);
        click(rowWith(toUse, "Beef noodles").findViewById(R.id.tv_myorder_sure_receiver));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure));
        // Confirming receipt must move the stored status to "3". Only then does the all tab show
        // the order with the wait-evaluate text.
        Loop.until(() -> "3".equals(field("orders", orderId, "orderStatus")), 5000);

        RecyclerView all = pageList(mine, R.id.viewpager_myorder, 0, AllOrderFragment.class, R.id.recyclerview_myorder_order);
        rowWith(all, "Beef noodles", mine.getString(R.string.order_status_waiteveluate));
    }

    /** Beef noodles of m2 with the shop's delivery (deliveryMethod 0), ordered and paid from the wallet by the app's API. */
    private static String paidBeefNoodles() throws Exception {
        SubmitShopOrderBean.goodsSetBean goods = new SubmitShopOrderBean.goodsSetBean();
        goods.setProductId("g1");
        goods.setProductQuantity(1);
        SubmitShopOrderBean.BuyInfoSetBean info = new SubmitShopOrderBean.BuyInfoSetBean();
        info.setMerchantId("m2");
        info.setOrderBusinessType("2");
        info.setDeliveryMethod("0");
        info.setGoodsSet(Collections.singletonList(goods));
        SubmitShopOrderBean order = new SubmitShopOrderBean();
        order.setOrderType("1");
        order.setOrderChannel("3");
        order.setBuyInfoSet(Collections.singletonList(info));
        // The order id from the submit answer feeds the balance-pay request. That request's
        // bizOrderNo is the number the quick-pay call takes.
        String orderId = api().submitBuyShopOrder(order).execute().body().getData().getOrderId();
        PayOrderQuickSubBean pay = new PayOrderQuickSubBean();
        pay.setOrderNo(api().requestOrderParmeter(BuildOrderBeanUtil.buildBalancePayBean(orderId)).execute().body()
                .getData().getBizOrderNo());
        // The verification code is read from the backend's most recent payment record, so it must
        // be the payment that was just requested.
        pay.setVerificationCode(lastPayment().get("code").getAsString());
        api().payOrderQuickMethod(pay).execute();
        return orderId;
    }

    /** The first row of the list that shows all these words, waiting until one does. */
    private static View rowWith(RecyclerView list, String... words) {
        // A one-slot array lets the lambda hand the matching row out, because Java lambdas may
        // only capture effectively final locals.
        View[] found = new View[1];
        Loop.until(() -> {
            // The adapter is checked again on each pass because the list may not have one yet, and
            // its item count can grow while polling.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                String shown = texts(row);
                // A row matches only if every word appears somewhere in its collected texts. The
                // scan stops at the first matching row.
                if (java.util.Arrays.stream(words).allMatch(shown::contains)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        }, 8000);
        return found[0];
    }
}
