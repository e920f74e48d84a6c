/*
 * Mutable holder for one city or district entry, all fields optional.
 */
package com.brivadex.qm.cinema.bean

class CityAreaBean {
    var addressId: String? = null// 城市id
    var addressName: String? = null// 城市名字
    var cityId: String? = null
    var checked = false//城市(false) 区域(true)
}
