/*
 * Forwards requests for mall promotion goods to one model, which is built at construction from the
 * view handed to the presenter. The presenter keeps no other state.
 */
package com.brivadex.qm.shopmall.presenter

import com.brivadex.qm.shopmall.model.LoadMallProGoodModel
import com.brivadex.qm.shopmall.model.entity.MallPromotionGoodSubBean
import com.brivadex.qm.shopmall.view.LoadMallPromotionGoodView

class GivePingAnMallPresenter (promotionGoodView: LoadMallPromotionGoodView) {

    var loadMallProGoodModel: LoadMallProGoodModel = LoadMallProGoodModel(promotionGoodView)

    fun loadMallPromotionGoods(subBean: MallPromotionGoodSubBean) {
        loadMallProGoodModel.loadMallPromotionGoods(subBean)
    }
}
