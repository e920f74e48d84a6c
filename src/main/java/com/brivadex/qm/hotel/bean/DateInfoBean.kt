/*
 * One calendar day with its display labels, click state and that day's hotel price data.
 */
package com.brivadex.qm.hotel.bean

import java.io.Serializable

class DateInfoBean : Serializable {

    var year = 0
    var month = 0
    var day = 0
    var des = ""//今天，明天
    var week = ""
    var clickStatus = 0
    var dayStatus = 1// 1可点击 2不能点击
    var infoBean: HotelDateInfoBean? = null

    /**
     * No zero padding, so month 3 and day 5 print as "3-5" after the year.
     */
    override fun toString(): String {
        return year.toString() + "-" + month.toString() + "-" + day
    }

    fun initData() {
        clickStatus = 0
    }
}
