/*
 * One order's status record, holding station, fuel, amounts, times and pay and refund codes, with
 * codes and most amounts kept as strings. It is Serializable, so it can be written with Java
 * serialization.
 */
package com.brivadex.qm.gasdiscount.bean

import java.io.Serializable

class GasOrderStatusBean : Serializable {
    var gasStationName //加油客户端-油站名称
            : String? = null
    var id //用户订单编码
            : String? = null
    var latestPayDateTime //最晚付款时间
            : String? = null
    var oilCode //加油客户端-汽油型号
            : String? = null
    var oilVolume //加油客户端-订单-升(L)
            : String? = null
    var orderPrice //订单金额-实付（元）
            : String? = null
    /**
     * Parent order id, alongside id and userOrderId.
     */
    var parentUserOrderId: String? = null
    var payDateTime //支付时间
            : String? = null
    var payFlag //订单状态: 1.已支付 2.未支付 3.支付失败 4.已关闭(未支付超时订单自动关闭) 5.已全额退款
            : String? = null
    /**
     * The actual discount and bean count are numeric, unlike the string-typed order and paid
     * prices.
     */
    var realDiscountAmount = 0.0
    var realPayPrice: String? = null
    var realUsePingAnBeanNumber = 0
    var refundStatus //退款状态 1.退款中 2.退款成功 3.退款失败
            : String? = null
    var userOrderId: String? = null
}
