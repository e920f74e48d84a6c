package com.brivadex.qm.cinema.iml

import com.brivadex.qm.cinema.bean.SeatBean

/**
 * 座位选择监听器: called with the seat that was just selected.
 */
interface OnFilmSeatSelectedListener {
    fun onSeatSeled(seatBean: SeatBean)
}
