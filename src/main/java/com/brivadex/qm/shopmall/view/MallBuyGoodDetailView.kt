/*
 * MVP view callback that receives goods detail data as a MallProGoodDetailStrBean.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.bean.MallProGoodDetailStrBean

/**
 * 商品详情
 */
interface MallBuyGoodDetailView : MvpView {

    fun loadMallGoodDetailView(strBean: MallProGoodDetailStrBean)

}
