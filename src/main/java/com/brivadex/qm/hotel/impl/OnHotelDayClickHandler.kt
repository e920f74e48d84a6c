/*
 * Listener for a click on a single day, receiving its DateInfoBean and the clicked view.
 */
package com.brivadex.qm.hotel.impl

import android.view.View

import com.brivadex.qm.hotel.bean.DateInfoBean

interface OnHotelDayClickHandler {
    fun onDayClick(infoBean: DateInfoBean, view: View)
}
