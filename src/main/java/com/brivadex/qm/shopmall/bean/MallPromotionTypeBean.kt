/*
 * One promotion type of the Ping'an mall, shown as a tab whose page lists that type's goods.
 */
package com.brivadex.qm.shopmall.bean

class MallPromotionTypeBean {
    var id: String = ""
    var name: String? = null
}
