/*
 * Links a merchant goods item to a promotion and its category, with a sort number and price
 * fields.
 */
package com.brivadex.qm.shopmall.bean

import java.math.BigDecimal

class MallPromotionGoodBean {
    var id: String? = null
    var mallPromotionId: String? = null
    var mallPromotionCategoryId: String? = null
    var merchantId: String? = null
    var merchantGoodsId: String? = null

    /**
     * 排序号
     */
    var sort: Int = 0

    var merchantGoods: MallGoodsBean? = null



    var pingAnDeduction: BigDecimal? = BigDecimal(0)
    /**
     * Inferred as Double, unlike the BigDecimal deduction above.
     */
    var showPrice = 0.00

}
