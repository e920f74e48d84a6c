/*
 * Callback that receives the clicked recharge amount bean and a type string.
 */
package com.brivadex.qm.recharge.impl

import com.brivadex.qm.recharge.bean.RechargeMealBean

/**
 * 充值金额点击接口
 */
interface OnRechargeSumItemClickListener {
    fun rechargeSumClick(rechargePackageBean: RechargeMealBean, type:String)
}
