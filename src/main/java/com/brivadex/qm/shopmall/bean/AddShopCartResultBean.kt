/*
 * The cart line the server holds after an add-to-cart request.
 */
package com.brivadex.qm.shopmall.bean

class AddShopCartResultBean {
    var id: String? = null
    var productQuantity: Int = 0
}
