/*
 * One cinema of a city (the items of Cinema2InfosBean.list). filmList and scheduleList are filled on the client:
 * the films it shows (CinameFilmScheduleUtil.rebuildFilmInfo) and the bookable shows of the chosen film.
 */
package com.brivadex.qm.cinema2.bean

import java.io.Serializable

class Cinema2InfoBean : Serializable {
    var cinemaId: String? = null
    var cinemaName: String? = null
    var address: String? = null
    var distance: String? = null  // 距离
    var cityId: String? = null
    var regionName: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var filmList: ArrayList<Film2InfoBean>? = null
    var scheduleList: ArrayList<Film2ScheInfoBean>? = null
}
