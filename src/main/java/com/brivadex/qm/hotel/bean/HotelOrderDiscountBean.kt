/*
 * The price and discount limits that apply to one hotel order.
 */
package com.brivadex.qm.hotel.bean

class HotelOrderDiscountBean {
    var orderPrice = 0.0 //订单价格
    var maxDeductionAmount: Double = 0.0 //最大可抵扣金额
    var maxDiscountAmount: Double = 0.0 //最大可减免金额
    var maxUsePingAnBeanNumber: Int = 0 //最大可使用平安豆个数
}
