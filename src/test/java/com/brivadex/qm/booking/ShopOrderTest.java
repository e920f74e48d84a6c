/*
 * Exercises a shop's detail page, a goods detail page, the shopping category lists and the food
 * confirm page under Robolectric. The tests assert on layout, on navigation intents and on the
 * booking state read back as JSON. Most tests open merchant m2 through shop(), add Cold noodles
 * with addColdNoodles and poll the carts array after every tap, because cart changes land
 * asynchronously and later steps rely on the count. The out-of-date rule is checked without a
 * screen, by calling rebuildData through reflection on hand-built JSON.
 */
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
import static com.brivadex.qm.booking.BookingTestSupport.writeRemark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopDetailInfoBean;
import com.brivadex.qm.booking.model.LoadShopDInfoModel;
import com.brivadex.qm.booking.ui.ConfirmFoodOrderActivity;
import com.brivadex.qm.booking.ui.GroupBuyDetailActivity;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.booking.ui.ProDetailInfoActivity;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.booking.ui.ShoppingActivity;
import com.brivadex.qm.testing.Loop;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A shop's goods, cart, favourite and group-buy tab, a goods' detail page; confirming a goods order with a remark, or for pickup. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    @Before
    public void setUp() {
        BookingTestSupport.user();
    }

    /**
     * Re-read inside each polling lambda rather than stored, so every check looks up the current
     * array.
     */
    private static JsonArray cart() {
        return state("booking").getAsJsonArray("carts");
    }

    /**
     * Opens merchant m2 and waits until its goods pager lists Cold noodles, so callers can tap
     * rows at once.
     */
    private ShopDetailInfoActivity shop() {
        ShopDetailInfoActivity shop = open(ShopDetailInfoActivity.class, new Intent().putExtra("MerchantId", "m2"));
        waitForText(shop.findViewById(R.id.viewpager_shop_detail_info), "Cold noodles");
        return shop;
    }

    /**
     * Taps add on the Cold noodles row times times; after tap i it waits for a single cart line
     * with quantity i, so each tap follows a settled cart.
     */
    private void addColdNoodles(ShopDetailInfoActivity shop, int times) {
        View pager = shop.findViewById(R.id.viewpager_shop_detail_info);
        for (int i = 1; i <= times; i++) {
            inRow(pager, "Cold noodles", R.id.img_shop_info_item_add).performClick();
            // count copies i because a lambda may capture only an effectively final local.
            int count = i;
            BookingTestSupport.until(() -> cart().size() == 1
                    && cart().get(0).getAsJsonObject().get("productQuantity").getAsInt() == count, 8000);
            Loop.idleFor(300);
        }
    }

    @Test
    public void goodsGoIntoTheCartAndTheShopIsFavourited() {
        ShopDetailInfoActivity shop = shop();
        // Checked with contains on the gathered texts rather than with equals on one view.
        assertTrue(texts(shop.findViewById(R.id.tv_shop_detail_name)).contains("Corner Noodle House"));

        addColdNoodles(shop, 2);
        // g2 is the product id behind the Cold noodles row.
        assertEquals("g2", cart().get(0).getAsJsonObject().get("productId").getAsString());

        shop.findViewById(R.id.img_shop_detail_info_fav).performClick();
        BookingTestSupport.until(() -> state("booking").getAsJsonArray("favourites").size() == 1, 8000);
        JsonObject fav = state("booking").getAsJsonArray("favourites").get(0).getAsJsonObject();
        assertEquals("m2", fav.get("relatedId").getAsString());
        // The favourite records the merchant id as relatedId and its kind as the string "1".
        assertEquals("1", fav.get("type").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void shopNameDishTabAndCheckoutLieWithinThePhoneScreen() {
        ShopDetailInfoActivity shop = shop();
        TextView name = shop.findViewById(R.id.tv_shop_detail_name);
        TextView dishes = ((TabLayout) shop.findViewById(R.id.tab_shop_detail_info)).getTabAt(0).getCustomView()
                .findViewById(R.id.tv_shop_detail_title);
        assertEquals("Corner Noodle House", name.getText().toString());
        assertEquals("菜品", dishes.getText().toString());
        Rect screen = new Rect(0, 0, shop.getResources().getDisplayMetrics().widthPixels, shop.getResources().getDisplayMetrics().heightPixels);
        for (View v : new View[] {name, dishes, shop.findViewById(R.id.tv_confirm_shop_detail_cart_submit)}) {
            Rect at = new Rect();
            // Each view must be shown and have a visible part; the cast in the message requires
            // all three, the checkout view too, to be TextViews.
            assertTrue(((TextView) v).getText() + " is not shown", v.isShown() && v.getGlobalVisibleRect(at));
            // The visible rectangle must be non-empty and lie wholly inside the display, so a view
            // cut off at an edge fails.
            assertTrue(at + " not within " + screen, !at.isEmpty() && screen.contains(at));
        }
    }

    @Test
    public void groupBuyTabShowsTheDealByNameAndPriceAndATapOpensIt() {
        ShopDetailInfoActivity shop = shop();
        ((TabLayout) shop.findViewById(R.id.tab_shop_detail_info)).getTabAt(1).select();
        View pager = shop.findViewById(R.id.viewpager_shop_detail_info);
        waitForText(pager, "Noodle set for two");
        View name = inRow(pager, "Noodle set for two", R.id.tv_item_shop_group_by_name);
        TextView price = (TextView) inRow(pager, "Noodle set for two", R.id.tv_shop_group_buy_price);
        // The price text must be exactly 39, with no currency sign or decimals.
        assertEquals("39", price.getText().toString());
        // The rectangles come from layout positions, which are relative to each view's parent.
        Rect nameAt = new Rect(name.getLeft(), name.getTop(), name.getRight(), name.getBottom());
        Rect priceAt = new Rect(price.getLeft(), price.getTop(), price.getRight(), price.getBottom());
        assertTrue(name.isShown() && price.isShown() && !nameAt.isEmpty() && !priceAt.isEmpty());
        assertFalse(Rect.intersects(nameAt, priceAt));                     // side by side or one below the other, not drawn over each other

        View row = name;
        // Climbs from the name view to the nearest ancestor with a click listener, the row's tap
        // target, and taps that.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = next(shop);
        assertEquals(GroupBuyDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The intent names the deal by its id gb1 in the ProduceId extra.
        assertEquals("gb1", opened.getStringExtra("ProduceId"));
    }

    @Test
    public void goodsTappedAfterTheShopIsRecreatedOpenWithItsMerchant() {
        // setup runs the activity through create, start and resume; a controller is used so that
        // the same activity can be recreated.
        ActivityController<ShopDetailInfoActivity> controller = Robolectric.buildActivity(ShopDetailInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailInfoActivity.class).putExtra("MerchantId", "m2")).setup();
        waitForText(controller.get().findViewById(R.id.viewpager_shop_detail_info), "Cold noodles");
        controller.recreate();                                          // as after a rotation
        // controller.get now returns the new instance, whose pager loads again, so the wait is
        // repeated before tapping.
        ShopDetailInfoActivity shop = controller.get();
        View pager = shop.findViewById(R.id.viewpager_shop_detail_info);
        waitForText(pager, "Cold noodles");

        inRow(pager, "Cold noodles", R.id.rlayout_shop_detail_mian_food).performClick();
        Intent opened = next(shop);
        assertEquals(ProDetailInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The goods intent must still carry m2 after recreation.
        assertEquals("m2", opened.getStringExtra("MerchantId"));
    }

    @Test
    public void goodWithAnEndDateButNoEndTimeIsOutOfDateOnceThatDayIsOver() throws Exception {
        // g8's end date lies in the past and g9's far in the future; neither has an end time, so
        // only the end date decides.
        ShopDetailInfoBean info = new Gson().fromJson("{'goodsCategoryList':[{'id':'c1','goodsList':["
                + "{'id':'g8','startDate':'2020-01-01','endDate':'2020-06-30'},{'id':'g9','startDate':'2020-01-01','endDate':'2099-12-31'}]}]}",
                ShopDetailInfoBean.class);
        // rebuildData is private, so it is looked up and opened by reflection; the model is built
        // with null since only this method runs.
        java.lang.reflect.Method rebuild = LoadShopDInfoModel.class.getDeclaredMethod("rebuildData", ShopDetailInfoBean.class);
        rebuild.setAccessible(true);
        rebuild.invoke(new LoadShopDInfoModel(null), info);             // as the shop's detail loads

        // The assertions expect rebuildData to leave g8 at index 0 and g9 at index 1 of
        // getGoodsList.
        assertTrue(info.getGoodsList().get(0).isOutDate());
        assertFalse(info.getGoodsList().get(1).isOutDate());
    }

    @Test
    public void scrolledCategoryListHighlightsTheSectionTheGoodsListReached() {
        ShoppingActivity shopping = open(ShoppingActivity.class, new Intent());
        ListView left = shopping.findViewById(R.id.listview_shopping_left);
        ListView right = shopping.findViewById(R.id.listview_shopping_right);
        Loop.idleFor(300);
        // Both lists shrink to one category row in height, so each shows a single row and
        // left.getChildAt(0) is whichever category sits at the top.
        int row = left.getChildAt(0).getHeight();
        for (ListView list : new ListView[] {left, right}) {                 // each list one category row high
            list.getLayoutParams().height = row;
            list.requestLayout();
        }
        left.setSelection(1);                                                 // Rice at the top of the categories
        right.setSelection(2);                                                // the goods list reaches Rice
        Loop.idleFor(300);
        // Rice stays at the top of the left list; only its background is checked again after the
        // goods list moves.
        View rice = left.getChildAt(0);
        assertTrue(texts(rice).contains("Rice"));
        // An opaque white background marks the highlighted category.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) rice.getBackground()).getColor());

        right.setSelection(0);                                                // back to Noodles, whose row is off screen
        Loop.idleFor(300);
        // Once the goods list is back in Noodles, Rice loses the highlight and takes the gray_f7
        // colour, even though the Noodles row now highlighted is not visible.
        assertEquals(shopping.getColor(R.color.gray_f7), ((ColorDrawable) rice.getBackground()).getColor());
    }

    @Test
    public void goodsDetailPageChangesTheCart() {
        // Opens the Cold noodles detail page, g2 at m2, directly rather than from the shop.
        ProDetailInfoActivity detail = open(ProDetailInfoActivity.class, new Intent()
                .putExtra("ProduceGoodsId", "g2").putExtra("MerchantId", "m2").putExtra("IsInBusiness", true));
        waitForText(detail.findViewById(R.id.recyclerview_pro_detail), "Cold noodles");
        int[] counts = {1, 2, 1, 0};                                   // add, add, take one off, take the last off
        for (int i = 0; i < counts.length; i++) {
            // Steps 0 and 1 tap add, steps 2 and 3 tap reduce; an expected count of 0 means the
            // line is gone, so the cart must be empty rather than hold a zero-quantity line.
            detail.findViewById(i < 2 ? R.id.img_good_detail_item_add : R.id.img_good_detail_item_reduce).performClick();
            int count = counts[i];
            BookingTestSupport.until(() -> count == 0 ? cart().size() == 0 : cart().size() == 1
                    && cart().get(0).getAsJsonObject().get("productQuantity").getAsInt() == count, 8000);
            Loop.idleFor(300);                                         // the page reloads the cart
            texts(detail.getWindow().getDecorView());
        }
    }

    @Test
    public void pickupOrderIsConfirmedAfterTheTip() {
        ShopDetailInfoActivity shop = open(ShopDetailInfoActivity.class, new Intent().putExtra("MerchantId", "m1"));
        View pager = shop.findViewById(R.id.viewpager_shop_detail_info);
        waitForText(pager, "Shuttlecocks (tube of 12)");
        // Taps add once on the m1 shuttlecock row and waits for the single cart line before going
        // to checkout.
        inRow(pager, "Shuttlecocks (tube of 12)", R.id.img_shop_info_item_add).performClick();
        BookingTestSupport.until(() -> cart().size() == 1, 8000);
        Loop.idleFor(500);
        shop.findViewById(R.id.tv_confirm_shop_detail_cart_submit).performClick();

        ConfirmFoodOrderActivity confirm = follow(ConfirmFoodOrderActivity.class, next(shop));
        waitForText(confirm.getWindow().getDecorView(), confirm.getString(R.string.pay_in_shop));   // m1 offers pickup only
        confirm.findViewById(R.id.tv_confirm_food_order_submit).performClick();
        // Submitting shows a tip dialog; its sure button is tapped before new orders are awaited.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_shoppa_tip_sure).performClick();
        BookingTestSupport.until(() -> newOrders().size() > 0, 8000);
        // The pickup order has delivery method "3" and no fare, both compared as the state records
        // them.
        assertEquals("3", lastOrder().get("deliveryMethod").getAsString());
        assertEquals(0.0, lastOrder().get("fare").getAsDouble(), 0.001);
        assertEquals("m1", lastOrder().get("merchantId").getAsString());
    }

    @Test
    public void goodsOrderIsDeliveredAndPricedWithBeans() {
        ShopDetailInfoActivity shop = shop();
        addColdNoodles(shop, 2);
        Loop.idleFor(500);
        shop.findViewById(R.id.tv_confirm_shop_detail_cart_submit).performClick();

        ConfirmFoodOrderActivity confirm = follow(ConfirmFoodOrderActivity.class, next(shop));
        waitForText(confirm.getWindow().getDecorView(), "Wensan Road 7");      // the default address
        writeRemark(confirm, "No chilli");
        Loop.idleFor(500);
        confirm.findViewById(R.id.tv_confirm_food_order_submit).performClick();
        // Polls until the newest order belongs to m2, then until the confirm page is finishing,
        // before reading the order.
        BookingTestSupport.until(() -> newOrders().size() > 0 && "m2".equals(lastOrder().get("merchantId").getAsString()), 8000);
        BookingTestSupport.until(confirm::isFinishing, 8000);

        JsonObject order = lastOrder();
        assertEquals(25.0, order.get("productTotalPrice").getAsDouble(), 0.001);     // 2 x 12.50
        int beans = order.get("usePingAnNumber").getAsInt();
        assertTrue(beans > 0);
        // Beans count one tenth each here: with 20 beans used and a fare of 5, payment is 25 + 5 −
        // 2 = 28.
        assertEquals(25.0 + order.get("fare").getAsDouble() - beans / 10.0, order.get("payment").getAsDouble(), 0.001);
        // The balance under key 1001 starts at 50 and drops by the beans used; with 20 used it
        // reads 30.
        assertEquals(50 - beans, state("booking").getAsJsonObject("pingAnBeans").get("1001").getAsInt());
        assertEquals("No chilli", order.get("userRemark").getAsString());
        assertEquals(0, cart().size());                                            // bought goods leave the cart
        assertEquals(PayOrderActivity.class.getName(), next(confirm).getComponent().getClassName());
    }
}
