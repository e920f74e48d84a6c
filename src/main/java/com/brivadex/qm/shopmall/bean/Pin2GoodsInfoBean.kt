/*
 * One page of goods records plus the paging counters that come with it.
 */
package com.brivadex.qm.shopmall.bean

class Pin2GoodsInfoBean {
    var size = 0
    var current = 0
    var total = 0
    var pages = 0
    var records: ArrayList<GoodsInfoBean>? = null
}
