/*
 * MVP view callback that receives the list of promotion goods as a MallPromotionGoodListStrBean.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionGoodListStrBean

/**
 * 代金券兑换礼品
 */
interface LoadMallPromotionGoodView : MvpView {

    fun loadMallPromotionGoodsView(strBean: MallPromotionGoodListStrBean)

}
