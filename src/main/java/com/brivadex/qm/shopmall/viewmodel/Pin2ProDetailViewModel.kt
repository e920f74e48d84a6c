/*
 * Product detail view model that adds detail, SKU and address loading on top of the cart
 * operations from BasePin2CartViewModel. Each public method forwards its arguments to one of three
 * private models, and each model is built with its matching view, so results reach those views.
 * The nested factory holds all five views so that ViewModelProvider can build this class, because
 * it has no no-argument constructor.
 */
package com.brivadex.qm.shopmall.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivadex.qm.shopmall.bean.GoodSkuBean
import com.brivadex.qm.shopmall.bean.GoodsInfoBean
import com.brivadex.qm.shopmall.model.LoadAllAddressModel
import com.brivadex.qm.shopmall.model.LoadGoodSkuModel
import com.brivadex.qm.shopmall.model.LoadPin2GoodDetailModel
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.shopmall.view.LoadGoodSkuView
import com.brivadex.qm.shopmall.view.LoadPin2GoodDetailView
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView
import com.brivadex.qm.shopmall.view.LoadReceiAddressView
import com.brivadex.qm.util.Logs
import java.util.ArrayList

class Pin2ProDetailViewModel(
    loadPin2GoodDetailView: LoadPin2GoodDetailView,
    loadGoodShuView: LoadGoodSkuView,
    loadReceiAddressView: LoadReceiAddressView,
    loadShopCartListView: LoadPin2ShopCartListView,
    addInPin2ShopCartView: AddInPin2ShopCartView,
) : BasePin2CartViewModel(loadShopCartListView, addInPin2ShopCartView) {
    private var loadPin2GoodDetailModel: LoadPin2GoodDetailModel =
        LoadPin2GoodDetailModel(loadPin2GoodDetailView)
    private var loadGoodSkuModel: LoadGoodSkuModel = LoadGoodSkuModel(loadGoodShuView)
    private var loadAddressModel: LoadAllAddressModel = LoadAllAddressModel(loadReceiAddressView)


    /**
     * Holders for the current goods info and the SKU list. Nothing in this class sets them, so
     * their values change only when callers post to them.
     */
    var mGoodsInfoBean: MutableLiveData<GoodsInfoBean> = MutableLiveData()
    var mGoodSkuDatas: MutableLiveData<ArrayList<GoodSkuBean>> = MutableLiveData()

    fun loadGoodDetailData(spuId: String, isSpuId: Boolean,queryCityFullName:String) {
        Logs.i("=====查询商品详情所传的地区：===queryCityFullName=$queryCityFullName======")
        // isSpuId picks the request: true sends spuId to loadGoodDetailData, and false sends it to
        // newLoadGoodDetailData, both with the same city.
        if (isSpuId) {
            loadPin2GoodDetailModel.loadGoodDetailData(spuId,queryCityFullName)
        } else {
            loadPin2GoodDetailModel.newLoadGoodDetailData(spuId,queryCityFullName)
        }

    }

    fun loadGoodSkuData(spuId: String) {
        loadGoodSkuModel.loadGoodSkuData(spuId)
    }

    fun loadAllAddress() {
        loadAddressModel.loadAllAddress()
    }

    fun setDefaultAddress(ids:String) {
        loadAddressModel.setDefaultAddress(ids)
    }


    class Pin2ProDetailViewModelFactory(
        val loadPin2GoodDetailView: LoadPin2GoodDetailView,
        val loadGoodShuView: LoadGoodSkuView,
        val loadReceiAddressView: LoadReceiAddressView,
        val loadShopCartListView: LoadPin2ShopCartListView,
        val addInPin2ShopCartView: AddInPin2ShopCartView
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds Pin2ProDetailViewModel from the stored views,
         * returning it as T through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Pin2ProDetailViewModel(
                loadPin2GoodDetailView, loadGoodShuView, loadReceiAddressView,
                loadShopCartListView, addInPin2ShopCartView
            ) as T
        }
    }
}
