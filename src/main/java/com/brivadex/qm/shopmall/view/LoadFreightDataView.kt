/*
 * Receives the freight data loaded for the view to display.
 */
package com.brivadex.qm.shopmall.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.shopmall.bean.FreightDataBean

interface LoadFreightDataView : MvpView {
    fun loadFreightData(strBean: FreightDataBean)
}
