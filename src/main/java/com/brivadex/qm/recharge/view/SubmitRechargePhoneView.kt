/*
 * Callback that hands a screen the pay order bean for a phone recharge.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.booking.bean.PayOrderStrBean

interface SubmitRechargePhoneView : MvpView {
    fun rechargePhoneResult(strBean: PayOrderStrBean)
}
