/*
 * Callback through which a view receives the result of cancelling an order.
 */
package com.brivadex.qm.gasdiscount.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderInfoStrBean

/**取消订单接口*/
interface CancelOrderImpl: MvpView {
    fun cancelOrderResult(strBean: GasOrderInfoStrBean)
}
