/*
 * Callbacks that take a ShopGoodBean for subtracting, adding and the AddWin button select. The two
 * count actions also pass the tapped View.
 */
package com.brivadex.qm.booking.iml;

import android.view.View;

import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;

public interface ShopInfoFrgaHandler {
    void onSubShopInfoClick(View view, ShopGoodCategoryBean.ShopGoodBean goodBean);
    void onAddShopInfoClick(View view,ShopGoodCategoryBean.ShopGoodBean goodBean);
    void onAddWinBtnSelectClick(ShopGoodCategoryBean.ShopGoodBean goodBean);
}
