/*
 * Pairs a good-info model with an invite-sum model, both created from the views passed to the
 * constructor, and forwards each call unchanged. The merchant goods id is not checked before it is
 * passed on.
 */
package com.brivadex.qm.shopmall.presenter

import com.brivadex.qm.booking.model.LoadGoodInfoModel
import com.brivadex.qm.booking.view.LoadGoodInfoView
import com.brivadex.qm.shopmall.model.InviteUserSumModel
import com.brivadex.qm.shopmall.view.InviteUserSumView

class PingShareProDetailPresenter (loadGoodInfoView: LoadGoodInfoView,inviteUserSumView: InviteUserSumView) {

    var loadGoodInfoModel: LoadGoodInfoModel = LoadGoodInfoModel(loadGoodInfoView)
    var inviteUserSumModel: InviteUserSumModel = InviteUserSumModel(inviteUserSumView)

    fun loadGoodInfo(merchantGoodsId: String) {
        loadGoodInfoModel.loadGoodInfo(merchantGoodsId)
    }

    fun loadInviteUserSum() {
        inviteUserSumModel.loadInviteUserSum()
    }
}
