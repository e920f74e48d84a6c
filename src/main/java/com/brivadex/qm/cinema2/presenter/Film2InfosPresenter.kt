/*
 * Forwards a film id and a city id, in that order, to LoadFilm2PlanTimeModel, which is built once
 * from the view given to the constructor.
 */
package com.brivadex.qm.cinema2.presenter

import com.brivadex.qm.cinema2.model.LoadFilm2PlanTimeModel
import com.brivadex.qm.cinema2.view.LoadFilm2PlanTimeView

class Film2InfosPresenter constructor(loadFilm2PlanTimeView: LoadFilm2PlanTimeView) {

    private var loadFilm2PlanTimeModel: LoadFilm2PlanTimeModel = LoadFilm2PlanTimeModel(loadFilm2PlanTimeView)


    fun loadFilmCiname2Date(filmId: String, cityId: String){

        loadFilm2PlanTimeModel.loadFilmCiname2Date(filmId,cityId)

    }



}
