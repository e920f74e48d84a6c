/*
 * View callback that GasSubmitOrderModel calls with the submit response, even on HTTP errors.
 */
package com.brivadex.qm.gasdiscount.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.booking.bean.PayOrderStrBean

/**提交订单回调*/
interface GasSubmitOrderImpl : MvpView {
    fun submitOrderImpl(strBean: PayOrderStrBean)
}
