/*
 * Describes one seat cell by its rectangle, its grid row and column, its real row and column, and
 * its starting state, whose codes are listed in the companion.
 */
package com.brivadex.qm.cinema.bean

import android.graphics.Rect

open class SelectRectBean {

    /**
     * 表示矩形位置
     */
    var rect: Rect? = null

    /**
     * 座位所在行, 意味着也就是排数
     */
    var row = 0

    /**
     * 座位所在列, 代表第几个座位
     */
    var column = 0

    /**
     * 座位原始状态
     */
    var seatState = 0

    /**
     * 座位实际排数
     */
    var realRow = 0

    /**
     * 座位实际列数
     */
    var realColumn = 0

    companion object {
        /** 可选座位 */
        const val NORMAL_SEAT = 0
        /** 已选座位 */
        const val SELECT_SEAT = 1
        /** 已售座位 */
        const val SELL_SEAT = 2
    }
}
