/*
 * Drives a goods search screen: it builds paged search requests and hands them to a goods-loading
 * model, and it forwards SKU lookups by product id to a separate model. Cart listing and adding
 * come from BasePin2CartViewModel through the first two views. Results reach the screen through
 * the view callbacks given at construction, and a nested factory keeps those views so a
 * ViewModelProvider can build the instance later.
 */
package com.brivadex.qm.shopmall.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.shopmall.bean.Pin2GoodsInfoBean
import com.brivadex.qm.shopmall.model.LoadGoodSkuModel
import com.brivadex.qm.shopmall.model.LoadPin2GoodsModel
import com.brivadex.qm.shopmall.model.entity.LoadPin2GoodsSubBean
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.shopmall.view.LoadGoodSkuView
import com.brivadex.qm.shopmall.view.LoadPin2GoodsListView
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView

/**
 * The first two views go to the base cart logic; each of the other two backs one model created
 * once per instance.
 */
class Pin2SearchMallViewModel(loadShopCartListView: LoadPin2ShopCartListView,
                              addInPin2ShopCartView: AddInPin2ShopCartView,
                              loadPin2GoodsView: LoadPin2GoodsListView,
                              loadGoodShuView: LoadGoodSkuView) :

        BasePin2CartViewModel(loadShopCartListView, addInPin2ShopCartView) {
    var mPin2GoodsInfoBean: MutableLiveData<Pin2GoodsInfoBean> = MutableLiveData()

    private val loadPin2GoodsModel: LoadPin2GoodsModel = LoadPin2GoodsModel(loadPin2GoodsView)

    private val loadGoodSkuModel: LoadGoodSkuModel = LoadGoodSkuModel(loadGoodShuView)

    /**
     * The page index is passed as given with a fixed page size of 25; for example, current 2 with
     * an empty keyword and a city asks for the second page of 25, filtered by city only.
     */
    fun loadGoodsData(current: Int, queryCityFullName: String?, searchKeyword: String?, isLoadMore: Boolean) {
        val bean = LoadPin2GoodsSubBean()
        val pageBean = LoadPin2GoodsSubBean.PageBean()
        val condition = LoadPin2GoodsSubBean.ConditionBean()
        pageBean.current = current
        pageBean.size = 25
        bean.page = pageBean
        // Only non-empty filters are set on the condition, so an absent city or keyword leaves
        // that field unset.
        if (!StringUtil.isEmpty(queryCityFullName))
            condition.queryCityFullName = queryCityFullName
        if (!StringUtil.isEmpty(searchKeyword))
            condition.searchKeyword = searchKeyword
        bean.condition = condition
        // isLoadMore is passed through unchanged to the goods model.
        loadPin2GoodsModel.loadGoodsData(bean, isLoadMore)
    }

    fun loadGoodSkuData(spuId: String) {
        loadGoodSkuModel.loadGoodSkuData(spuId)
    }


    class Pin2SearchMallViewModelFactory(loadShopCartListView: LoadPin2ShopCartListView,
                                         addInPin2ShopCartView: AddInPin2ShopCartView,
                                         oadPin2GoodsView: LoadPin2GoodsListView,
                                         loadGoodShuView: LoadGoodSkuView) : ViewModelProvider.Factory {
        val loadShopCartListView: LoadPin2ShopCartListView = loadShopCartListView
        val addInPin2ShopCartView: AddInPin2ShopCartView = addInPin2ShopCartView
        val loadGoodShuView: LoadGoodSkuView = loadGoodShuView
        val oadPin2GoodsView: LoadPin2GoodsListView = oadPin2GoodsView

        /**
         * Ignores modelClass and always builds a Pin2SearchMallViewModel, cast to the requested
         * type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (Pin2SearchMallViewModel(loadShopCartListView, addInPin2ShopCartView, oadPin2GoodsView, loadGoodShuView)) as T
        }

    }

}
