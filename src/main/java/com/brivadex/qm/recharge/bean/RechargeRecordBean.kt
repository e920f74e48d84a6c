/*
 * Serializable recharge order record that turns its coded string fields into localized display
 * text. getRechargeStatus checks payFlag first and rechargeStatus second. isRechargeFail matches
 * the two failure codes used there. getRechargeAmount builds a summary line from getOperator, the
 * recharge type and the amount.
 */
package com.brivadex.qm.recharge.bean

import android.content.Context
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.util.CompareTimeUtil
import com.brivadex.qm.util.NumberUtil
import java.io.Serializable

class RechargeRecordBean : Serializable {
    var id: String? = null
    var userId: String? = null
    var userOrderId: String? = null
    var parentUserOrderId: String? = null
    var newPhoneBillItemId: String? = null
    var rechargePhone: String? = null
    var rechargeAmount: Double = 0.0
    var productTotalPrice: Double = 0.0
    var payAmount: Double = 0.0
    var usePingAnNumber: Int = 0
    var pingAnDeductionAmount: Double = 0.0
    var latestPayDateTime: String? = null
    var payFlag: String? = null
    var payDateTime: String? = null
    var isp: String? = null
    var rechargeType: String? = null
    var rechargeStatus: String? = null
    var rechargeFailReason: String? = null
    var refundFlag: String? = null
    var refundDateTime: String? = null
    var receiptDateTime: String? = null

    /**
     * Only payFlag "0" reaches the progress codes, where "1" to "4" map to in-progress, success,
     * fail and fail-and-refunded strings. Any other code returns an empty string. Every other
     * payFlag, null included, goes to the payment branch below.
     */
    fun getRechargeStatus(context: Context): String {
        if ("0" == payFlag) {
            if ("1" == rechargeStatus) {
                return context.getString(R.string.recharge_donging_now)
            } else if ("2" == rechargeStatus) {
                return context.getString(R.string.recharge_success)
            } else if ("3" == rechargeStatus) {
                return context.getString(R.string.recharge_fail)
            } else if ("4" == rechargeStatus) {
                return context.getString(R.string.recharge_fail_and_refunded)
            }

            return ""
        }

        // Starts from the pay-timeout label and switches to the unpaid label only when
        // latestPayDateTime is non-empty and CompareTimeUtil.compareTwoTime returns true for it.
        // An empty or missing deadline therefore always shows timeout.
        var status = context.getString(R.string.order_status_pay_outtime)
        if (!StringUtil.isEmpty(latestPayDateTime) && CompareTimeUtil.compareTwoTime(latestPayDateTime)) {
            status = context.getString(R.string.no_pay)
        }
        return status
    }

    /**
     * True for exactly codes "3" and "4", the two failure labels in getRechargeStatus, whatever
     * payFlag holds.
     */
    fun isRechargeFail(): Boolean {
        return "3" == rechargeStatus || "4" == rechargeStatus
    }

    /**
     * Joins the operator prefix, type label, removeDouble0 output and yuan string with no
     * separators. For example, isp "1" and rechargeType "0" give operator_lt, then fast_recharge,
     * then the amount. Any other rechargeType, null included, uses the slow label.
     */
    fun getRechargeAmount(context: Context): String {
        return if ("0" == rechargeType) {
            getOperator(context) + context.getString(R.string.fast_recharge) + NumberUtil.removeDouble0(rechargeAmount) + context.getString(R.string.yuan)
        } else {
            getOperator(context) + context.getString(R.string.slow_recharge) + NumberUtil.removeDouble0(rechargeAmount) + context.getString(R.string.yuan)
        }
    }

    /**
     * Maps isp "0", "1" and "2" to their operator strings. Empty, null or any other code gives an
     * empty prefix, so the summary then starts with the type label.
     */
    private fun getOperator(context: Context): String {
        if (StringUtil.isEmpty(isp)) {
            return ""
        }
        if ("0" == isp) {
            return context.getString(R.string.operator_yd)
        }

        if ("1" == isp) {
            return context.getString(R.string.operator_lt)
        }

        if ("2" == isp) {
            return context.getString(R.string.operator_dx)
        }

        return ""
    }
}
