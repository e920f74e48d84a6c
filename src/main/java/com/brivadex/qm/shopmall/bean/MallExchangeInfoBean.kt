/*
 * Holds one exchange entry: the activity, goods and merchant it refers to, its unit and total
 * price, its quantities and the user order it produced.
 */
package com.brivadex.qm.shopmall.bean

import java.math.BigDecimal

class MallExchangeInfoBean {
    var id: String? = null
    var userId: String? = null
    var mallInviteActivityInfoId: String? = null

    var mallInviteActivityGoodsId: String? = null
    var merchantId: String? = null
    var merchantGoodsId: String? = null

    /**
     * 兑换金额。为0时表示全免
     */
    var mallActivityInfoGoodsPrice: BigDecimal = BigDecimal(0)
    var productQuantity: Int = 0
    /**
     * Starts at zero rather than null, so arithmetic on it needs no null check.
     */
    var mallActivityInfoGoodsTotalPrice: BigDecimal = BigDecimal(0)
    var exchangeQuantity: Int = 0
    var userOrderId: String? = null

    var userOrder: MallUserOrderBean? = null

}
