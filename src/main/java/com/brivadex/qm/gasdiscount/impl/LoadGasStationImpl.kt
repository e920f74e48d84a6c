/*
 * View callback that receives station details from LoadGasStationInfoModel, error bodies included.
 */
package com.brivadex.qm.gasdiscount.impl

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.gasdiscount.bean.entitystr.GasStationInfosBean

/**获取油站详情接口*/
interface LoadGasStationImpl : MvpView{
    fun loadGasStationDes(strBean: GasStationInfosBean)
}
