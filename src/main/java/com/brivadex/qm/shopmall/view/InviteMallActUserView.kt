/*
 * Callback the invite model uses to deliver the server reply, success or error.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.MallInviteUserStrBean

/**
 * 邀请用户：视图
 */
interface InviteMallActUserView : MvpView {

    fun inviteMallUserView(strBean: MallInviteUserStrBean)
}
