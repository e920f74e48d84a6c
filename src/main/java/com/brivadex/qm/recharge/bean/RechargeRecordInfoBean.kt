/*
 * One page of recharge records plus the paging counters that come with it.
 */
package com.brivadex.qm.recharge.bean

class RechargeRecordInfoBean {
    var records: ArrayList<RechargeRecordBean>? = null
    var total: Int = 0
    var size: Int = 0
    var current: Int = 0
    var pages: Int = 0
    var hitCount: Boolean = false
    var searchCount: Boolean = false
}
