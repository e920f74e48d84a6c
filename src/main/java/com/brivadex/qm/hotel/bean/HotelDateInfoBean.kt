/*
 * Price, stock and sale status of a room for one day.
 */
package com.brivadex.qm.hotel.bean

import java.io.Serializable

class HotelDateInfoBean : Serializable {

    var day: String? = null
    var maxUsePingAnBeanNumber = 0
    var maxDiscountAmount = 0.0
    var maxDeductionAmount = 0.0
    var originalPrice = 0.0 //售价
    var priceId: String? = null //订单
    var status = 0
    var stockNum = 0

//    1正常 2已满房 3管理员后台紧急停售

    //满房
    fun isFullRoom(): Boolean {
        // Zero stock counts as full even when status is 1; status 3 is neither full nor normal.
        return status == 2 || stockNum == 0 || status == 2
    }

    fun isNormalStatus(): Boolean {
        return status == 1 && stockNum > 0
    }
}
