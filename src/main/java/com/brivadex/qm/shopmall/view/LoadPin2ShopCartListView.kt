/*
 * Receives the shopping cart list that LoadShopCartListModel loads for BasePin2CartViewModel.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.PinShopCartGoodInfoStrBean

interface LoadPin2ShopCartListView : MvpView {
    fun loadShopCartList(strBean: PinShopCartGoodInfoStrBean)
}
