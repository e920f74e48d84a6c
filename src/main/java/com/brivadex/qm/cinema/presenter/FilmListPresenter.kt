/*
 * Presenter wrapping one LoadFilmsInfoModel. The FilmSaleSubBean and the isShow flag go to the
 * model unchanged, and results reach the given view.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.cinema.model.LoadFilmsInfoModel
import com.brivadex.qm.cinema.model.entity.FilmSaleSubBean
import com.brivadex.qm.cinema.view.LoadFilmsInfoView

/**
 * 描述：正在热映 即将上映 请求等
 */

class FilmListPresenter(loadFilmsInfoView: LoadFilmsInfoView) {

    private var loadFilmsInfoModel: LoadFilmsInfoModel

    init {
        loadFilmsInfoModel = LoadFilmsInfoModel(loadFilmsInfoView)
    }

    fun loadFilmsInfo(subBean: FilmSaleSubBean, isShow: Boolean) {
        loadFilmsInfoModel.loadFilmsInfo(subBean, isShow)
    }
}
