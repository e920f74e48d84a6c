/*
 * Callback that receives a showing-time bean together with the id of the cinema it belongs to.
 */
package com.brivadex.qm.cinema.view

import com.brivadex.qm.base.MvpView
import com.brivadex.qm.cinema.model.entitystr.FilmTicketTimeStrBean

/**
 * 某时间段的拍片场次的数据
 */
interface LoadFilmIntroTicketView : MvpView {
    fun loadFilmIntroTickets(strBean: FilmTicketTimeStrBean, cinemaId: String)
}
