/*
 * Drives the cart, confirm and group-buy screens under Robolectric and asserts on the orders,
 * order groups and carts they produce, read back as JSON through state, newOrders and lastOrder.
 * The cart tests seed lines through the API with addToCart, then walk from screen to screen with
 * open, next and follow. They wait on text or on state after each tap, because loading and
 * submitting finish asynchronously. One test checks the bean deduction arithmetic directly on a
 * bean parsed from JSON.
 */
package com.brivadex.qm.booking;

import static com.brivadex.qm.booking.BookingTestSupport.api;
import static com.brivadex.qm.booking.BookingTestSupport.follow;
import static com.brivadex.qm.booking.BookingTestSupport.inRow;
import static com.brivadex.qm.booking.BookingTestSupport.lastOrder;
import static com.brivadex.qm.booking.BookingTestSupport.next;
import static com.brivadex.qm.booking.BookingTestSupport.open;
import static com.brivadex.qm.booking.BookingTestSupport.newOrders;
import static com.brivadex.qm.booking.BookingTestSupport.state;
import static com.brivadex.qm.booking.BookingTestSupport.waitForText;
import static com.brivadex.qm.booking.BookingTestSupport.writeRemark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.ui.ConfirmGroupOrderActivity;
import com.brivadex.qm.booking.ui.ConfirmProOrderActivity;
import com.brivadex.qm.booking.ui.GroupBuyDetailActivity;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.booking.ui.ShopCartActivity;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.testing.Loop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The cart list with a checkout across merchants; buying a group-buy offer. */
@RunWith(RobolectricTestRunner.class)
public class GroupCartTest {

    @Before
    public void setUp() {
        BookingTestSupport.user();
    }

    /**
     * Adds one cart line straight through the API, synchronously via execute, so the cart is
     * filled before any screen opens; the response is not checked.
     */
    private static void addToCart(String merchantId, String productId, int quantity) throws Exception {
        AddShopCartBean line = new AddShopCartBean();
        line.setMerchantId(merchantId);
        line.setProductId(productId);
        line.setProductQuantity(quantity);
        api().addIntoShopCartInfo(line).execute();
    }

    /** Opens the cart, waits for the goods it lists, selects all and pays, and returns the confirm page. */
    private static ConfirmProOrderActivity checkOutCart(String... goods) {
        ShopCartActivity cart = open(ShopCartActivity.class, new Intent());
        for (String good : goods) {
            waitForText(cart.getWindow().getDecorView(), good);
        }
        // Waiting for every named good first means select-all runs once those rows are listed;
        // select-all then pay moves the whole cart to one confirm page.
        cart.findViewById(R.id.chb_shop_cart_select_all).performClick();
        cart.findViewById(R.id.btn_shop_cart_pay).performClick();
        ConfirmProOrderActivity confirm = follow(ConfirmProOrderActivity.class, next(cart));
        return confirm;
    }

    @Test
    public void cartIsCheckedOutAcrossTwoMerchants() throws Exception {
        // g2 is Cold noodles at m2, 2 x 12.50 = 25; g4 is the m1 good worth 45, so the single
        // group below must pay 25 + 45 = 70.
        addToCart("m2", "g2", 2);
        addToCart("m1", "g4", 1);
        ConfirmProOrderActivity confirm = checkOutCart("Shuttlecocks (tube of 12)", "Cold noodles");
        Loop.idleFor(500);
        confirm.findViewById(R.id.tv_confirm_food_order_submit).performClick();
        // Two goods from two merchants give two new orders, yet the next assertion expects them
        // under a single order group.
        BookingTestSupport.until(() -> newOrders().size() == 2, 8000);

        assertEquals(1, state("booking").getAsJsonArray("orderGroups").size());
        JsonObject group = state("booking").getAsJsonArray("orderGroups").get(0).getAsJsonObject();
        assertEquals(25.0 + 45.0, group.get("payment").getAsDouble(), 0.001);
        // The cart must end up empty, since both lines were selected and bought.
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("carts").size() == 0, 8000);
        Intent cashier = next(confirm);
        assertEquals(PayOrderActivity.class.getName(), cashier.getComponent().getClassName());
    }

    @Test
    public void remarkWrittenOnTheCartConfirmPageIsShownThere() throws Exception {
        addToCart("m2", "g2", 1);
        ConfirmProOrderActivity confirm = checkOutCart("Cold noodles");
        View page = confirm.getWindow().getDecorView();
        waitForText(page, "Cold noodles");

        writeRemark(confirm, "No chilli");
        waitForText(page, "No chilli");
    }

    @Test
    public void groupBuyOfferIsBought() throws Exception {
        // Takes the first group-buy offer that the API lists for m2 and passes it both whole, as
        // GroupBuyInfoBean, and by its id, as ProduceId.
        ShopGroupBuyBean offer = api().loadShopGroupBuyData("m2").execute().body().getData().get(0);
        GroupBuyDetailActivity detail = open(GroupBuyDetailActivity.class, new Intent()
                .putExtra("GroupBuyInfoBean", offer).putExtra("ProduceId", offer.getId()));
        waitForText(detail.getWindow().getDecorView(), "Noodle set for two");
        detail.findViewById(R.id.tv_group_buy_detail_buy).performClick();

        ConfirmGroupOrderActivity confirm = follow(ConfirmGroupOrderActivity.class, next(detail));
        // Idles 500 so the confirm page's setup has run before the phone field is set.
        Loop.idleFor(500);
        ((EditText) confirm.findViewById(R.id.etv_confirm_group_phone)).setText("13912345678");   // not the account's
        confirm.findViewById(R.id.tv_confirm_group_submit).performClick();
        BookingTestSupport.until(() -> newOrders().size() == 1, 8000);

        JsonObject order = lastOrder();
        // The business type is compared as the string "11"; 39 is the offer's price, the same one
        // the shop's group-buy tab shows.
        assertEquals("11", order.get("orderBusinessType").getAsString());
        assertEquals(39.0, order.get("productTotalPrice").getAsDouble(), 0.001);
        assertEquals("13912345678", order.get("phone").getAsString());
        BookingTestSupport.until(confirm::isFinishing, 8000);
        Intent pay = next(confirm);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("merchantId").getAsString(), pay.getStringExtra("MerchantId"));   // the merchant, not the offer
    }

    @Test
    public void threeGoodsOfAMerchantUnfoldOnTheConfirmPage() throws Exception {
        addToCart("m2", "g1", 1);
        addToCart("m2", "g2", 1);
        addToCart("m2", "g3", 1);
        ConfirmProOrderActivity confirm = checkOutCart("Lemon tea");
        View page = confirm.getWindow().getDecorView();
        waitForText(page, confirm.getString(R.string.display_more));     // two goods and the row that unfolds the third
        // inRow finds the tv_confirm_order_display view in the row holding the display_more text;
        // tapping it swaps that text for undisplay, and all three names must then appear.
        inRow(page, confirm.getString(R.string.display_more), R.id.tv_confirm_order_display).performClick();
        waitForText(page, confirm.getString(R.string.undisplay));
        String shown = BookingTestSupport.texts(page);
        assertTrue(shown.contains("Beef noodles") && shown.contains("Cold noodles") && shown.contains("Lemon tea"));
    }

    @Test
    public void shopTakenOutOfTheCartShowsNoGoodsWhileAnotherShopKeepsSome() throws Exception {
        addToCart("m2", "g2", 1);
        addToCart("m1", "g4", 1);
        // The m2 shop page opens with one Cold noodles line in the cart and one m1 line beside it.
        ShopDetailInfoActivity shop = open(ShopDetailInfoActivity.class, new Intent().putExtra("MerchantId", "m2"));
        View pager = shop.findViewById(R.id.viewpager_shop_detail_info);
        waitForText(pager, "Cold noodles");
        Loop.idleFor(500);
        // Reducing the only Cold noodles unit empties m2's line, so one cart line, m1's, must
        // remain.
        inRow(pager, "Cold noodles", R.id.img_shop_info_item_reduce).performClick();
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("carts").size() == 1, 8000);
        Loop.idleFor(500);

        // The label is expected to read sum_totla_count formatted with 0, so the m2 page counts
        // only its own goods and not m1's line still in the cart.
        assertEquals(shop.getString(R.string.sum_totla_count, 0),
                ((TextView) shop.findViewById(R.id.tv_shop_detail_info_totla_count)).getText().toString());
    }

    @Test
    public void beanDeductionWorksAtAMerchantScaleOfThree() {
        // Gson accepts the single quotes because its fromJson parsing is lenient.
        MerchantPaysBean shop = new Gson().fromJson("{'pingAnFlag':'0','pingAnScale':3,'pingAnDeduction':0.1,'pingAnNumber':100}",
                MerchantPaysBean.class);

        // 3.66 is 11 / 3 = 3.666… cut to two places; rounding would give 3.67, which the 0.001
        // tolerance rejects.
        assertEquals(3.66, DisplayPingAnInfoUtil.getDikouAmount(shop, new BigDecimal("39")).doubleValue(), 0.001);   // 11 beans at 3 a yuan
    }
}
