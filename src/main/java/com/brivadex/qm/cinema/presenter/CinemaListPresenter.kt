/*
 * Presenter holding one LoadAllCityModel. loadAllCity takes no arguments, and results return
 * through the LoadAllCityResult given at construction.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.cinema.model.LoadAllCityModel
import com.brivadex.qm.cinema.view.LoadAllCityResult

/**
 * 描述：
 * 请求影院列表
 */

class CinemaListPresenter(loadAllCityResult: LoadAllCityResult) {


    private var loadAllCityModel: LoadAllCityModel

    init {
        loadAllCityModel = LoadAllCityModel(loadAllCityResult)
    }

    fun loadAllCity() {
        loadAllCityModel.loadAllCity()
    }
}
