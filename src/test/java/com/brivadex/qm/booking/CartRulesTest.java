/*
 * Checks the cart helpers on plain beans that Gson parses from inline JSON, with no activity or
 * backend involved. The fixture holds merchant m2 with two lines of product g1 (one carrying the
 * Large attribute) and a line c3 that cannot be bought, plus merchant m1 with one line.
 * loadShopCartData is expected to pull the unbuyable lines out of the chosen merchant's list and
 * price each usable line with its attribute values. It is also expected to add line quantities
 * onto the shop's goods and copy their units. getSelectMerchantInfo keeps only the checked lines,
 * grouped by merchant.
 */
package com.brivadex.qm.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.util.BuildCartBeanUtil;
import com.brivadex.qm.booking.util.ShopCartUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

/** The cart rules the shop and cart screens rest on: usable lines, attribute prices, counts, selection. */
public class CartRulesTest {
    /**
     * The single quotes parse because Gson's fromJson reads leniently. canBuy '1' together with
     * cantBuyMsg marks c3 as the line that cannot be bought.
     */
    private static final String CART = "[{'merchantId':'m2','goodsList':["
            + "{'cartId':'c1','productId':'g1','productQuantity':2,'price':18,'canBuy':'0',"
            + " 'productAtrrSet':[{'id':'a2','valueIdList':['v3']}],"
            + " 'merchantGoodsAttrList':[{'id':'a2','valueList':[{'valueId':'v3','name':'Large','price':3}]}]},"
            + "{'cartId':'c2','productId':'g1','productQuantity':1,'price':18,'canBuy':'0'},"
            + "{'cartId':'c3','productId':'g3','productQuantity':1,'price':6,'canBuy':'1','cantBuyMsg':'Only 0 left'}]},"
            + "{'merchantId':'m1','goodsList':[{'cartId':'c4','productId':'g4','productQuantity':1,'price':45,'canBuy':'0'}]}]";

    /**
     * Each test parses a fresh copy, because the helpers change the beans in place.
     */
    private static List<ShopCardInfoBean> cart() {
        return new Gson().fromJson(CART, new TypeToken<List<ShopCardInfoBean>>() {}.getType());
    }

    @Test
    public void shopCartIsSplitIntoUsableAndUnusableLinesWithAttributePrices() {
        List<ShopCardInfoBean> cart = cart();
        List<ShopGoodCategoryBean.ShopGoodBean> goods = new Gson().fromJson("[{'id':'g1','unit':'bowl'},{'id':'g3'}]",
                new TypeToken<List<ShopGoodCategoryBean.ShopGoodBean>>() {}.getType());

        // The returned list holds only the removed line. The usable lines stay in cart.get(0),
        // which goes from three lines to two.
        List<ShopCardInfoBean.GoodsInfoBean> unusable = BuildCartBeanUtil.loadShopCartData(cart, "m2", goods);

        assertEquals(1, unusable.size());
        assertEquals("c3", unusable.get(0).getCartId());
        List<ShopCardInfoBean.GoodsInfoBean> usable = cart.get(0).getGoodsList();
        assertEquals(2, usable.size());
        assertEquals(21.0, usable.get(0).getAimPrice().doubleValue(), 0.001);   // 18 + Large 3
        assertEquals(18.0, usable.get(1).getAimPrice().doubleValue(), 0.001);
        // Product g1 gets 2 from line c1 plus 1 from line c2, which gives 3.
        assertEquals(3, goods.get(0).getSelectCount());                         // both g1 lines add up
        assertEquals("bowl", usable.get(0).getUnit());
        assertEquals(1, cart.get(1).getGoodsList().size());                     // other merchants untouched
    }

    @Test
    public void checkoutTakesOnlyCheckedGoodsOfEachMerchant() {
        List<ShopCardInfoBean> cart = cart();
        // Only c2 is checked. c1, c3 and the whole of merchant m1 stay unchecked, so m1 must be
        // left out of the selection entirely.
        cart.get(0).getGoodsList().get(1).setChecked(true);

        List<ShopCardInfoBean> selected = ShopCartUtil.getSelectMerchantInfo(cart);

        assertEquals(1, selected.size());
        assertEquals("m2", selected.get(0).getMerchantId());
        assertEquals(1, selected.get(0).getGoodsList().size());
        assertEquals("c2", selected.get(0).getGoodsList().get(0).getCartId());
        // A null cart must give an empty list rather than throw.
        assertTrue(ShopCartUtil.getSelectMerchantInfo(null).isEmpty());
    }

    @Test
    public void attributePriceCountsWhenAnotherAttributeHasNoValueList() {
        List<ShopCardInfoBean> cart = new Gson().fromJson("[{'merchantId':'m2','goodsList':[{'cartId':'c1','productId':'g1',"
                + "'productQuantity':1,'price':18,'canBuy':'0','productAtrrSet':[{'id':'a2','valueIdList':['v3']},{'id':'a5','valueIdList':['v9']}],"
                + "'merchantGoodsAttrList':[{'id':'a2','valueList':[{'valueId':'v3','name':'Large','price':3}]},{'id':'a5'}]}]}]",
                new TypeToken<List<ShopCardInfoBean>>() {}.getType());

        // The shop goods list is null here, so the call must still price the line even with no
        // goods to count quantities onto.
        BuildCartBeanUtil.loadShopCartData(cart, "m2", null);

        assertEquals(21.0, cart.get(0).getGoodsList().get(0).getAimPrice().doubleValue(), 0.001);   // 18 + Large 3
    }
}
