/*
 * Callback that hands a screen the pay order bean for an electricity recharge order.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.booking.bean.PayOrderStrBean

interface SubmitEleRechargeOrderView : MvpView {
    fun submitRechargeOrderResult(strBean: PayOrderStrBean)
}
