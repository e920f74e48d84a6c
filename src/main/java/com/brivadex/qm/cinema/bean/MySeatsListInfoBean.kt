/*
 * Seat layout as nested SeatBean lists plus the smallest column and row values.
 */
package com.brivadex.qm.cinema.bean

class MySeatsListInfoBean {
    var seatList: ArrayList<List<SeatBean>>? = null
    var minCol = 0
    var minRow = 0
}
