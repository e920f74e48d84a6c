/*
 * Callback that receives a film order's detail bean for display.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.model.entitystr.FilmOrderInfoStrBean

interface LoadFilmOrderDetailInfo : MvpView {
    fun loadFilmOrderInfo(strBean: FilmOrderInfoStrBean)

}
