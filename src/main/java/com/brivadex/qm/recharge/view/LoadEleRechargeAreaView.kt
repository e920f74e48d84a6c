/*
 * Callback through which a screen receives the electricity recharge area info bean.
 */
package com.brivadex.qm.recharge.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.recharge.bean.entitystr.EleRechargeAreaInfoStrBean

interface LoadEleRechargeAreaView : MvpView {
    fun loadEleRechargeAreaView(strBean: EleRechargeAreaInfoStrBean)
}
