/*
 * One page of shopping cart lines plus the paging counters that come with it.
 */
package com.brivadex.qm.shopmall.bean

class PinShopCartGoodInfoBean {
    var size = 0
    var current = 0
    var total = 0
    var pages = 0
    var records: List<PinShopCartGoodBean>? = null
}
