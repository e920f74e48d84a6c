/*
 * Callback that receives one day's showing-time bean, without a cinema id.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.model.entitystr.FilmTicketTimeStrBean

/**
 * 某天的拍片场次的数据
 */
interface LoadFilmTicketView : MvpView {
    fun loadFilmTickets(strBean: FilmTicketTimeStrBean)
}
