/*
 * Receives the good detail data loaded through LoadPin2GoodDetailModel.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.GoodsDetailStrBean

interface LoadPin2GoodDetailView:MvpView {
    fun loadGoodsDetail(strBean: GoodsDetailStrBean)
}
