/*
 * Callback through which a screen receives the recharge video info bean.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.recharge.bean.entitystr.RechargeVideoInfoStrBean

interface LoadRechargeVideoInfoView : MvpView {
    fun loadVideoInfoView(strBean: RechargeVideoInfoStrBean)
}
