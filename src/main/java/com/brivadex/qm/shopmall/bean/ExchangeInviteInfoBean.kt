/*
 * Holds a list of ExchangeInviteUserBean records with paging counters, each starting null, zero or
 * false.
 */
package com.brivadex.qm.shopmall.bean

import java.util.ArrayList

class ExchangeInviteInfoBean {
    var records: ArrayList<ExchangeInviteUserBean>? = null
    var total: Int = 0
    var size: Int = 0
    var current: Int = 0
    var hitCount: Boolean = false
    var searchCount: Boolean = false
    var pages: Int = 0

}
