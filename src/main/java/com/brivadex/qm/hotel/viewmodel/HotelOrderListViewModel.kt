/*
 * Serves the paged list of the user's hotel orders and handles order cancellation. loadHotelOrders
 * and loadMoreHotelOrders both turn a page number into a PageConditionBean with a fixed page size
 * and pass it to LoadHotelOrdersModel. The two calls differ only in which model method receives
 * the bean. cancelOrder goes straight to CancelHotelOrderModel.
 */
package com.brivadex.qm.hotel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.hotel.bean.HotelOrderInfoBean
import com.brivadex.qm.hotel.impl.CancelHotelOrderImpl
import com.brivadex.qm.hotel.impl.LoadHotelOrdersImpl
import com.brivadex.qm.hotel.model.CancelHotelOrderModel
import com.brivadex.qm.hotel.model.LoadHotelOrdersModel
import com.brivadex.qm.my.model.entity.PageConditionBean

class HotelOrderListViewModel: ViewModel {
    var mHotelOrderInfoBean: MutableLiveData<HotelOrderInfoBean>
    private val loadHotelOrderModel: LoadHotelOrdersModel
    private val cancelHotelOrderModel: CancelHotelOrderModel



    constructor(loadHotelOrdersImpl: LoadHotelOrdersImpl, cancelHotelOrderImpl: CancelHotelOrderImpl) {
        mHotelOrderInfoBean = MutableLiveData<HotelOrderInfoBean>()
        loadHotelOrderModel = LoadHotelOrdersModel(loadHotelOrdersImpl)
        cancelHotelOrderModel = CancelHotelOrderModel(cancelHotelOrderImpl)
    }

    /**
     * 加载我的酒店订单
     */
    fun loadHotelOrders(current: Int) {
        loadHotelOrderModel.loadHotelOrders(buildPageBean(current))
    }

    /**
     *加载更多我的订单
     */
    fun loadMoreHotelOrders(current: Int) {
        // Builds exactly the same request as loadHotelOrders; only the model method that handles
        // it differs.
        loadHotelOrderModel.loadMoreHotelOrders(buildPageBean(current))
    }

    /**
     * 取消订单
     */
    fun cancelOrder(hotelOrderId: String, cancelReason: String) {
        cancelHotelOrderModel.cancelOrder(hotelOrderId, cancelReason)
    }


    /**
     * Wraps a page number with a fixed size of 25, so current = 2 yields page.current = 2 and
     * page.size = 25; changing the size here affects both the first load and the load-more call.
     */
    private fun buildPageBean(current: Int): PageConditionBean {
        var bean = PageConditionBean()
        val page = PageConditionBean.PageBean()
        bean.setPage(page)
        page.setCurrent(current)
        page.setSize(25)
        return bean
    }

    class HotelOrderListViewModelFactory: ViewModelProvider.Factory {
        val loadHotelOrdersImpl: LoadHotelOrdersImpl
        val cancelHotelOrderImpl: CancelHotelOrderImpl

        constructor(loadHotelOrdersImpl: LoadHotelOrdersImpl, cancelHotelOrderImpl: CancelHotelOrderImpl) : super() {
            this.loadHotelOrdersImpl = loadHotelOrdersImpl
            this.cancelHotelOrderImpl = cancelHotelOrderImpl
        }

        /**
         * Always returns a HotelOrderListViewModel through an unchecked cast, whatever modelClass
         * is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HotelOrderListViewModel(loadHotelOrdersImpl, cancelHotelOrderImpl) as T
        }
    }
}
