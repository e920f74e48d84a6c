/*
 * Seat map held as a list of seat lists, plus minRow and minCol values that default to 0.
 */
package com.brivadex.qm.cinema2.bean

import java.util.ArrayList

class MySeats2ListInfoBean {
    var minRow: Int = 0
    var minCol: Int = 0
    var seatList: ArrayList<List<Seat2Bean>>? = null
}
