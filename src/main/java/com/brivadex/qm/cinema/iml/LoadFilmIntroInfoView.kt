/*
 * Callback that gives a view a film's basic info together with a cinema id.
 */
package com.brivadex.qm.cinema.iml

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.model.entitystr.FilmInfoStrBean

/**
 * 影片基本信息回调接口
 *
 */
interface LoadFilmIntroInfoView : MvpView {
    fun loadFilmsData(strBean:FilmInfoStrBean,cinameId:String)
}
