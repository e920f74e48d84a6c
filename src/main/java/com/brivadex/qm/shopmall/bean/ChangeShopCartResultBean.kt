/*
 * The cart line after a change: its id, new quantity and chosen flag ("0" chosen, "1" not).
 */
package com.brivadex.qm.shopmall.bean

class ChangeShopCartResultBean {
    var id: String? = null
    var productQuantity: Int = 0
    var chooseFlag: String? = null
}
