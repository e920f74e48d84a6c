/*
 * Cart callbacks: clicks on a ShopCardInfoBean, check toggles for a ShopCardInfoBean or for a
 * GoodsInfoBean passed along with its ShopCardInfoBean, and count increases or decreases that
 * carry a reduceType string.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.ShopCardInfoBean;

public interface OnBigShopCartHandler {
    void onGoodItemClick(ShopCardInfoBean shopCardInfo);
    void onMerchantChecked(ShopCardInfoBean shopCardInfoBean, boolean isChecked);
    void onGoodItemChecked(ShopCardInfoBean.GoodsInfoBean shopCardInfo ,ShopCardInfoBean shopCardInfoBean, boolean isChecked);
    void onAddCountClick(ShopCardInfoBean.GoodsInfoBean goodBean, String reduceType);
    void onReduceCountClick(ShopCardInfoBean.GoodsInfoBean goodBean, String reduceType);
}
