/*
 * Callback that delivers recharge tip info together with a status string.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.recharge.bean.RechargeTipInfoBean

interface LoadRechargeTipInfoView : MvpView {
    fun loadRechargeTipInfo(strBean: RechargeTipInfoBean, status: String)
}
