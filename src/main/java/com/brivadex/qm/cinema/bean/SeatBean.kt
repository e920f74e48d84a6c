/*
 * Holds one seat of a seat map: its drawn box from start point to end point, its grid row and
 * column, a status code and a type code.
 */
package com.brivadex.qm.cinema.bean

class SeatBean {

    var startX = 0f

    var startY = 0f

    var endX = 0f

    var endY = 0f

    /**
     * 0 is free, 1 is selected and 2 is sold; any other value makes all three status checks false.
     */
    var status = 0

    var seatType = 0 // 情侣座

    var graphRow = 0 // 座位图中的行

    var graphCol = 0 // 座位图中的列

    var qlRSeatBean: SeatBean? = null // 情侣座的右边座位

    fun setStartXY(x: Float, y: Float){
        startX = x
        startY = y
    }

    fun setEndXY(x: Float, y: Float){
        endX = x
        endY = y
    }

    /**
     * 是否为未选座位
     */
    fun isUnOccupied(): Boolean {
        return (0 == status)
    }

    /**
     * 是否为选中座位
     */
    fun isSelected(): Boolean {
        return (1 == status)
    }

    /**
     * 是否为已售座位
     */
    fun isOccupied(): Boolean {
        return (2 == status)
    }

    /**
     * 是否为情侣座位
     */
    fun isLoversSeat(): Boolean {
        return (1 == seatType)
    }
}
