/*
 * Receives share-gift goods data, with separate callbacks for the first load and for loading more.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.MallGoodsInfoStrBean

interface LoadPing2ShareGiftDView : MvpView {
    fun loadShareGiftData(strBean: MallGoodsInfoStrBean)
    fun loadMoreShareGiftData(strBean: MallGoodsInfoStrBean)
}
