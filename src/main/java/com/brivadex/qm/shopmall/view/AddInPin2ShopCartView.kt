/*
 * Receives the add-to-cart result once the adding request returns.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.AddShopCartResultStrBean

interface AddInPin2ShopCartView : MvpView {
    fun addShopCartView(strBean: AddShopCartResultStrBean)
}
