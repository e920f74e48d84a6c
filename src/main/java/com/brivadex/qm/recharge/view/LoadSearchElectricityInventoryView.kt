/*
 * Callback through which a screen receives the electricity inventory search result bean.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.recharge.bean.entitystr.RechargeElectricityInventoryBean

interface LoadSearchElectricityInventoryView : MvpView {
    fun loadElectricityInventoryView(strBean: RechargeElectricityInventoryBean)
}
