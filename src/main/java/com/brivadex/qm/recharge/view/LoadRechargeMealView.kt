/*
 * Callback through which a screen receives recharge meal info as a single bean.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.recharge.bean.entitystr.RechargeMealInfoStrBean

interface LoadRechargeMealView : MvpView {
    fun loadRechargeMealInfo(strBean: RechargeMealInfoStrBean)
}
