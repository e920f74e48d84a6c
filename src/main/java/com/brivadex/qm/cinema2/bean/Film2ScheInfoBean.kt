/*
 * One show schedule: date, time, film, prices, hall and seat areas. It is Serializable so it can
 * sit inside Film2InfoBean's schedule map and be serialized along with it.
 */
package com.brivadex.qm.cinema2.bean

import java.io.Serializable
import java.util.ArrayList

class Film2ScheInfoBean : Serializable {
    var showDate: String? = null
    var showTime: String? = null
    var stopSellTime: String? = null//停售时间
    var filmId: String? = null
    var filmName: String? = null
    var language: String? = null
    var planType: String? = null
    var netPrice: Double = 0.toDouble()//网络价
    var showId: String? = null
    var showVersionType: String? = null
    //场次对应的影厅数据
    var cinemaId: String? = null
    var cinemaName: String? = null
    var hallName: String? = null
    var scheduleArea: String? = null
    /**
     * Java serialization of this object only succeeds if every SeatAreaBean in the list is also
     * Serializable.
     */
    var seatAreas: ArrayList<SeatAreaBean>? = null
    var settlePrice: Double = 0.toDouble()
    var duration: Int = 0//电影时间分钟
    var maxDeductionAmount: Double = 0.toDouble()
    /**
     * The type is inferred as Int from the literal 0.
     */
    var maxUsePingAnBeanNumber = 0
}
