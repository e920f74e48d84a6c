package com.brivadex.qm.booking;

import static com.brivadex.qm.booking.BookingTestSupport.follow;
import static com.brivadex.qm.booking.BookingTestSupport.inRow;
import static com.brivadex.qm.booking.BookingTestSupport.lastOrder;
import static com.brivadex.qm.booking.BookingTestSupport.next;
import static com.brivadex.qm.booking.BookingTestSupport.open;
import static com.brivadex.qm.booking.BookingTestSupport.newOrders;
import static com.brivadex.qm.booking.BookingTestSupport.state;
import static com.brivadex.qm.booking.BookingTestSupport.texts;
import static com.brivadex.qm.booking.BookingTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.ConfirmFoodOrderActivity;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4 and 5: a shop's goods, cart, favourite and group-buy tab; confirming a goods order. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    @Before
    public void setUp() {
        BookingTestSupport.user();
    }

    private static JsonArray cart() {
        return state("booking").getAsJsonArray("carts");
    }

    private ShopDetailInfoActivity shop() {
        ShopDetailInfoActivity shop = open(ShopDetailInfoActivity.class, new Intent().putExtra("MerchantId", "m2"));
        waitForText(shop.findViewById(R.id.viewpager_shop_detail_info), "Cold noodles");
        return shop;
    }

    private void addColdNoodles(ShopDetailInfoActivity shop, int times) {
        View pager = shop.findViewById(R.id.viewpager_shop_detail_info);
        for (int i = 1; i <= times; i++) {
            inRow(pager, "Cold noodles", R.id.img_shop_info_item_add).performClick();
            int count = i;
            BookingTestSupport.until(() -> cart().size() == 1
                    && cart().get(0).getAsJsonObject().get("productQuantity").getAsInt() == count, 8000);
            Loop.idleFor(300);
        }
    }

    @Test
    public void goodsGoIntoTheCartAndTheShopIsFavourited() {
        ShopDetailInfoActivity shop = shop();
        assertTrue(texts(shop.findViewById(R.id.tv_shop_detail_name)).contains("Corner Noodle House"));

        addColdNoodles(shop, 2);
        assertEquals("g2", cart().get(0).getAsJsonObject().get("productId").getAsString());

        shop.findViewById(R.id.img_shop_detail_info_fav).performClick();
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("favourites").size() == 1, 8000);
        JsonObject fav = state("booking").getAsJsonArray("favourites").get(0).getAsJsonObject();
        assertEquals("m2", fav.get("relatedId").getAsString());
        assertEquals("1", fav.get("type").getAsString());

        waitForText(shop.findViewById(R.id.viewpager_shop_detail_info), "Noodle set for two");   // group-buy tab
    }

    @Test
    public void goodsOrderIsDeliveredAndPricedWithBeans() {
        ShopDetailInfoActivity shop = shop();
        addColdNoodles(shop, 2);
        Loop.idleFor(500);
        shop.findViewById(R.id.tv_confirm_shop_detail_cart_submit).performClick();

        ConfirmFoodOrderActivity confirm = follow(ConfirmFoodOrderActivity.class, next(shop));
        waitForText(confirm.getWindow().getDecorView(), "Wensan Road 7");      // the default address
        Loop.idleFor(500);
        confirm.findViewById(R.id.tv_confirm_food_order_submit).performClick();
        BookingTestSupport.until(() -> newOrders().size() > 0 && "m2".equals(lastOrder().get("merchantId").getAsString()), 8000);
        BookingTestSupport.until(confirm::isFinishing, 8000);

        JsonObject order = lastOrder();
        assertEquals(25.0, order.get("productTotalPrice").getAsDouble(), 0.001);     // 2 x 12.50
        int beans = order.get("usePingAnNumber").getAsInt();
        assertTrue(beans > 0);
        assertEquals(25.0 + order.get("fare").getAsDouble() - beans / 10.0, order.get("payment").getAsDouble(), 0.001);
        assertEquals(50 - beans, state("booking").getAsJsonObject("pingAnBeans").get("1001").getAsInt());
        assertEquals(0, cart().size());                                            // bought goods leave the cart
        assertEquals(PayOrderActivity.class.getName(), next(confirm).getComponent().getClassName());
    }
}
