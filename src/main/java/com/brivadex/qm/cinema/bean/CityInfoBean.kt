/*
 * Pairs the picker's hot-city list with its full city list; either list may be null.
 */
package com.brivadex.qm.cinema.bean

import com.zaaach.citypicker.model.City

class CityInfoBean {
    var hotCity: ArrayList<City>? = null
    var allCity: ArrayList<City>? = null
}
