/*
 * Describes a goods item offered in an invite activity, with its price, quantity counters and
 * nested merchant goods, and can pass whole through Java serialization.
 */
package com.brivadex.qm.shopmall.bean

import java.io.Serializable
import java.math.BigDecimal

class MallActGoodsInfoBean: Serializable {
    var id: String? = null
    var mallInviteActivityInfoId: String? = null
    var merchantId: String? = null
    var merchantGoodsId: String? = null

    /**
     * 兑换金额。为0时表示全免
     */
    var activityPrice: BigDecimal? = null

    /**
     * 活动数量
     */
    var activityQuantity: Int = 0

    /**
     * 每人限兑数量
     */
    var limitQuantity: Int = 0

    /**
     * 已兑换数量
     */
    var exchangeQuantity: Int = 0

    /**
     * 排序号
     */
    var sort: Int = 0
    var mallInviteActivityInfoTitle: String? = null
    var merchantName: String? = null
    var merchantGoodsName: String? = null

    /**
     * Serialized along with this bean, so a non-null value must itself be serializable.
     */
    var merchantGoods: MallGoodsBean? = null

}
