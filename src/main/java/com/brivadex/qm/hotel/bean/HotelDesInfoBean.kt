/*
 * Descriptive text, booking rules and facilities of one hotel; status is a string, so compare with
 * "1" or "2", not a number.
 */
package com.brivadex.qm.hotel.bean

class HotelDesInfoBean {

    var name: String? = null
    var description: String? = null
    var addBeds: String? = null
    var mealExplanation: String? = null
    var entryDepartureTime: String? = null
    var deposit: String? = null
    var pets: String? = null
    var unsubscribe: String? = null
    var buyNotice: String? = null

    //1（可预订） 2（不可预订）
    var status = "1"

    var facility: List<FacilityBean>? = null
}
