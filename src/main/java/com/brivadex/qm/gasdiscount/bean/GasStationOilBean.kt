/*
 * One fuel grade at a station, with its code, its national, station and discount prices, and its
 * third-party station and gun ids. It is Serializable.
 */
package com.brivadex.qm.gasdiscount.bean

import java.io.Serializable

class GasStationOilBean : Serializable {
    var source: String? = null //4.九江石化大平台
    var code //客户端-油品型号
            : String? = null
    var type: String? = null
    var countryPrice //客户端-国家油品定价
            = 0.0
    var stationPrice //客户端-加油站油价
            = 0.0
    var discountPrice //客户端-折扣价
            = 0.0
    var thirdPartyGasStationId //第三方油站id
            : String? = null
    var thirdPartyGasStationOilId //第三方加油枪id（九江石化：油枪编码  浩物云：油枪油品类型）
            : String? = null
    /**
     * Nullable list of gun identifiers for this fuel, null until set.
     */
    var yjyOilGunList: List<String>? = null
}
