/*
 * One page of order status records plus paging counters.
 */
package com.brivadex.qm.gasdiscount.bean

import java.util.ArrayList

class GasOrderStatusPageBean {
    var records: ArrayList<GasOrderStatusBean>? = null
    var total = 0
    var size = 0
    var current = 0
    var pages = 0
}
