/*
 * Holds three models, each built in init from one of the three views passed in, and forwards each
 * public call to one of them. The two cinema queries go to LoadCiname2DataModel, the schedule
 * query goes to LoadFilmScheInfoModel and the hot film query goes to LoadFilm2DataModel. The
 * presenter keeps no state of its own beyond these models.
 */
package com.brivadex.qm.cinema2.presenter

import com.brivadex.qm.cinema2.model.LoadCiname2DataModel
import com.brivadex.qm.cinema2.model.LoadFilm2DataModel
import com.brivadex.qm.cinema2.model.LoadFilmScheInfoModel
import com.brivadex.qm.cinema2.view.Film2ScheInfoView
import com.brivadex.qm.cinema2.view.LoadCiname2DataView
import com.brivadex.qm.cinema2.view.LoadFilm2DataView

class Cinema2ListPresenter constructor(loadCiname2DataView: LoadCiname2DataView,film2ScheInfoView:Film2ScheInfoView,loadFilm2DataView: LoadFilm2DataView) {

    private var loadCiname2DataModel: LoadCiname2DataModel
    private var loadFilmScheInfoModel: LoadFilmScheInfoModel
    private var loadFilm2DataModel : LoadFilm2DataModel

    init {
        loadCiname2DataModel = LoadCiname2DataModel(loadCiname2DataView)
        loadFilmScheInfoModel = LoadFilmScheInfoModel(film2ScheInfoView)
        loadFilm2DataModel = LoadFilm2DataModel(loadFilm2DataView)
    }


    fun loadCinameDataByCityId(cityId: String) {

        loadCiname2DataModel.loadCinameDataByCityId(cityId)
    }


    /**
     * All six arguments pass through in the same order, and page, date and the coordinates are
     * neither checked nor changed here.
     */
    fun loadCinameDataInFilm(page: Int,filmId: String, cityId: String, date: String,latitude:Double,longitude:Double) {
        loadCiname2DataModel.loadCinameDataInFilm(page, filmId, cityId, date,latitude, longitude)
    }

    fun loadFilmSchduleInfo(cinemaId: String) {
        loadFilmScheInfoModel.loadFilmSchduleInfo(cinemaId)
    }

    fun loadHotFilmData(cityId: String) {
        loadFilm2DataModel.loadHotFilmData(cityId)
    }


}
