/*
 * One page of hotel results; the paging fields default to 1.
 */
package com.brivadex.qm.hotel.bean

import java.util.ArrayList

class HotelListInfoBean {
    var total = 1
    var size = 1
    var current = 1
    var pages = 1
    var records: ArrayList<HotelInfoBean>? = null
}
