/*
 * Wraps the list of seats of a seat map; the list may be null.
 */
package com.brivadex.qm.cinema.bean

class SeatInfoBean {

    /**
     * 座位信息
     */
    var seats: List<SeatBean>? = null

}
