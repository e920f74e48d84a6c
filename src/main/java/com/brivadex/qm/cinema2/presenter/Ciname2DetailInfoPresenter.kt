/*
 * Holds two models built in init from the two views given. loadHotFilmData sends a city id to
 * LoadFilm2DataModel, and loadFilmSchduleInfo sends a cinema id to LoadFilmScheInfoModel.
 */
package com.brivadex.qm.cinema2.presenter

import com.brivadex.qm.cinema2.model.LoadFilm2DataModel
import com.brivadex.qm.cinema2.model.LoadFilmScheInfoModel
import com.brivadex.qm.cinema2.view.Film2ScheInfoView
import com.brivadex.qm.cinema2.view.LoadFilm2DataView

class Ciname2DetailInfoPresenter constructor(film2ScheInfoView: Film2ScheInfoView,loadFilm2DataView: LoadFilm2DataView) {

    /**
     * These are public vars, so outside code can read or replace the models that init sets.
     */
    var  loadFilmScheInfoModel : LoadFilmScheInfoModel
    var  loadFilm2DataModel : LoadFilm2DataModel

    init {

        loadFilmScheInfoModel = LoadFilmScheInfoModel(film2ScheInfoView)
        loadFilm2DataModel = LoadFilm2DataModel(loadFilm2DataView)
    }

    fun  loadHotFilmData(cityId: String){

        loadFilm2DataModel.loadHotFilmData(cityId)
    }



    fun  loadFilmSchduleInfo(cinemaId: String){

        loadFilmScheInfoModel.loadFilmSchduleInfo(cinemaId)

    }



}
