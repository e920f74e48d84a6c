/*
 * Forwards cinema-list, film-introduction and showing-time queries from a screen to three separate
 * models, one per kind of request. Each model is built in the constructor around the matching view
 * passed in. The presenter keeps no result state of its own and only relays arguments.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.cinema.iml.LoadFilmIntroInfoView
import com.brivadex.qm.cinema.model.LoadCinameListModel
import com.brivadex.qm.cinema.model.LoadFilmIntroInfoModel
import com.brivadex.qm.cinema.model.LoadFilmIntroTicketModel
import com.brivadex.qm.cinema.model.entity.CinemaSubBean
import com.brivadex.qm.cinema.model.entity.FilmSaleSubBean
import com.brivadex.qm.cinema.view.LoadCinameListView
import com.brivadex.qm.cinema.view.LoadFilmIntroTicketView

/**
 * 影院列表、影片介绍和场次的查询
 */
class LoadCinemaListPresenter(loadCinameListView: LoadCinameListView, loadFilmsInfoView: LoadFilmIntroInfoView, loadFilmTicketView: LoadFilmIntroTicketView) {
    /**
     * Each model gets its own view at construction, so one object implementing all three view
     * interfaces can be passed for every parameter.
     */
    private var loadCinemaListModel: LoadCinameListModel = LoadCinameListModel(loadCinameListView)
    private var loadFilmsInfoModel: LoadFilmIntroInfoModel = LoadFilmIntroInfoModel(loadFilmsInfoView)
    private var loadFilmIntroTicketModel: LoadFilmIntroTicketModel = LoadFilmIntroTicketModel(loadFilmTicketView)

    fun loadCinameList(subBean: CinemaSubBean?, isShow: Boolean) {
        loadCinemaListModel.loadCinameList(subBean, isShow)
    }

    fun loadFilmIntroInfo(cityId: String, cinemaId: String) {
        loadFilmsInfoModel.loadFilmsInfo(buildFilmIntroSubBean(cityId, cinemaId))
    }

    /**
     * Packs the two ids into a new FilmSaleSubBean; its other fields keep the bean's defaults.
     */
    private fun buildFilmIntroSubBean(cityId: String, cinemaId: String): FilmSaleSubBean {
        val filmSaleSubBean = FilmSaleSubBean()
        filmSaleSubBean.cityId = cityId
        filmSaleSubBean.cinemaId = cinemaId
        return filmSaleSubBean
    }

    /**
     * All three strings pass through unchanged; no bean is built for this query.
     */
    fun loadFilmIntroTicket(cinemaId: String, filmNo: String, startTime: String) {
        loadFilmIntroTicketModel.loadFilmIntroTicket(cinemaId, filmNo, startTime)
    }
}
