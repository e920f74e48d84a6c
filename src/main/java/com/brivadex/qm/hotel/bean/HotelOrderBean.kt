/*
 * One hotel booking order with its stay dates, hotel location, amounts and status flags. Extending
 * BaseObservable lets data-binding layouts observe it. The helper methods turn the string flags
 * and the raw dates into values a view can show directly. The flags are strings, and "0" marks the
 * paid or cancelled state.
 */
package com.brivadex.qm.hotel.bean

import androidx.databinding.BaseObservable
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.util.DateTimeUtil
import java.io.Serializable

class HotelOrderBean : BaseObservable(), Serializable {

    var id: String? = null
    var userId: String? = null
    var userOrderId: String? = null
    var parentUserOrderId: String? = null

    var cancelDateTime: String? = null
    var payDateTime: String? = null
    var applyRefundDateTime: String? = null
    var refundDateTime: String? = null
    var cancelReason: String? = null
    var refundReason: String? = null
    var latestPayDateTime: String? = null
    var hotelInfoAddress: String? = null
    var hotelInfoCity: String? = null

    var name: String? = null
    var hotelInfoId: String? = null
    var hotelInfoLat = 0.0
    var hotelInfoLon = 0.0
    var hotelInfoName: String? = null
    var hotelInfoProvince: String? = null

    var cancelFlag: String? = null
    var payFlag: String? = null
    var source: String? = null
    var dayNum: Int = 0
    var realUsePingAnBeanNumber: Int = 0
    var realDiscountAmount: Double = 0.0
    var phone: String? = null
    var realPayPrice: Double = 0.0
    var refundStatus: String? = null
    var roomNum: Int = 0

    var comeDate: String? = null
    var leaveDate: String? = null

    var orderTitle: String? = null//订单主标题
    var orderPrice: Double = 0.0//订单原价

    ////取消标识(0已取消 1未取消) payFlag支付表示(0已支付 1未支付)
    fun isPay(): Boolean {
        // A null payFlag, or any value other than "0", counts as unpaid.
        return "0" == payFlag
    }

    /**
     * Only the exact string "0" counts as cancelled, so a null cancelFlag does not.
     */
    fun isCancel(): Boolean {
        return "0" == cancelFlag
    }

    fun getTotalDateInfo(): String {
        // Returns an empty string when either date is missing, so the converter never sees null or
        // empty input.
        if (StringUtil.isEmpty(comeDate) || StringUtil.isEmpty(leaveDate)) return ""
        return DateTimeUtil.ChangeYMDToChina(comeDate)
            .toString() + " - " + DateTimeUtil.ChangeYMDToChina(leaveDate)
    }
}
