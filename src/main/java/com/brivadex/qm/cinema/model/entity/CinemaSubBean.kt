/*
 * Filter of the cinema list request; LoadCinameListModel.buildUrl sends the non-empty fields as query parameters.
 */
package com.brivadex.qm.cinema.model.entity

class CinemaSubBean {
    var cityId: String? = null
    var countyId: String? = null
    // 排序 asc / desc (距离)
    var paiXu: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var startTime: String? = null
    var keyword: String? = null
    var filmCode: String? = null
}
