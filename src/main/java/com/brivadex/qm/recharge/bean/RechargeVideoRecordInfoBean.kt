/*
 * One page of recharge records with paging counters; records may be null.
 */
package com.brivadex.qm.recharge.bean

class RechargeVideoRecordInfoBean {

    var current: Int = 0
    var hitCount: Boolean = false
    var pages: Int = 0
    var searchCount: Boolean = false
    var size: Int = 0
    var total: Int = 0
    var records: ArrayList<RechargeVideoRecordBean>? = null

}
