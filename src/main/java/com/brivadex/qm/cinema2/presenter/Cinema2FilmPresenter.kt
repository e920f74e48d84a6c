/*
 * Wraps one LoadFilm2DataModel, built in init from the given view, and forwards a city id to its
 * loadHotFilmData or loadSoonFilmData.
 */
package com.brivadex.qm.cinema2.presenter

import com.brivadex.qm.cinema2.model.LoadFilm2DataModel
import com.brivadex.qm.cinema2.view.LoadFilm2DataView

class Cinema2FilmPresenter ( loadFilm2DataView: LoadFilm2DataView) {

    var  loadFilm2DataModel : LoadFilm2DataModel

    init {

        loadFilm2DataModel = LoadFilm2DataModel(loadFilm2DataView)
    }

    fun  loadHotFilmData(cityId: String){

        loadFilm2DataModel.loadHotFilmData(cityId)
    }
    fun  loadSoonFilmData(cityId: String){

        loadFilm2DataModel.loadSoonFilmData(cityId)
    }


}
