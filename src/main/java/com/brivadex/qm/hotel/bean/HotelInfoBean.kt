/*
 * One hotel of a search result: id, name, address, cover picture, star level, starting price,
 * distance from the user, tags and map position. Serializable, so it travels in intents from the
 * result list to the house detail and the order screens.
 */
package com.brivadex.qm.hotel.bean

import java.io.Serializable

class HotelInfoBean : Serializable {
    var id: String? = null
    var name: String? = null
    var address: String? = null
    var picUrl: String? = null
    var level: Int = 0
    var startPrice: Double = 0.0
    var distance: Double = 0.0
    var tagList: List<String>? = null
    var lat: Double = 0.0
    var lon: Double = 0.0
}
