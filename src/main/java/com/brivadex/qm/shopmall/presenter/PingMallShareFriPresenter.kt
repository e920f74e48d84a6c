/*
 * Puts two models behind one presenter, so a screen can both invite users to a mall activity and
 * query mall info.
 */
package com.brivadex.qm.shopmall.presenter

import com.brivadex.qm.shopmall.model.InviteMallActUserModel
import com.brivadex.qm.shopmall.model.QueryMallInfoModel
import com.brivadex.qm.shopmall.model.entity.QueryMallInfoSubBean
import com.brivadex.qm.shopmall.view.InviteMallActUserView
import com.brivadex.qm.shopmall.view.QueryMallInfoView

/**
 * 拼单+分享
 */
class PingMallShareFriPresenter(
    inviteMallActUserView: InviteMallActUserView,
    mallInfoView: QueryMallInfoView
) {
    /**
     * Each model reports back to the view passed in here; the presenter only forwards calls and
     * keeps no results itself.
     */
    var inviteActUserModel: InviteMallActUserModel = InviteMallActUserModel(inviteMallActUserView)
    var queryMallInfoModel: QueryMallInfoModel = QueryMallInfoModel(mallInfoView)

    fun inviteUser(mallActivityInfoId: String, mallActivityInfoGoodsId: String) {
        inviteActUserModel.inviteUser(mallActivityInfoId, mallActivityInfoGoodsId)
    }

    fun queryMallInfo(mallInfoSubBean: QueryMallInfoSubBean) {
        queryMallInfoModel.queryMallInfo(mallInfoSubBean)
    }
}
