/*
 * Callback that receives seat information for a showing as a SeatInfoStrBean.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.model.entitystr.SeatInfoStrBean

interface LoadFilmSeatInfoView : MvpView {
    fun loadFilmSeatInfo(strBean: SeatInfoStrBean)
}
