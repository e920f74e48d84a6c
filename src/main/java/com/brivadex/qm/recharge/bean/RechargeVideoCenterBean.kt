/*
 * Pairs two named groups of video recharge items, and both names default to empty strings.
 */
package com.brivadex.qm.recharge.bean

class RechargeVideoCenterBean {
    var name1: String? = ""
    var name2: String? = ""
    var videoInfoList1: ArrayList<RechargeVideoInfoBean>? = null
    var videoInfoList2: ArrayList<RechargeVideoInfoBean>? = null
}
