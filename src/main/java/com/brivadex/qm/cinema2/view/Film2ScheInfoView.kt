/*
 * Contract for an MvpView that receives a film's schedule data as a Film2CinemaInfoStrBean.
 */
package com.brivadex.qm.cinema2.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema2.model.entitystr.Film2CinemaInfoStrBean

interface Film2ScheInfoView : MvpView {

    /* 加载影片排期信息 */
    fun loadFilmScheduleInfo(strBean: Film2CinemaInfoStrBean)

}
