/*
 * Backs a gas purchase order screen by wrapping four callback implementations in their model
 * objects and forwarding discount, count, station and order requests to them. It exposes the
 * selected station, its order and the currently chosen oil as LiveData. initData must run only
 * after mGasStationInfoBean holds a station, because it picks that station's first oil. The price
 * getters and submitOrder read these values through non-null assertions, so they throw if called
 * earlier. The nested factory lets a ViewModelProvider build the class with its constructor
 * arguments.
 */
package com.brivadex.qm.gasdiscount.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.gasdiscount.bean.GasOrderBean
import com.brivadex.qm.gasdiscount.bean.GasStationInfoBean
import com.brivadex.qm.gasdiscount.bean.GasStationOilBean
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderSubBean
import com.brivadex.qm.gasdiscount.impl.GasSubmitOrderImpl
import com.brivadex.qm.gasdiscount.impl.LoadGasOrderDiscountImpl
import com.brivadex.qm.gasdiscount.impl.LoadGasStationImpl
import com.brivadex.qm.gasdiscount.model.GasOrderDiscountModel
import com.brivadex.qm.gasdiscount.model.GasSubmitOrderModel
import com.brivadex.qm.gasdiscount.model.LoadGasStationInfoModel
import com.brivadex.qm.pingan.model.LoadCountDataModel
import com.brivadex.qm.pingan.view.LoadCountDataView
import com.brivadex.qm.util.NumberUtil

class BuyGasOrderViewModel(loadGasOrderDiscount: LoadGasOrderDiscountImpl,
                           loadCountDataView: LoadCountDataView,
                           gasSubmitOrderImpl: GasSubmitOrderImpl,
                           loadGasStationImpl: LoadGasStationImpl)
    :ViewModel(){

    private var loadOrderDiscountModel: GasOrderDiscountModel
    private var loadPingAnInfoModel: LoadCountDataModel
    private var gasSubmitOrderModel: GasSubmitOrderModel? = null
    private var loadGasStationModel: LoadGasStationInfoModel

    init {
        // Each model is built once here from its callback implementation, so every later request
        // in this class reuses the same model instance.
        loadOrderDiscountModel = GasOrderDiscountModel(loadGasOrderDiscount)
        loadPingAnInfoModel = LoadCountDataModel(loadCountDataView)
        gasSubmitOrderModel = GasSubmitOrderModel(gasSubmitOrderImpl)
        loadGasStationModel = LoadGasStationInfoModel(loadGasStationImpl)
    }

    fun initData(){
        // Selects the station's first oil as the current one. If the station or its oil list is
        // null, the current oil becomes null. An empty list makes get(0) throw.
        mCurGasOilBean.value = mGasStationInfoBean.value?.gasStationOilList?.get(0)

    }

    var mGasStationInfoBean: MutableLiveData<GasStationInfoBean?> = MutableLiveData()

    var mGasOrderBean: MutableLiveData<GasOrderBean?> = MutableLiveData()

    var mCurGasOilBean: MutableLiveData<GasStationOilBean?> = MutableLiveData()

    /**
     * 提交油品订单
     */
    fun submitOrder(phone:String, pingAnNumber:Int, amount:String,thirdPartyGasStationOilGunCode:String,gasStationName:String,oilCode:String){
        // Builds a request with one buy-info entry (phone and count) that holds one goods entry.
        // For example, amount "200" and gun code "3" give buyInfoSet = [ { phone, pingAnNumber,
        // goodsSet = [ { amount "200", gun "3", ... } ] } ].
        var gasOrderBean = GasOrderSubBean()
        var list =  arrayListOf<GasOrderSubBean.BuyInfoSetBean>()
        var buyInfoSetBean = GasOrderSubBean.BuyInfoSetBean()
        buyInfoSetBean.phone = phone
        buyInfoSetBean.pingAnNumber = pingAnNumber

        var goodsSetList = arrayListOf<GasOrderSubBean.GoodsSetBean>()
        var goodsSetBean = GasOrderSubBean.GoodsSetBean()
        goodsSetBean.amount = amount
        // The station id comes from the loaded station rather than from a parameter, so a station
        // must be loaded first or this assertion throws.
        goodsSetBean.thirdPartyGasStationId = mGasStationInfoBean.value!!.thirdPartyGasStationId
        goodsSetBean.thirdPartyGasStationOilGunCode = thirdPartyGasStationOilGunCode
        goodsSetBean.gasStationName = gasStationName
        goodsSetBean.oilCode = oilCode

        goodsSetList.add(goodsSetBean)

        buyInfoSetBean.goodsSet = goodsSetList
        list.add(buyInfoSetBean)

        gasOrderBean.buyInfoSet = list

        // gasSubmitOrderModel is always assigned in init, so the request is always forwarded.
        gasSubmitOrderModel?.sunmitOrder(gasOrderBean)
    }

    fun loadGasOrderDiscount(source: String, thirdPartyGasStationId: String,
                             thirdPartyGasStationOilGunCode: String, amount: String,phone: String ){
        // Arguments are passed through unchanged and in the same order.
        loadOrderDiscountModel.loadGasOrderDiscount(source, thirdPartyGasStationId, thirdPartyGasStationOilGunCode,amount,phone)
    }



    fun loadMyPinganCount(){
        loadPingAnInfoModel.loadCountData()
    }

    fun getDiscountPrice():String{
        // mCurGasOilBean itself is a non-null LiveData, so the block always runs. The current oil
        // must already be set, or the value assertion throws. The price is formatted by
        // NumberUtil.removeDouble0.
        mCurGasOilBean?.let{
            return NumberUtil.removeDouble0(it.value!!.discountPrice)
        }
        return "0"
    }

    fun getCountryPrice():String{
        // Works the same way as getDiscountPrice, but reads the current oil's country price.
        mCurGasOilBean?.let{
            return NumberUtil.removeDouble0(it.value!!.countryPrice)
        }
        return "0"
    }

    fun loadGasStation(gasStationId:String){
        loadGasStationModel.loadGasStation(gasStationId)
    }

    class BuyGasOrderViewModelFactory(loadGasOrderDiscount: LoadGasOrderDiscountImpl,
                                      loadCountDataView: LoadCountDataView,
                                      gasSubmitOrderImpl: GasSubmitOrderImpl,
                                      loadGasStationImpl: LoadGasStationImpl):
        ViewModelProvider.Factory{
        /**
         * The constructor arguments are kept as properties so that create can pass them on.
         */
        val loadGasOrderDiscount = loadGasOrderDiscount
        val loadCountDataView = loadCountDataView
        val gasSubmitOrderImpl = gasSubmitOrderImpl
        val loadGasStationImpl =loadGasStationImpl

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a BuyGasOrderViewModel, which is cast to T
            // without a check.
            return BuyGasOrderViewModel(loadGasOrderDiscount, loadCountDataView,gasSubmitOrderImpl,loadGasStationImpl) as (T);
        }
    }
}
