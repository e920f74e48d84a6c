/*
 * One phone-bill recharge package: face amount, price after discount, original price, the bean
 * cap for deduction, and the optional seckill window (dates and daily times) with its sold-out
 * flag.
 */
package com.brivadex.qm.recharge.bean

import java.math.BigDecimal

class RechargeMealBean {
    var id: String? = null
    var type: String? = null
    var rechargeAmount: Double = 0.0
    var maxDiscountAmount: Double = 0.0
    var originalPrice: BigDecimal = BigDecimal.ZERO
    var maxUsePingAnBeanNumber: Int = 0
    var startDate: String? = null
    var endDate: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var isSaleOver: Boolean = false
    var salesMode: String? = null
    var quantity: Int = 0
}
