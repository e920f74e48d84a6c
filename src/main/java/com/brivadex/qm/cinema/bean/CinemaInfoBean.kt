/*
 * One cinema of the early cinema screens, as LoadCinameListModel reads it from the cinema list answer.
 */
package com.brivadex.qm.cinema.bean

class CinemaInfoBean {
    var cinemaId: String? = null
    var cinemaCode: String? = null
    var cinemaName: String? = null
    var address: String? = null
    var distance: String? = null
    var provinceId: String? = null
    var cityId: String? = null
    var countyId: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var province: String? = null
    var city: String? = null
    var county: String? = null
    var stopSaleTime: String? = null
}
