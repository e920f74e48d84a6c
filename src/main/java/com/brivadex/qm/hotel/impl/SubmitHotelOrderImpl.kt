/*
 * View callbacks for the result of a hotel order discount lookup and the result of submitting the
 * order.
 */
package com.brivadex.qm.hotel.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.hotel.model.entitystr.HotelOrderDiscountStrBean

interface SubmitHotelOrderImpl : MvpView {
    fun loadHotelOrderDiscount(strBean: HotelOrderDiscountStrBean)

    fun submitHotelOrder(strBean: PayOrderStrBean)
}
