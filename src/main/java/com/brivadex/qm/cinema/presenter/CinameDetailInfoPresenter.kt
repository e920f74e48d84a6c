/*
 * Presenter for a cinema's detail screen that connects a film list model, a screening time model
 * and a ticket model to their views when it is constructed. Each public method passes its
 * arguments unchanged to one model, and each model reports through the view it was given. The
 * three loads therefore do not depend on each other and can be called in any order.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.cinema.model.LoadFilmPlanTimeModel
import com.brivadex.qm.cinema.model.LoadFilmTicketModel
import com.brivadex.qm.cinema.model.LoadFilmsInfoModel
import com.brivadex.qm.cinema.model.entity.FilmSaleSubBean
import com.brivadex.qm.cinema.view.LoadFilmPlanTimeView
import com.brivadex.qm.cinema.view.LoadFilmTicketView
import com.brivadex.qm.cinema.view.LoadFilmsInfoView

/**
 * 描述：影院详情
 */

class CinameDetailInfoPresenter(

    loadFilmsInfoView: LoadFilmsInfoView,
    filmPlanTimeView: LoadFilmPlanTimeView,
    loadFilmTicketView: LoadFilmTicketView
) {


    private var loadFilmsInfoModel: LoadFilmsInfoModel
    private var loadFilmPlayTimeModel: LoadFilmPlanTimeModel
    private var loadFilmTicketModel: LoadFilmTicketModel

    init {
        loadFilmsInfoModel = LoadFilmsInfoModel(loadFilmsInfoView)
        loadFilmPlayTimeModel = LoadFilmPlanTimeModel(filmPlanTimeView)
        loadFilmTicketModel = LoadFilmTicketModel(loadFilmTicketView)
    }

    fun loadFilmsInfo(subBean: FilmSaleSubBean, isShow: Boolean) {
        loadFilmsInfoModel.loadFilmsInfo(subBean, isShow)
    }

    /**
     * cityId and cinemaId may be null and are passed on as null.
     */
    fun loadFimlPlanTime(filmNo: String, cityId: String?, cinemaId: String?) {
        loadFilmPlayTimeModel.loadFimlPlanTime(filmNo, cityId, cinemaId)
    }

    fun loadFilmTicket(cinemaId: String, filmNo: String, startTime: String) {
        loadFilmTicketModel.loadFilmTicket(cinemaId, filmNo, startTime)
    }
}
