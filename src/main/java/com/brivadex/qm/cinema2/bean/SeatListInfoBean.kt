/*
 * Serializable holder that carries a list of Seat2Bean seats as one object.
 */
package com.brivadex.qm.cinema2.bean

import java.io.Serializable

class SeatListInfoBean : Serializable {
    var seatsList: ArrayList<Seat2Bean>? = null
}
