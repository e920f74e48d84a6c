/*
 * Presenter for seat selection that creates a seat info model and a seat lock model from the two
 * views and passes calls on to them. Both methods return Unit, so results come back through those
 * views rather than as return values.
 */
package com.brivadex.qm.cinema.presenter

import com.brivadex.qm.cinema.model.FilmSeatLockModel
import com.brivadex.qm.cinema.model.LoadFilmSeatInfoModel
import com.brivadex.qm.cinema.model.entity.FilmSeatLockSubBean
import com.brivadex.qm.cinema.view.FilmSeatLockView
import com.brivadex.qm.cinema.view.LoadFilmSeatInfoView

/**
 * 描述：选择座位Present 主要用于处理加载影片座位信息和锁定影片座位信息的model
 */

class ChooseSeatPresenter(loadFilmSeatInfoView: LoadFilmSeatInfoView, filmSeatLockView: FilmSeatLockView) {

    private var loadFilmSeatInfoModel: LoadFilmSeatInfoModel
    private var filmSeatLockModel: FilmSeatLockModel

    init {
        loadFilmSeatInfoModel = LoadFilmSeatInfoModel(loadFilmSeatInfoView)
        filmSeatLockModel = FilmSeatLockModel(filmSeatLockView)
    }

    fun loadFilmSeatInfo(cinemaId: String, featureAppNo: String) {
        loadFilmSeatInfoModel.loadFilmSeatInfo(cinemaId, featureAppNo)
    }

    fun filmSeatLock(subBean: FilmSeatLockSubBean) {
        filmSeatLockModel.filmSeatLock(subBean)
    }
}
