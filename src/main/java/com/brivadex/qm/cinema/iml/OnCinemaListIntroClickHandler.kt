/*
 * Click callbacks from a cinema's film section. One fires when a film is chosen in a cinema; the
 * other gets the showtime list, the tapped index and the cinema.
 */
package com.brivadex.qm.cinema.iml

import com.brivadex.qm.cinema.bean.CinemaInfoBean
import com.brivadex.qm.cinema.bean.FilmInfoBean
import com.brivadex.qm.cinema.bean.FilmTicketTimeBean
import java.util.ArrayList

interface OnCinemaListIntroClickHandler {
    fun onCinameFilmClick(cinameBean: CinemaInfoBean, filmInfoBean: FilmInfoBean)
    fun onCinameFilmTimeClick(
        ticketList: ArrayList<FilmTicketTimeBean>,
        position: Int,
        cinemaInfoBean: CinemaInfoBean
    )
}
