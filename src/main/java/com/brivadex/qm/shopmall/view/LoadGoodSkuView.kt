/*
 * Receives the SKU data for a good, loaded through LoadGoodSkuModel.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.GoodSkuStrBean

interface LoadGoodSkuView:MvpView {
    fun loadGoodSkuData(strBean: GoodSkuStrBean)
}
