/*
 * Request body changing one cart line: its quantity and, when set, its chosen flag.
 */
package com.brivadex.qm.shopmall.model.entity

class ChangeShopCartSubBean {
    var id: String? = null
    var productQuantity: Int = 0
    var chooseFlag: String? = null
}
