/*
 * Receives goods list data, and isLoadMore marks whether it is a load-more result; subBean is the
 * request it answers.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entity.LoadPin2GoodsSubBean
import com.brivadex.qm.shopmall.model.entitystr.Pin2GoodsInfoStrBean

interface LoadPin2GoodsListView : MvpView {
    fun loadGoodsListView(strBean: Pin2GoodsInfoStrBean, isLoadMore: Boolean, subBean: LoadPin2GoodsSubBean)
}
