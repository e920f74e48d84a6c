/*
 * Station-list listener without MvpView; GasStationModel calls loadGasStationError only on
 * transport failure.
 */
package com.brivadex.qm.gasdiscount.impl

import com.brivadex.qm.gasdiscount.bean.entitystr.GasStationInfoStrBean

interface LoadGasStationInfo {
    fun loadGasStation(strBean: GasStationInfoStrBean)
    fun loadGasStationError()
}
