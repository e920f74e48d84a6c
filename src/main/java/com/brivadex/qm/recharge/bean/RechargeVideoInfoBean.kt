/*
 * Serializable video recharge item holding category ids and category objects, several price and
 * deduction amounts, and two flags for display state.
 */
package com.brivadex.qm.recharge.bean

import java.io.Serializable

class RechargeVideoInfoBean : Serializable {
    var id: String? = null
    var categoryIdOne: String? = null
    var categoryIdTwo: String? = null
    var categoryIdThree: String? = null
    var type: String? = null
    var name: String? = null
    var tag: String? = null
    var remark: String? = null
    var facePrice: Double = 0.0
    var showPrice: Double = 0.0
    var originalPrice: Double = 0.0
    var maxDiscountAmount: Double = 0.0
    var maxDeductionAmount: Double = 0.0
    var maxUsePingAnBeanNumber: Double = 0.0
    var categoryOne: RechargeVideoCategoryBean? = null
    var categoryTwo: RechargeVideoCategoryBean? = null
    var categoryThree: RechargeVideoCategoryBean? = null
    var categoryIdList: ArrayList<String>? = null
    /**
     * Defaults to true, so an item counts as in inventory unless its data sets it false.
     */
    var isInventory: Boolean = true
    /**
     * Starts false, so no item is selected until code sets the flag.
     */
    var isSelected: Boolean = false
}
