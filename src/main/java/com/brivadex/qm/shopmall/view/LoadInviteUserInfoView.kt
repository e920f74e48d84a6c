/*
 * MVP view callback that receives one invited user's info as an ExchangeInviteInfoStrBean.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.ExchangeInviteInfoStrBean

/**
 * 某个邀请的用户信息
 */
interface LoadInviteUserInfoView : MvpView {

    fun loadInviteUserInfo(strBean: ExchangeInviteInfoStrBean)

}
