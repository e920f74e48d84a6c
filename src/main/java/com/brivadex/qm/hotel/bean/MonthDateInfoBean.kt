/*
 * One month of the hotel date picker: its year, month (1-12) and the day cells shown for it.
 */
package com.brivadex.qm.hotel.bean

import java.io.Serializable

class MonthDateInfoBean : Serializable {

    var year = 0
    var month = 0
    var dates: List<DateInfoBean>? = null
}
