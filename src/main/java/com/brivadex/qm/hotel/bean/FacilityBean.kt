/*
 * One facility group of a hotel or room: its title and the facility names it holds.
 */
package com.brivadex.qm.hotel.bean

import java.io.Serializable

class FacilityBean : Serializable {
    var name: String? = null
    var data: List<String>? = null
}
