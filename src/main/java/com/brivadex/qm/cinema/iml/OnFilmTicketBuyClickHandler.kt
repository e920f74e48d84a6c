/*
 * Ticket-buy callback that gets the showtime list and the tapped index.
 */
package com.brivadex.qm.cinema.iml

import com.brivadex.qm.cinema.bean.FilmTicketTimeBean
import java.util.ArrayList

interface OnFilmTicketBuyClickHandler {
    fun onTicketBuyClick(ticketList: ArrayList<FilmTicketTimeBean>, position: Int)
}
