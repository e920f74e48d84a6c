/*
 * Presenter that wraps one LoadFilmsInfoModel and passes film list requests on to it. Results
 * reach the view given to the constructor.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.cinema.model.LoadFilmsInfoModel
import com.brivadex.qm.cinema.model.entity.FilmSaleSubBean
import com.brivadex.qm.cinema.view.LoadFilmsInfoView

/**
 * 描述：加载影院下的所有影片
 */

class CinemaFilmPresenter(loadFilmsInfoView: LoadFilmsInfoView) {

    private var loadFilmsInfoModel: LoadFilmsInfoModel

    init {
        loadFilmsInfoModel = LoadFilmsInfoModel(loadFilmsInfoView)
    }

    fun loadFilmsInfo(subBean: FilmSaleSubBean, isShow: Boolean) {
        loadFilmsInfoModel.loadFilmsInfo(subBean, isShow)
    }
}
