/*
 * Loads product details for a detail screen through three models, each made from one view supplied
 * at construction. Each method passes its id string unchanged to one model. Ids are not validated
 * here, so an empty string reaches the model as is.
 */
package com.brivadex.qm.shopmall.presenter

import com.brivadex.qm.booking.model.LoadGoodInfoModel
import com.brivadex.qm.booking.view.LoadGoodInfoView
import com.brivadex.qm.my.model.LoadBusiInfoModel
import com.brivadex.qm.my.view.LoadBusinessInfoView
import com.brivadex.qm.shopmall.model.LoadMallGoodInfoModel
import com.brivadex.qm.shopmall.view.MallBuyGoodDetailView

class PingProDetailPresenter(loadGoodInfoView: LoadGoodInfoView,loadBusinessInfoView: LoadBusinessInfoView,goodDetailView: MallBuyGoodDetailView) {

    var loadGoodInfoModel: LoadGoodInfoModel = LoadGoodInfoModel(loadGoodInfoView)
    var loadBusiInfoModel: LoadBusiInfoModel = LoadBusiInfoModel(loadBusinessInfoView)
    var loadMallGoodDetailModel: LoadMallGoodInfoModel = LoadMallGoodInfoModel(goodDetailView)

    /**
     * Goes to the mall detail model, unlike loadGoodInfo, which uses the booking good-info model.
     */
    fun loadGoodDetailInfo(id: String) {
        loadMallGoodDetailModel.loadGoodDetailInfo(id)
    }

    fun loadGoodInfo(merchantGoodsId: String) {
        loadGoodInfoModel.loadGoodInfo(merchantGoodsId)
    }

    fun loadBusiInfo(merchantId: String) {
        loadBusiInfoModel.loadBusiInfo(merchantId)
    }
}
