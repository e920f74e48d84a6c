/*
 * Holds one recharge order and turns its string-coded flags into display labels using strings from
 * the given Context. getRechargeStatus checks payFlag first and then rechargeStatus.
 * isRechargeFail reads the same rechargeStatus codes without needing a Context. isVideoRecharge
 * and getVideoRechargeType search rechargeItemName for the same four resource strings in the same
 * order, so any name that one accepts, the other can classify. CardInfoBean entries, stored in
 * cardInfoList, carry the details of each card.
 */
package com.brivadex.qm.recharge.bean

import android.content.Context
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.util.CompareTimeUtil
import java.io.Serializable

class RechargeVideoRecordBean : Serializable {

    /**
     * Nullable, and nothing in this class fills it, so readers must handle null as well as an
     * empty list.
     */
    var cardInfoList: ArrayList<CardInfoBean>? = null

    var chargeAccount: String? = null

    var facePrice: Double = 0.toDouble()
    var id: String? = null
    var latestPayDateTime: String? = null
    var parentUserOrderId: String? = null
    var payAmount: Double = 0.toDouble()
    var payDateTime: String? = null
    var payFlag: String? = null
    var pingAnDeductionAmount: Double = 0.toDouble()
    var productTotalPrice: Double = 0.toDouble()
    var receiptDateTime: String? = null
    var rechargeFailReason: String? = null
    var rechargeItemId: String? = null
    var rechargeItemName: String? = null
    var rechargeStatus: String? = null
    var rechargeType: String? = null
    var refundDateTime: String? = null
    var refundFlag: String? = null
    var usePingAnNumber: Int = 0
    var userId: String? = null
    var userOrderId: String? = null

    /**
     * Only payFlag "0" counts as paid. Any other value, including null, takes the unpaid branch.
     * In the paid branch, an unknown or null rechargeStatus returns "" instead of a label; for
     * example, payFlag "0" with rechargeStatus "4" yields recharge_fail_and_refunded.
     */
    fun getRechargeStatus(context: Context): String {
        if ("0" == payFlag) {
            //已经支付
            if ("1" == rechargeStatus) {
                //充值中
                return context.getString(R.string.recharge_donging_now) //正在充值
            } else if ("2" == rechargeStatus) {
                //充值成功
                return context.getString(R.string.recharge_success) //充值成功
            } else if ("3" == rechargeStatus) {
                //充值失败
                return context.getString(R.string.recharge_fail) //充值失败
            } else if ("4" == rechargeStatus) {
                //充值失败并退款
                return context.getString(R.string.recharge_fail_and_refunded) //充值失败并退款
            } else if ("5" == rechargeStatus) {
                //部分充值成功部分失败已退款
                return context.getString(R.string.part_recharge_fail_and_refunded) //部分充值成功部分失败已退款
            } else {
                return ""
            }
        } else {
            //支付超时订单
            var orderStatus = context.getString(R.string.order_status_pay_outtime)
            // The label starts as pay-timeout and becomes no_pay only if latestPayDateTime is
            // non-empty and compareTwoTime returns true for it, so a null or empty deadline always
            // shows as timed out.
            if (!StringUtil.isEmpty(latestPayDateTime) && CompareTimeUtil.compareTwoTime(latestPayDateTime)) {
                orderStatus = context.getString(R.string.no_pay)
            }
            return orderStatus
        }
    }

    /**
     * True only for codes "3" and "4"; code "5", partial success with refund, is not counted as a
     * failure.
     */
    val isRechargeFail: Boolean
        get() = "3" == rechargeStatus || "4" == rechargeStatus

    fun isVideoRecharge(context: Context): Boolean {
        // The null and empty checks run before the contains calls, so the !! assertions below
        // cannot throw on a null name.
        return if (rechargeItemName != null && "" != rechargeItemName) {
            rechargeItemName!!.contains(context.getString(R.string.aiqiyi))
                    || rechargeItemName!!.contains(context.getString(R.string.tencent))
                    || rechargeItemName!!.contains(context.getString(R.string.youku))
                    || rechargeItemName!!.contains(context.getString(R.string.mango))
        } else false
    }

    /**
     * The first match wins, in the order aiqiyi, tencent, youku, mango, so a name containing two
     * of these strings reports the earlier one.
     */
    fun getVideoRechargeType(context: Context): String {
        if (rechargeItemName != null && "" != rechargeItemName) {
            if (rechargeItemName!!.contains(context.getString(R.string.aiqiyi))) {
                return context.getString(R.string.aiqiyi)
            } else if (rechargeItemName!!.contains(context.getString(R.string.tencent))) {
                return context.getString(R.string.tencent)
            } else if (rechargeItemName!!.contains(context.getString(R.string.youku))) {
                return context.getString(R.string.youku)
            } else if (rechargeItemName!!.contains(context.getString(R.string.mango))) {
                return context.getString(R.string.mango)
            }
        }
        return ""
    }

    /**
     * Also Serializable, so the outer bean can be serialized together with its card list.
     */
    class CardInfoBean : Serializable {
        var cardDeadline: String? = null
        var cardNumber: String? = null
        var cardPwd: String? = null

    }

}
