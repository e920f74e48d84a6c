/*
 * Buy-click callback receiving the whole Film2ScheInfoBean list plus the chosen position.
 */
package com.brivadex.qm.cinema2.impl

import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean

import java.util.ArrayList

interface OnFilm2TicketBuyClickHandler {
    fun onTicketBuyClick(ticketList: ArrayList<Film2ScheInfoBean>, position : Int)
}
