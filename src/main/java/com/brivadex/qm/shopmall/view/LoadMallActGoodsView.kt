/*
 * MVP view callback that receives mall activity goods data as a MallGoodsInfoStrBean.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.MallGoodsInfoStrBean

interface LoadMallActGoodsView : MvpView {
    fun loadMallActGoodsData(strBean: MallGoodsInfoStrBean)
}
