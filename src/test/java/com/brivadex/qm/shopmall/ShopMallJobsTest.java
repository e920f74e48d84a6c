package com.brivadex.qm.shopmall;

import static com.brivadex.qm.shopmall.MallTestSupport.launch;
import static com.brivadex.qm.shopmall.MallTestSupport.mallState;
import static com.brivadex.qm.shopmall.MallTestSupport.nextStarted;
import static com.brivadex.qm.shopmall.MallTestSupport.order;
import static com.brivadex.qm.shopmall.MallTestSupport.shows;
import static com.brivadex.qm.shopmall.MallTestSupport.waitOn;
import static com.brivadex.qm.shopmall.MallTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.ui.ConfirmFoodOrderActivity;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.recharge.MallApi;
import com.brivadex.qm.shopmall.ui.InvitedUserActivity;
import com.brivadex.qm.shopmall.ui.Ping2ProduceDetailActivity;
import com.brivadex.qm.shopmall.ui.Ping2ShareGifActivity;
import com.brivadex.qm.shopmall.ui.Ping2ShopCartActivity;
import com.brivadex.qm.shopmall.ui.Ping2ShopMallActivity;
import com.brivadex.qm.shopmall.ui.Ping2SubmitOrderActivity;
import com.brivadex.qm.shopmall.ui.PinSearchMallActivity;
import com.brivadex.qm.shopmall.ui.PingAnShopMallActivity;
import com.brivadex.qm.shopmall.ui.PingMyHarvestActivity;
import com.brivadex.qm.shopmall.ui.PingProductDetailActivity;
import com.brivadex.qm.shopmall.ui.PingShareProDetailActivity;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The Ping'an mall with its share-gift campaign, and the Ping2 mall: goods, cart, checkout. */
@RunWith(RobolectricTestRunner.class)
public class ShopMallJobsTest {

    /**
     * Runs before each test: fresh backend state, user 1001 logged in and located in Zhuhai, so
     * the seed data (the user's 50 beans, the first cart line) is the same in every test.
     */
    @Before
    public void setUp() {
        MallTestSupport.start();
    }

    /**
     * Reads BaseWindow's private mPopupWindow by reflection and returns its content view, so a
     * test can tap inside the SKU popup; it throws if the field is missing or the window holds no
     * popup.
     */
    private static View windowOf(Object window) throws Exception {
        Field field = com.brivadex.qm.base.BaseWindow.class.getDeclaredField("mPopupWindow");
        field.setAccessible(true);
        return ((PopupWindow) field.get(window)).getContentView();
    }

    /**
     * Ping'an mall: the home page shows categories, goods and the bean count, and buying the
     * 88-yuan goods with 50 beans ends in an order of 83.
     */
    @Test
    public void pingAnMallShowsPromotionsGoodsAndBeansAndBuysWithBeans() {
        PingAnShopMallActivity.Companion.start(MallTestSupport.host());
        PingAnShopMallActivity mall = launch(PingAnShopMallActivity.class);
        waitOn(mall, () -> shows(mall, "美食") && shows(mall, "日用") && shows(mall, "手工月饼礼盒") && shows(mall, "保温水杯"));
        // Read once the goods are shown; 50 is the seed user's bean count.
        assertEquals("50", ((TextView) mall.findViewById(R.id.tv_pingan_shopmall_mypingan_count)).getText().toString());

        PingProductDetailActivity.Companion.start(mall, "pg1");
        PingProductDetailActivity detail = launch(PingProductDetailActivity.class);
        // 88 yuan, half of it payable with beans
        waitOn(detail, () -> shows(detail, "手工月饼礼盒") && "44".contentEquals(((TextView) detail.findViewById(R.id.tv_pingan_pro_detail_price)).getText()));
        // Buy is tapped before buy-now; only after both does the detail screen start the confirm
        // screen, which nextStarted polls for within until's 8 s.
        detail.findViewById(R.id.tv_pingan_product_detail_buy).performClick();
        detail.findViewById(R.id.tv_ping_product_detail_buy_now).performClick();
        Intent confirm = nextStarted(detail, 2000);
        assertEquals(ConfirmFoodOrderActivity.class.getName(), confirm.getComponent().getClassName());
        ShopCardInfoBean cart = (ShopCardInfoBean) confirm.getSerializableExtra("CartInfoBean");
        assertEquals("手工月饼礼盒", cart.getGoodsList().get(0).getProductName());
        assertEquals(88.0, cart.getGoodsList().get(0).getAimPrice().doubleValue(), 0.001);
        // 0.5 is the share payable with beans, the same half that put 44 on the detail screen.
        assertEquals(0.5, confirm.getDoubleExtra("PingAnDeduction", 0), 0.001);

        // The screen is built from the intent nextStarted returned, not through launch().
        ConfirmFoodOrderActivity submit = Robolectric.buildActivity(ConfirmFoodOrderActivity.class, confirm).setup().get();
        waitOn(submit, () -> shows(submit, "Wensan Road"));
        // Gives the confirm screen's other loads half a second before the submit tap.
        MallTestSupport.pause(500);
        submit.findViewById(R.id.tv_confirm_food_order_submit).performClick();
        Intent pay = nextStarted(submit, 8000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        PayOrderStrBean.PayOrderResultBean bean = (PayOrderStrBean.PayOrderResultBean) pay.getSerializableExtra("OrderPayBean");
        // the user's 50 beans take 5 yuan off
        assertEquals(83.0, order(bean.getOrderId()).get("payment").getAsDouble(), 0.001);
    }

    /**
     * Share-gift campaign: tabs show goods with their share progress, the cup is exchanged with
     * two invited users, and the harvest and invited-user screens count the result.
     */
    @Test
    public void shareGiftCampaignHarvestAndInvitedUsers() {
        Ping2ShareGifActivity.Companion.start(MallTestSupport.host());
        Ping2ShareGifActivity gift = launch(Ping2ShareGifActivity.class);
        waitOn(gift, () -> shows(gift, "家居好物") && shows(gift, "保温水杯"));
        // the coffee beans need three shares: the user's two invited users fall short
        gift.getTabLayout().getTabAt(1).select();                  // the tab 咖啡茶饮
        // 2/3 reads as two invited users out of the three the coffee beans need.
        waitOn(gift, () -> shows(gift, "现磨咖啡豆") && shows(gift, "2/3"));
        gift.getTabLayout().getTabAt(0).select();
        // tapText finds the shown text, climbs to the nearest ancestor with a click listener and
        // taps it.
        tapText(gift.getWindow().getDecorView(), "保温水杯");
        PingShareProDetailActivity detail = launch(PingShareProDetailActivity.class);
        waitOn(detail, () -> shows(detail, "保温水杯") && shows(detail, "2/2"));
        // the two invited users the cup needs exchange it for free
        MallTestSupport.until(() -> {
            // The tap is repeated inside until, because the screen may not react before its data
            // is in; the loop ends once any dialog has been shown.
            detail.findViewById(R.id.layout_pingan_share_get_bg).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        ConfirmFoodOrderActivity exchange = Robolectric.buildActivity(ConfirmFoodOrderActivity.class, nextStarted(detail, 2000)).setup().get();
        waitOn(exchange, () -> shows(exchange, "Wensan Road"));
        exchange.findViewById(R.id.tv_confirm_food_order_submit).performClick();
        // The exchanges list goes from the one seeded exchange to two.
        MallTestSupport.until(() -> mallState().getAsJsonArray("exchanges").size() == 2);

        PingMyHarvestActivity.Companion.start(MallTestSupport.host());
        PingMyHarvestActivity harvest = launch(PingMyHarvestActivity.class);
        // four invited users: one exchanged before, two for the cup, one not real-named
        TextView invited4 = harvest.getTvInviteCount();
        TextView used = harvest.getTvUsedCount();
        TextView canExchange = harvest.getTvExchangeCount();
        // 3 used is the earlier exchange plus the two for the cup, 0 are left to exchange and 4
        // were invited; all three texts are re-read on each poll.
        waitOn(harvest, () -> "3".contentEquals(used.getText()) && "0".contentEquals(canExchange.getText()) && "4".contentEquals(invited4.getText()));
        harvest.findViewById(R.id.layout_pingan_myharvest_payed).performClick();
        InvitedUserActivity invited = launch(InvitedUserActivity.class);
        waitOn(invited, () -> shows(invited, "小张") && shows(invited, "小王"));
        // The list opened from the used row shows 小张 and 小王 but not 小赵.
        assertFalse(shows(invited, "小赵"));
    }

    /**
     * Ping2 mall: categories load, the first goods go into the cart through the SKU popup, and
     * search finds goods outside the shown category.
     */
    @Test
    public void ping2MallCategoriesSearchAndAddToCart() throws Exception {
        Ping2ShopMallActivity.Companion.start(MallTestSupport.host());
        Ping2ShopMallActivity mall = launch(Ping2ShopMallActivity.class);
        // Also waits for the view model's goods, since firstGoods reads that value and would fail
        // on null.
        waitOn(mall, () -> shows(mall, "生鲜") && shows(mall, "家电") && mall.getMViewModel().getMPin2GoodsInfoBean().getValue() != null);
        assertTrue(shows(mall, "赣南脐橙"));
        assertFalse(shows(mall, "电热水壶"));
        // Called directly with the first goods record; the screen answers by creating its SKU
        // window, which until then waits for.
        mall.onGoodAdd(firstGoods(mall));
        MallTestSupport.until(() -> mall.getMPing2SelectProWindow() != null);
        View window = windowOf(mall.getMPing2SelectProWindow());
        window.findViewById(R.id.tv_wind_ping2_pro_sure).performClick();
        // The seed cart has one line, so the added line is the second, at index 1.
        MallTestSupport.until(() -> mallState().getAsJsonArray("carts").size() == 2);
        JsonObject line = mallState().getAsJsonArray("carts").get(1).getAsJsonObject();
        assertEquals("s1", line.get("pingAnMallGoodsSpuId").getAsString());

        PinSearchMallActivity.Companion.start(mall);
        PinSearchMallActivity search = launch(PinSearchMallActivity.class);
        searchFor(search, "水壶");
        waitOn(search, () -> shows(search, "电热水壶"));
        assertFalse(shows(search, "赣南脐橙"));
    }

    /**
     * The no-result tip stays hidden while a search has hits and appears, with the hits gone, for
     * a word with none.
     */
    @Test
    public void ping2MallSearchShowsTheNoResultTipOnlyWithoutHits() {
        PinSearchMallActivity.Companion.start(MallTestSupport.host());
        PinSearchMallActivity search = launch(PinSearchMallActivity.class);
        searchFor(search, "脐橙");
        waitOn(search, () -> shows(search, "赣南脐橙"));
        assertFalse(shows(search, "暂无相关内容"));
        assertFalse(shows(search, "换个关键词试试"));
        searchFor(search, "榴莲");
        waitOn(search, () -> shows(search, "暂无相关内容") && shows(search, "换个关键词试试"));
        assertFalse(shows(search, "赣南脐橙"));
    }

    /**
     * Picks a second category and goes back to the first before its answer arrives; that answer
     * must not replace the goods of the category now chosen.
     */
    @Test
    public void aLateAnswerForTheCategoryLeftDoesNotReachTheGoods() {
        Ping2ShopMallActivity mall = Robolectric.buildActivity(Ping2ShopMallActivity.class).setup().get();
        waitOn(mall, () -> shows(mall, "赣南脐橙"));
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Records the names in every goods value posted after this point, so a late value is
        // caught even if something else overwrites it later.
        mall.getMViewModel().getMPin2GoodsInfoBean().observeForever(goods -> goods.getRecords().forEach(g -> shown.add(g.getName())));
        // 海鲜, then straight back to 水果 before the answer for 海鲜 is in
        ViewGroup chips = mall.findViewById(R.id.layout_ping2_mall_type2);
        // Both chips are clicked in the same main-looper turn, so the first answer is still
        // pending when the second request goes out.
        chips.getChildAt(1).performClick();
        chips.getChildAt(0).performClick();
        MallTestSupport.until(() -> !mall.isGoodsLoading());
        // The extra second gives a late answer time to arrive after loading has ended.
        MallTestSupport.pause(1000);
        assertFalse(shown.contains("舟山带鱼"));
        assertTrue(shows(mall, "赣南脐橙"));
    }

    @Test
    public void searchOnTheRecreatedSearchScreenHidesTheNoResultTip() {
        // A search typed on a screen recreated before any search must not leave the no-result tip
        // shown beside the hits.
        PinSearchMallActivity search = Robolectric.buildActivity(PinSearchMallActivity.class).setup().recreate().get();
        searchFor(search, "脐橙");
        waitOn(search, () -> shows(search, "赣南脐橙"));
        assertFalse(shows(search, "暂无相关内容"));
    }

    @Test
    public void theRecreatedShareGiftScreenLoadsForItselfNotTheDestroyedOne() {
        // The controller is kept so that recreate() replaces the activity and get() returns the
        // new one.
        ActivityController<Ping2ShareGifActivity> screen = Robolectric.buildActivity(Ping2ShareGifActivity.class).setup();
        Ping2ShareGifActivity old = screen.get();
        waitOn(old, () -> shows(old, "保温水杯"));
        // Dialogs shown so far are counted, so only the loading dialogs shown after the recreate
        // are checked.
        int before = ShadowDialog.getShownDialogs().size();
        Ping2ShareGifActivity gift = screen.recreate().get();
        waitOn(gift, () -> shows(gift, "家居好物") && shows(gift, "保温水杯"));
        for (Dialog loading : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
            // Each later dialog's base context must not be the destroyed activity.
            assertNotSame(old, ((ContextWrapper) loading.getContext()).getBaseContext());
        }
    }

    /** Types the word into the search box and presses the keyboard's search key. */
    private static void searchFor(PinSearchMallActivity search, String word) {
        // The search fires from the editor action alone, with no button tap.
        EditText con = search.findViewById(R.id.etv_pin2_search_mall_con);
        con.setText(word);
        con.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Expects the goods value to be loaded and to hold at least one record; callers wait for that
     * first.
     */
    private static com.brivadex.qm.shopmall.bean.GoodsInfoBean firstGoods(Ping2ShopMallActivity mall) {
        com.brivadex.qm.shopmall.bean.Pin2GoodsInfoBean goods = mall.getMViewModel().getMPin2GoodsInfoBean().getValue();
        return goods.getRecords().get(0);
    }

    /**
     * Buy-now on a Ping2 goods detail: confirming the chosen SKU in the popup must start the
     * submit-order screen.
     */
    @Test
    public void productDetailBuysTheChosenSkuNow() throws Exception {
        Ping2ProduceDetailActivity.Companion.start(MallTestSupport.host(), "s3", true);
        Ping2ProduceDetailActivity detail = launch(Ping2ProduceDetailActivity.class);
        // Waits for the name and the price before opening the SKU popup.
        waitOn(detail, () -> shows(detail, "电热水壶") && shows(detail, "99"));
        detail.findViewById(R.id.tv_ping2_pro_detail_buy).performClick();
        MallTestSupport.until(() -> detail.getMPing2SelectProWindow() != null);
        windowOf(detail.getMPing2SelectProWindow()).findViewById(R.id.tv_wind_ping2_pro_sure).performClick();
        Intent submit = nextStarted(detail, 8000);
        assertEquals(Ping2SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
    }

    /**
     * Cart checkout: the chosen line goes to the submit screen, whose shown total the backend
     * charges, and the ordered goods leave the cart.
     */
    @Test
    public void cartCheckoutGoesToTheCashier() {
        Ping2ShopCartActivity.Companion.start(MallTestSupport.host());
        Ping2ShopCartActivity cart = launch(Ping2ShopCartActivity.class);
        waitOn(cart, () -> shows(cart, "电热水壶") && shows(cart, "Wensan Road"));
        // Tapping the line's checkbox must change its chooseFlag in the backend to "0" before
        // paying.
        cart.findViewById(R.id.chb_ping2_item_cart_sel).performClick();
        MallTestSupport.until(() -> "0".equals(mallState().getAsJsonArray("carts").get(0).getAsJsonObject().get("chooseFlag").getAsString()));
        cart.findViewById(R.id.tv_ping2_shopcart_pay).performClick();

        Ping2SubmitOrderActivity submit = launch(Ping2SubmitOrderActivity.class);
        // the total to pay heads the screen: 129 yuan passes the free-freight line, the user's 50 beans take 5 off
        TextView total = (TextView) ((ViewGroup) submit.findViewById(R.id.constraintlayout_ping2_submit_order)).getChildAt(0);
        // 129 yuan with free freight, less 5 yuan for 50 beans, is 124.
        waitOn(submit, () -> shows(submit, "电热水壶") && "124".contentEquals(total.getText()));
        // Gives the submit screen's other loads half a second before the submit tap.
        MallTestSupport.pause(500);
        submit.findViewById(R.id.tv_pin2_submit_order_sub).performClick();
        Intent pay = nextStarted(submit, 8000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("17", pay.getStringExtra("PayStyle"));
        PayOrderStrBean.PayOrderResultBean bean = (PayOrderStrBean.PayOrderResultBean) pay.getSerializableExtra("OrderPayBean");
        // the backend charges the total the submit screen showed
        assertEquals(Double.parseDouble(total.getText().toString()), order(bean.getOrderId()).get("payment").getAsDouble(), 0.001);
        // the ordered goods leave the cart
        MallTestSupport.until(() -> mallState().getAsJsonArray("carts").size() == 0);
    }

    /**
     * Cart editing: with a second line added through the API, select all, raise a quantity and
     * delete every line.
     */
    @Test
    public void cartLinesAreChangedSelectedAllAndDeleted() {
        // Adds the second line straight through the API before the cart screen opens, so the
        // screen loads two lines.
        MallApi.call("POST", "biz/app/pingan/mall/cart", "{\"merchantId\":\"m3\",\"pingAnMallGoodsSpuId\":\"s1\",\"pingAnMallGoodsSkuId\":\"k2\",\"productQuantity\":1}");
        Ping2ShopCartActivity.Companion.start(MallTestSupport.host());
        Ping2ShopCartActivity cart = launch(Ping2ShopCartActivity.class);
        waitOn(cart, () -> shows(cart, "电热水壶") && shows(cart, "赣南脐橙"));
        // the select-all box is the layout's first view; the kettle line was not chosen
        ((ViewGroup) cart.findViewById(R.id.constraintlayout_shop_cart)).getChildAt(0).performClick();
        MallTestSupport.until(() -> "0".equals(mallState().getAsJsonArray("carts").get(0).getAsJsonObject().get("chooseFlag").getAsString()));
        // Tapping the add button of row 0 must raise productQuantity of the backend's cart entry
        // at index 1 to 2.
        MallTestSupport.tapItem(cart.findViewById(R.id.recyclerview_ping2_shopcart_good), 0, R.id.img_pin2_shopcart_add);
        MallTestSupport.until(() -> mallState().getAsJsonArray("carts").get(1).getAsJsonObject().get("productQuantity").getAsInt() == 2);
        // The title's subtitle is tapped before the delete button, and the deletion runs only
        // after the dialog's confirm button.
        cart.findViewById(R.id.tv_title_sub_title).performClick();
        cart.findViewById(R.id.tv_ping2_shopcart_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        MallTestSupport.until(() -> mallState().getAsJsonArray("carts").size() == 0);
    }

    /**
     * Buy-now on goods id pg-gone: after a second for the detail load, the taps must start no
     * screen.
     */
    @Test
    public void buyNowOnGoodsTheServerNoLongerHasStartsNoOrder() {
        PingProductDetailActivity.Companion.start(MallTestSupport.host(), "pg-gone");
        PingProductDetailActivity detail = launch(PingProductDetailActivity.class);
        MallTestSupport.pause(1000);
        detail.findViewById(R.id.tv_pingan_product_detail_buy).performClick();
        detail.findViewById(R.id.tv_ping_product_detail_buy_now).performClick();
        MallTestSupport.pause(200);
        // Checks the detail activity's started intents after 200 ms of looper and wall time.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
