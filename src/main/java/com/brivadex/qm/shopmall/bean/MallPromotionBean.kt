/*
 * One promotion of the Ping'an mall.
 */
package com.brivadex.qm.shopmall.bean

class MallPromotionBean {
    var id: String? = null
    var name: String? = null
}
