/*
 * MVP view callback that receives the user's invite activity info as a UserInviteActInfoStrBean.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.model.entitystr.UserInviteActInfoStrBean

interface QueryUserInActView : MvpView {

    fun queryUserActInfo(strBean: UserInviteActInfoStrBean)

}
