/*
 * Receives the pay order data returned once an order is submitted.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.booking.bean.PayOrderStrBean

interface Pin2SubmitOrderView: MvpView {
    fun submitOrderResult(strBean: PayOrderStrBean)
}
