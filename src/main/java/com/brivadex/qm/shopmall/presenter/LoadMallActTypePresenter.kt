/*
 * Groups four models, each built at construction from one of the four views passed in. Every call
 * is forwarded unchanged to the matching model. The presenter enforces no call order and holds no
 * state beyond the four model references.
 */
package com.brivadex.qm.shopmall.presenter

import com.brivadex.qm.pingan.model.LoadCountDataModel
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.shopmall.model.InviteUserSumModel
import com.brivadex.qm.shopmall.model.LoadMallActGoodsModel
import com.brivadex.qm.shopmall.model.LoadMallPromotionModel
import com.brivadex.qm.shopmall.model.entity.MallGoodsSubBean
import com.brivadex.qm.shopmall.view.InviteUserSumView
import com.brivadex.qm.shopmall.view.LoadMallActGoodsView
import com.brivadex.qm.shopmall.view.LoadMallPromotionInfoView

class LoadMallActTypePresenter (actGoodsView: LoadMallActGoodsView,countDataView: LoadCountDataView,promotionInfoView: LoadMallPromotionInfoView,inviteUserSumView: InviteUserSumView) {

    /**
     * These fields are public vars, so if one is reassigned, later calls go to whatever model it
     * then holds.
     */
    var actGoodsModel: LoadMallActGoodsModel = LoadMallActGoodsModel(actGoodsView)
    var lpinganCountModel: LoadCountDataModel = LoadCountDataModel(countDataView)
    var promotionModel: LoadMallPromotionModel = LoadMallPromotionModel(promotionInfoView)
    var inviteUserSumModel: InviteUserSumModel = InviteUserSumModel(inviteUserSumView)

    fun loadMallActGoodsData(subBean: MallGoodsSubBean) {
        actGoodsModel.loadMallActGoodsData(subBean)
    }

    fun loadPinganCount() {
        lpinganCountModel.loadCountData()
    }

    fun loadMallPromotionList() {
        promotionModel.loadMallPromotionList()
    }

    /**
     * Shares promotionModel with loadMallPromotionList, so both requests go through the same model
     * instance.
     */
    fun loadMallPromotionType(mallPromotionId: String) {
        promotionModel.loadMallPromotionType(mallPromotionId)
    }

    fun loadInviteUserSum() {
        inviteUserSumModel.loadInviteUserSum()
    }
}
