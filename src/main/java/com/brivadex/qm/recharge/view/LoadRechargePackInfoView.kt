/*
 * Callback pair that delivers recharge packages as two separate mutable lists, one for fast
 * packages and one for slow packages.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.recharge.bean.RechargePackageBean

interface LoadRechargePackInfoView : MvpView {
    fun loadPackageFastInfoView(fastList: MutableList<RechargePackageBean>)
    fun loadPackageSlowInfoView(slowList: MutableList<RechargePackageBean>)
}
