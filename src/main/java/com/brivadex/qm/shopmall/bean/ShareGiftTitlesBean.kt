/*
 * One page of ShareGiftTitleBean records plus the paging counters that come with it.
 */
package com.brivadex.qm.shopmall.bean

class ShareGiftTitlesBean {
    var size = 0
    var current = 0
    var total = 0
    var pages = 0
    var records: List<ShareGiftTitleBean>? = null
}
