/*
 * Holds calendar month data for the hotel booking screen: loadDate fills mDates synchronously from
 * CalendarUtil.buildCalendData, and observers of mDates receive the list.
 */
package com.brivadex.qm.hotel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivadex.qm.hotel.bean.MonthDateInfoBean
import com.brivadex.qm.hotel.util.CalendarUtil

import java.util.ArrayList

class HotelBookViewModel: ViewModel {
    var mDates: MutableLiveData<ArrayList<MonthDateInfoBean>>
    constructor() {
        mDates = MutableLiveData<ArrayList<MonthDateInfoBean>>()
    }

    fun loadDate() {
        mDates.value = CalendarUtil.buildCalendData()
    }
}
