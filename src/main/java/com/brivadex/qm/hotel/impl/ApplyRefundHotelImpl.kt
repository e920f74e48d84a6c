/*
 * View callbacks for refund results: applyRefund for a first request, applyRefundAgainResult for a
 * resubmission.
 */
package com.brivadex.qm.hotel.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.base.ResultBean

/**
 * 申请退款
 * applyRefund
 */
interface ApplyRefundHotelImpl : MvpView {
    fun applyRefund(resultBean: ResultBean)

    /**
     * 重新申请退款
     */
    fun applyRefundAgainResult(resultBean: ResultBean)
}
