/*
 * Passes invite-user info requests and their request bean straight to one model, which is made at
 * construction from the given view. No logic is added here.
 */
package com.brivadex.qm.shopmall.presenter

import com.brivadex.qm.shopmall.model.LoadInviteUserInfoModel
import com.brivadex.qm.shopmall.model.entity.ExchangeInviteSubBean
import com.brivadex.qm.shopmall.view.LoadInviteUserInfoView

class InvitedUserPresenter (inviteUserInfoView: LoadInviteUserInfoView) {

    var inviteUserInfoMode: LoadInviteUserInfoModel = LoadInviteUserInfoModel(inviteUserInfoView)

    fun loadInviteUserInfo(subBean: ExchangeInviteSubBean) {
        inviteUserInfoMode.loadInviteUserInfo(subBean)
    }
}
