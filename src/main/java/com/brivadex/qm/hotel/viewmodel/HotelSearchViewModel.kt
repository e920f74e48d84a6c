/*
 * Backs the hotel search screen in three ways: it loads the booking calendar into mDates, sends
 * search conditions to LoadHotelInfoModel for a first page or for more results, and supplies fixed
 * price-range filter tags. mHotelListInfoBean is exposed for observers. The price tags live in a
 * plain list that is built on the first request and reused after that.
 */
package com.brivadex.qm.hotel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.hotel.bean.HotelListInfoBean
import com.brivadex.qm.hotel.bean.HotelPriceSelBean
import com.brivadex.qm.hotel.bean.MonthDateInfoBean
import com.brivadex.qm.hotel.impl.LoadHotelInfoImpl
import com.brivadex.qm.hotel.model.LoadHotelInfoModel
import com.brivadex.qm.hotel.model.entity.SearchHotelSubBean
import com.brivadex.qm.hotel.util.CalendarUtil

import java.util.ArrayList

class HotelSearchViewModel: ViewModel {
    var mHotelListInfoBean: MutableLiveData<HotelListInfoBean>
    private var loadHotelInfoModel: LoadHotelInfoModel
    var mDates: MutableLiveData<ArrayList<MonthDateInfoBean>>
    /**
     * Stays empty until getPriceTagList fills it; later calls return this same list instance, so
     * any change a caller makes to the tags is still there on the next call.
     */
    private var mPriceTagList: ArrayList<HotelPriceSelBean>


    constructor(loadHotelInfoImpl: LoadHotelInfoImpl) {
        mHotelListInfoBean = MutableLiveData<HotelListInfoBean>()
        mDates = MutableLiveData<ArrayList<MonthDateInfoBean>>()
        mPriceTagList = ArrayList<HotelPriceSelBean>()
        loadHotelInfoModel = LoadHotelInfoModel(loadHotelInfoImpl)
    }

    fun loadDate() {
        mDates.value = CalendarUtil.buildCalendData()
    }
    
    /**
     * 加载酒店列表
     */
    fun loadHotelInfo(subBean: SearchHotelSubBean) {
        loadHotelInfoModel.loadHotelInfo(subBean)
    }

    /**
     * 加载更多酒店列表
     */
    fun loadMoreHotelInfo(subBean: SearchHotelSubBean) {
        loadHotelInfoModel.loadMoreHotelInfo(subBean)
    }


    /**
     * 初始化价格区间
     */
    fun getPriceTagList(): java.util.ArrayList<HotelPriceSelBean> {
        if (mPriceTagList == null) {
            mPriceTagList = ArrayList<HotelPriceSelBean>()
        }
        // Fills the list only while it is empty, so a caller that clears it gets the defaults back
        // on the next call. The bands are contiguous, each floor equal to the previous ceiling:
        // 0–100, 100–150, 150–200, 200–300, 300–500, 500–700, 700–1000, with 1000–100000 as the
        // last.
        if (mPriceTagList.isEmpty()) {
            var bean = HotelPriceSelBean()
            bean.floorPrice = 0
            bean.highestPrice = 100
            var bean1 = HotelPriceSelBean()
            bean1.floorPrice = 100
            bean1.highestPrice = 150
            var bean2 = HotelPriceSelBean()
            bean2.floorPrice = 150
            bean2.highestPrice = 200
            var bean3 = HotelPriceSelBean()
            bean3.floorPrice = 200
            bean3.highestPrice = 300
            var bean4 = HotelPriceSelBean()
            bean4.floorPrice = 300
            bean4.highestPrice = 500
            var bean5 = HotelPriceSelBean()
            bean5.floorPrice = 500
            bean5.highestPrice = 700
            var bean6 = HotelPriceSelBean()
            bean6.floorPrice = 700
            bean6.highestPrice = 1000
            var bean7 = HotelPriceSelBean()
            bean7.floorPrice = 1000
            bean7.highestPrice = 100000

            // Added in ascending order, so index 0 holds the cheapest band and index 7 the
            // highest.
            mPriceTagList.add(bean)
            mPriceTagList.add(bean1)
            mPriceTagList.add(bean2)
            mPriceTagList.add(bean3)
            mPriceTagList.add(bean4)
            mPriceTagList.add(bean5)
            mPriceTagList.add(bean6)
            mPriceTagList.add(bean7)
        }
        return mPriceTagList
    }
    
    class HotelSearchViewModelFactory: ViewModelProvider.Factory {
        val loadHotelInfoImpl: LoadHotelInfoImpl

        constructor(loadHotelInfoImpl: LoadHotelInfoImpl) : super() {
            this.loadHotelInfoImpl = loadHotelInfoImpl
        }

        /**
         * Always returns a HotelSearchViewModel through an unchecked cast, whatever modelClass is
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HotelSearchViewModel(loadHotelInfoImpl) as T
        }
    }
}
