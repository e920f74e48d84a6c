/*
 * Builds hotel order requests and starts hotel discount and count-data loads by passing them to
 * two model objects. The models are created from the callbacks given to the constructor. Results
 * therefore come back through those callbacks and are never returned from these methods. The
 * nested factory exists because the ViewModel needs those two callbacks at construction, and the
 * default provider cannot pass them.
 */
package com.brivadex.qm.hotel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.hotel.bean.HotelDateInfoBean
import com.brivadex.qm.hotel.impl.SubmitHotelOrderImpl
import com.brivadex.qm.hotel.model.SubmitHotelOrderInfoModel
import com.brivadex.qm.hotel.model.entity.HotelDiscountSubBean
import com.brivadex.qm.hotel.model.entity.HotelOrderSubBean
import com.brivadex.qm.pingan.model.LoadCountDataModel
import com.brivadex.qm.pingan.view.LoadCountDataView

class HotelSubOrderViewModel(submitHotelOrderImpl: SubmitHotelOrderImpl, loadCountDataView: LoadCountDataView) :
    ViewModel() {

    /**
     * Both models are built once per ViewModel, so the result of every later call reaches the same
     * listener objects.
     */
    private val hotelSubOrderInfoModel = SubmitHotelOrderInfoModel(submitHotelOrderImpl)
    private val loadPingAnInfoModel = LoadCountDataModel(loadCountDataView)

    fun loadHotelOrderDiscount(subBean: HotelDiscountSubBean) {
        hotelSubOrderInfoModel.loadHotelOrderDiscount(subBean)
    }

    fun loadMyPinganCount() {
        loadPingAnInfoModel.loadCountData()
    }

    /**
     * Wraps one room choice into the nested request shape: one buy-info entry that holds one goods
     * entry. For example, two selected dates become a dateIdList of their two priceIds, in the
     * order the dates were passed.
     */
    fun submitHotelOrder(
        phone: String,
        pingAnNumber: Int,
        hotelInfoId: String,
        contactPersonName: String,
        roomId: String,
        dateIds: ArrayList<HotelDateInfoBean>,
        roomNum: Int,
    ) {
        val sub = HotelOrderSubBean()
        val buyInfoList = ArrayList<HotelOrderSubBean.BuyInfoSetBean>()
        val infoBean = HotelOrderSubBean.BuyInfoSetBean()


        infoBean.phone = phone //String	用户手机号
        infoBean.pingAnNumber = pingAnNumber //Integer	平安号


        val goodsSetList = ArrayList<HotelOrderSubBean.GoodsSetBean>()
        val goodBean = HotelOrderSubBean.GoodsSetBean()
        goodBean.hotelInfoId = hotelInfoId
        goodBean.contactPersonName = contactPersonName //String	联系人
        goodBean.roomId = roomId //商品id
        goodBean.roomNum = roomNum

        val dataList = ArrayList<String>()
        for (i in dateIds.indices) {
            // Throws NullPointerException if any date has no priceId, and then nothing is
            // submitted.
            dataList.add(dateIds[i].priceId!!)
        }
        goodBean.dateIdList = dataList //List<String>	商品价格日期id

        goodsSetList.add(goodBean)

        infoBean.goodsSet = goodsSetList

        buyInfoList.add(infoBean)
        sub.buyInfoSet = buyInfoList
        hotelSubOrderInfoModel.submitHotelOrder(sub)
    }

    /**
     * Ignores modelClass and always builds HotelSubOrderViewModel, so it should only be asked for
     * that class; the unchecked cast is what lets create return T.
     */
    class HotelSubOrderViewModelFactory(
        val submitHotelOrderImpl: SubmitHotelOrderImpl,
        val loadCountDataView: LoadCountDataView,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HotelSubOrderViewModel(submitHotelOrderImpl, loadCountDataView) as T
        }
    }
}
