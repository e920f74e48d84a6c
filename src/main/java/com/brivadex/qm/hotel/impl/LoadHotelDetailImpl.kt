/*
 * View callbacks for hotel detail results and per-date room price results, both delivered by
 * LoadHotelDetailModel.
 */
package com.brivadex.qm.hotel.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.hotel.model.entitystr.HotelDateInfoStrBean
import com.brivadex.qm.hotel.model.entitystr.HotelDetailsStrBean

interface LoadHotelDetailImpl : MvpView {
    fun loadHotelDetail(strBean: HotelDetailsStrBean)

    fun loadHotelPriceDate(strBean: HotelDateInfoStrBean)
}
