/*
 * MVP view callback that receives the invite user sum result as a PingInviteUserSumStrBean.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.PingInviteUserSumStrBean

interface InviteUserSumView : MvpView {

    fun inviteUserSumView(strBean: PingInviteUserSumStrBean)

}
