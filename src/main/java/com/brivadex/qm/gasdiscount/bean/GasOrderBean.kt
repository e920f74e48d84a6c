/*
 * Order price and volume, plus the largest discount, deduction and bean count allowed.
 */
package com.brivadex.qm.gasdiscount.bean

class GasOrderBean {
    var orderPrice = 0.0 //订单金额-实付（元）
    var maxDiscountAmount = 0.0 //元]:格式为实际金额的折扣金额
    var maxDeductionAmount = 0.0 //元]:格式为实际金额的抵扣金额
    var maxUsePingAnBeanNumber = 0 //最大可用平安豆
    var oilVolume = 0.0 //订单金额-升(L)
}
