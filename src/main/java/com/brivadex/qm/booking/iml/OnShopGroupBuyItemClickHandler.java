/*
 * Group-buy callbacks: item and QiangGou taps carry the ShopGroupBuyBean, while onPayNow takes no
 * argument.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.ShopGroupBuyBean;

public interface OnShopGroupBuyItemClickHandler {
    void onItemClick(ShopGroupBuyBean shopGroupBuyBean);
    void onQiangGouClick(ShopGroupBuyBean shopGroupBuyBean);
    void onPayNow();
}
