/*
 * The goods of a Ping'an mall promotion: id, name, price, stock, monthly sales, status and
 * pictures.
 */
package com.brivadex.qm.shopmall.bean

import com.brivadex.qm.booking.bean.PicBean
import java.io.Serializable
import java.math.BigDecimal

class MallGoodsBean : Serializable {
    var id: String? = null
    var name: String? = null
    var price: BigDecimal? = null
    var quantity: Int = 0
    var monthlySales: Int = 0
    var status: String? = null
    var picList: List<PicBean>? = null
}
