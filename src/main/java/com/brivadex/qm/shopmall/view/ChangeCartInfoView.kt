/*
 * Receives the changed shopping-cart result after a cart edit request.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.ChangeShopCartResultStrBean

interface ChangeCartInfoView : MvpView {
    fun changeCartInfoView(strBean: ChangeShopCartResultStrBean)
}
