/*
 * View callbacks for hotel order list results, split between an initial load and a load-more
 * request.
 */
package com.brivadex.qm.hotel.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.hotel.model.entitystr.HotelOrderInfoStrBean

interface LoadHotelOrdersImpl : MvpView {
    fun loadHotelOrders(strBean: HotelOrderInfoStrBean)

    fun loadMoreHotelOrders(strBean: HotelOrderInfoStrBean)
}
