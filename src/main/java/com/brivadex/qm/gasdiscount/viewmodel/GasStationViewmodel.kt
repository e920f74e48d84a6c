/*
 * Loads gas station lists through GasStationModel, which calls back into this view model as its
 * LoadGasStationInfo listener. Each result is published through mutableLiveData for observers.
 */
package com.brivadex.qm.gasdiscount.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivadex.qm.gasdiscount.bean.entitystr.GasStationInfoStrBean
import com.brivadex.qm.gasdiscount.impl.LoadGasStationInfo
import com.brivadex.qm.gasdiscount.model.GasStationModel

class GasStationViewmodel: ViewModel(), LoadGasStationInfo {
    private var gasStationInfo: MutableLiveData<GasStationInfoStrBean> = MutableLiveData()
    private var loadGasStationModel: GasStationModel = GasStationModel(this)
    val mutableLiveData: MutableLiveData<GasStationInfoStrBean>
        get() = gasStationInfo

    fun loadGasStation(source: String, lon: String,lat:String,gasStationOilCode:String, sortBy:String) {
        loadGasStationModel.loadGasStation(source,lon,lat,gasStationOilCode,sortBy)
    }

    override fun loadGasStation(strBean: GasStationInfoStrBean) {
        // Uses setValue, so this callback must arrive on the main thread.
        gasStationInfo.value = strBean
    }

    /**
     * Errors leave the last published station list unchanged.
     */
    override fun loadGasStationError() {

    }

}
