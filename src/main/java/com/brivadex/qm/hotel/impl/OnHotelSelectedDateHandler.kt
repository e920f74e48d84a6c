/*
 * Callback that receives a selected start DateInfoBean, an end DateInfoBean and a list of checked
 * dates.
 */
package com.brivadex.qm.hotel.impl

import com.brivadex.qm.hotel.bean.DateInfoBean

interface OnHotelSelectedDateHandler {
    fun selectedDate(
        startInfoBean: DateInfoBean,
        endInfoBean: DateInfoBean,
        checkedList: List<DateInfoBean>
    )
}
