/*
 * One gas station: its ids, name, address, coordinates, distance from the user (km) and the fuel grades it sells.
 */
package com.brivadex.qm.gasdiscount.bean

import java.io.Serializable

class GasStationInfoBean : Serializable {
    var id: String? = null
    var source: String? = null
    var thirdPartyGasStationId: String? = null
    var name: String? = null
    var address: String? = null
    var lat = 0.0
    var lon = 0.0
    var distance = 0.0
    var gasStationOilList: List<GasStationOilBean>? = null
}
