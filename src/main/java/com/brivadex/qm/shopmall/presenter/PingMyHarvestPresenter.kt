/*
 * Serves a harvest screen by holding three models, one for each view given to the constructor, and
 * relaying each of its three calls to one of them. Two calls take request beans, which are passed
 * on as is, while loadInviteUserSum takes none. Nothing is cached or checked here.
 */
package com.brivadex.qm.shopmall.presenter

import com.brivadex.qm.shopmall.model.InviteUserSumModel
import com.brivadex.qm.shopmall.model.LoadInviteUserInfoModel
import com.brivadex.qm.shopmall.model.QueryUserInActModel
import com.brivadex.qm.shopmall.model.entity.ExchangeInviteSubBean
import com.brivadex.qm.shopmall.model.entity.QueryUserInActSubBean
import com.brivadex.qm.shopmall.view.InviteUserSumView
import com.brivadex.qm.shopmall.view.LoadInviteUserInfoView
import com.brivadex.qm.shopmall.view.QueryUserInActView

class PingMyHarvestPresenter(userInActView: QueryUserInActView,inviteUserSumView: InviteUserSumView,inviteUserInfoView: LoadInviteUserInfoView) {

    var userInActModel: QueryUserInActModel = QueryUserInActModel(userInActView)
    var inviteUserSumModel: InviteUserSumModel = InviteUserSumModel(inviteUserSumView)
    var inviteUserInfoMode: LoadInviteUserInfoModel = LoadInviteUserInfoModel(inviteUserInfoView)

    fun queryUserInAct(subBean: QueryUserInActSubBean) {
        userInActModel.queryUserInAct(subBean)
    }

    fun loadInviteUserSum() {
        inviteUserSumModel.loadInviteUserSum()
    }

    /**
     * Delegates the same way InvitedUserPresenter does, but through a separate model instance that
     * this presenter owns.
     */
    fun loadInviteUserInfo(subBean: ExchangeInviteSubBean) {
        inviteUserInfoMode.loadInviteUserInfo(subBean)
    }
}
