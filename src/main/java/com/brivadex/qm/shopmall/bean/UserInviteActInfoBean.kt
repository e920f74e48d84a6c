/*
 * Holds one page of exchange records plus paging counters. records stays null until assigned,
 * which is distinct from an empty page.
 */
package com.brivadex.qm.shopmall.bean

//用户 邀约 相关信息
class UserInviteActInfoBean {
     //总记录条数
     var total:Int = 0
     var size:Int = 0
     var current:Int = 0
     var records : ArrayList<MallExchangeInfoBean>? = null
     var hitCount:Boolean = false
     var searchCount:Boolean = false
     var pages:Int = 0
}
