/*
 * One page of hotel orders; the paging counters default to 0.
 */
package com.brivadex.qm.hotel.bean

import java.util.ArrayList

class HotelOrderInfoBean {

    var current = 0
    var pages = 0
    var size = 0
    var total = 0
    var records: ArrayList<HotelOrderBean>? = null
}
