/*
 * Presenter pairing a city area model with a screening time model, each bound to its own view at
 * construction. Calls are passed on unchanged, so area loads and time loads do not depend on each
 * other.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.cinema.model.LoadCityAreaModel
import com.brivadex.qm.cinema.model.LoadFilmPlanTimeModel
import com.brivadex.qm.cinema.view.LoadCityAreaView
import com.brivadex.qm.cinema.view.LoadFilmPlanTimeView

//影院时间，票价和影院的请求
class FilmInfosPresenter(loadCityAreaView: LoadCityAreaView, filmPlanTimeView: LoadFilmPlanTimeView) {

    private var loadCityAreaModel: LoadCityAreaModel
    private var loadFilmPlayTimeModel: LoadFilmPlanTimeModel

    init {
        loadCityAreaModel = LoadCityAreaModel(loadCityAreaView)
        loadFilmPlayTimeModel = LoadFilmPlanTimeModel(filmPlanTimeView)
    }

    fun loadCityArea(cityId: String) {
        loadCityAreaModel.loadCityArea(cityId)
    }

    /**
     * A null cityId or cinemaId is passed through as it is.
     */
    fun loadFimlPlanTime(filmNo: String, cityId: String?, cinemaId: String?) {
        loadFilmPlayTimeModel.loadFimlPlanTime(filmNo, cityId, cinemaId)
    }
}
