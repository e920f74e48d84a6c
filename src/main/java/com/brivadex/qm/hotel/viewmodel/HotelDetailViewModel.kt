/*
 * Drives the hotel detail screen by exposing the selected hotel in mHotelInfoBean and the booking
 * calendar in mDates. It asks LoadHotelDetailModel for the hotel's details and for the date prices
 * of a chosen room. Both requests read the hotel id from mHotelInfoBean, so the screen must set a
 * HotelInfoBean there before calling either load method.
 */
package com.brivadex.qm.hotel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.hotel.bean.HotelInfoBean
import com.brivadex.qm.hotel.bean.MonthDateInfoBean
import com.brivadex.qm.hotel.impl.LoadHotelDetailImpl
import com.brivadex.qm.hotel.model.LoadHotelDetailModel
import com.brivadex.qm.hotel.util.CalendarUtil

import java.util.ArrayList

class HotelDetailViewModel : ViewModel {
    var mHotelInfoBean: MutableLiveData<HotelInfoBean>
    private val loadHotelDetailModel: LoadHotelDetailModel
    var mDates: MutableLiveData<ArrayList<MonthDateInfoBean>>


    constructor(loadHotelDetailImpl: LoadHotelDetailImpl) {
        mDates = MutableLiveData<ArrayList<MonthDateInfoBean>>()
        mHotelInfoBean = MutableLiveData<HotelInfoBean>()
        loadHotelDetailModel = LoadHotelDetailModel(loadHotelDetailImpl)
    }

    fun loadDate() {
        mDates.value = CalendarUtil.buildCalendData()
    }

    /**
     * 加载酒店详情
     */
    fun loadHotelDetail() {
        // Throws if no HotelInfoBean has been set yet; a null or empty id skips the request
        // without any error.
        mHotelInfoBean.value!!.let {
            if (!StringUtil.isEmpty(it.id)) {
                loadHotelDetailModel.loadHotelDetail(it.id!!)
            }
        }
    }

    /**
     * 获取指定房屋的日期价格
     */
    fun loadHotelPriceDate(roomId: Int) {
        // The room id goes out as text, so roomId 12 is sent as "12" along with the current
        // hotel's id; the same precondition on mHotelInfoBean applies.
        mHotelInfoBean.value!!.let {
            if (!StringUtil.isEmpty(it.id)) {
                loadHotelDetailModel.loadHotelPriceDate(it.id!!, roomId.toString())
            }
        }
    }

    class HotelDetailViewModelFactory: ViewModelProvider.Factory {
        val loadHotelDetailImpl: LoadHotelDetailImpl

        constructor(loadHotelDetailImpl: LoadHotelDetailImpl) : super() {
            this.loadHotelDetailImpl = loadHotelDetailImpl
        }

        /**
         * Always returns a HotelDetailViewModel through an unchecked cast, whatever modelClass is
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HotelDetailViewModel(loadHotelDetailImpl) as T
        }
    }
}
