/*
 * Observable recharge package model that derives a visibility flag from status and a localized
 * type label from type.
 */
package com.brivadex.qm.recharge.bean

import android.content.Context
import androidx.databinding.BaseObservable
import com.brivadex.qm.R

class RechargePackageBean : BaseObservable() {
    var id: String? = null
    var type: String? = null
    var rechargeAmount: Double = 0.0
    var price: Double = 0.0
    var showPrice: Double = 0.0
    var maxUsePingAnBeanNum: Int = 0
    var status: String? = "1"

    /**
     * True only when status equals "1", so a new instance is visible because status defaults to
     * "1".
     */
    val visiableStatus: Boolean
        get() = if ("1" == status) {
            true
        } else false

    /**
     * Type "0" yields the fast label, and any other value, null included, yields the slow label.
     */
    fun getTypeStr(context: Context): String {
        return if ("0" == type) {
            context.getString(R.string.fast_recharge)
        } else context.getString(R.string.slow_recharge)
    }
}
