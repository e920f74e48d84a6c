/*
 * View callback that receives the result of a hotel order cancellation request.
 */
package com.brivadex.qm.hotel.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.base.ResultBean

/**
 * 申请取消
 * cancelOrderResult
 */
interface CancelHotelOrderImpl : MvpView {
    fun cancelOrderResult(resultBean: ResultBean)
}
