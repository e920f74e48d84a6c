/*
 * MVP view with two independent callbacks: one takes promotion info as a MallPromotionStrBean, the
 * other promotion types as a MallPromotionTypeStrBean, so an implementer handles each result on
 * its own.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionStrBean
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionTypeStrBean

/**
 * 代金券兑换
 *
 */
interface LoadMallPromotionInfoView : MvpView {

    fun loadMallPromotionInfoView(strBean: MallPromotionStrBean)

    fun loadMallPromotionTypeView(strBean: MallPromotionTypeStrBean)

}
