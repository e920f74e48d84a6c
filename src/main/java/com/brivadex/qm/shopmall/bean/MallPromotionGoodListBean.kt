/*
 * Holds a list of MallPromotionGoodBean records with paging counters that default to zero or
 * false.
 */
package com.brivadex.qm.shopmall.bean

class MallPromotionGoodListBean {
    var records: List<MallPromotionGoodBean>? = null
    var total: Int = 0
    var size: Int = 0
    var current: Int = 0
    var hitCount: Boolean = false
    var searchCount: Boolean = false
    var pages: Int = 0

}
