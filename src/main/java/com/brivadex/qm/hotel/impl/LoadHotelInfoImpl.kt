/*
 * View callbacks for hotel list results, split between an initial load and a load-more request.
 */
package com.brivadex.qm.hotel.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.hotel.model.entitystr.HotelListInfoStrBean

interface LoadHotelInfoImpl : MvpView {
    fun loadHotelInfoData(strBean: HotelListInfoStrBean)

    fun loadMoreHotelInfoData(strBean: HotelListInfoStrBean)
}
