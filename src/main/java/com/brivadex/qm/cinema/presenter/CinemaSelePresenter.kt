/*
 * Presenter that passes a city id on to LoadCityAreaModel, whose results reach the
 * LoadCityAreaView given to the constructor.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.cinema.model.LoadCityAreaModel
import com.brivadex.qm.cinema.view.LoadCityAreaView

/**
 * 描述：影院区域的筛选
 */


class CinemaSelePresenter(loadCityAreaView: LoadCityAreaView) {

    private var loadCityAreaModel: LoadCityAreaModel

    init {
        loadCityAreaModel = LoadCityAreaModel(loadCityAreaView)
    }

    fun loadCityArea(cityId: String) {
        loadCityAreaModel.loadCityArea(cityId)
    }
}
