/*
 * Drives a two-level category tree and paged goods queries for a shop screen, on top of
 * BasePin2CartViewModel, which receives the cart-list and add-to-cart views. Each load method only
 * builds arguments and forwards them to a model that was built with its own view callback.
 * afterCategoryData is where a category response gets stored, keyed by the parentId it was
 * requested with. Top-level categories (parentId "0") must be stored first, because a second-level
 * list is only attached to a top-level entry already in mCateList. getCategoryListByParentId then
 * reads those children back from that entry.
 */
package com.brivadex.qm.shopmall.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.shopmall.bean.Pin2GoodsInfoBean
import com.brivadex.qm.shopmall.bean.Ping2CategoryBean
import com.brivadex.qm.shopmall.model.LoadGoodSkuModel
import com.brivadex.qm.shopmall.model.LoadPin2CategoryModel
import com.brivadex.qm.shopmall.model.LoadPin2GoodsModel
import com.brivadex.qm.shopmall.model.entity.LoadPin2GoodsSubBean
import com.brivadex.qm.shopmall.model.entitystr.Ping2CategoryStrBean
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.shopmall.view.LoadGoodSkuView
import com.brivadex.qm.shopmall.view.LoadPin2GoodsListView
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView
import com.brivadex.qm.shopmall.view.LoadPng2CategoryView

class Ping2ShopMallViewModel(
    loadPing2CategoryView: LoadPng2CategoryView,
    loadPin2GoodsView: LoadPin2GoodsListView,
    loadShopCartListView: LoadPin2ShopCartListView,
    addInPin2ShopCartView: AddInPin2ShopCartView,
    loadGoodShuView: LoadGoodSkuView
) :
    BasePin2CartViewModel(loadShopCartListView, addInPin2ShopCartView) {
    private var loadPin2CategoryModel: LoadPin2CategoryModel = LoadPin2CategoryModel(loadPing2CategoryView)
    private var loadPin2GoodsModel: LoadPin2GoodsModel = LoadPin2GoodsModel(loadPin2GoodsView)
    private var loadGoodSkuModel: LoadGoodSkuModel = LoadGoodSkuModel(loadGoodShuView)
    /**
     * Top-level categories, each carrying its own cateList of children once that list has been
     * stored.
     */
    var mCateList = MutableLiveData<ArrayList<Ping2CategoryBean>>()
    /**
     * Holds the second-level list most recently attached by afterCategoryData.
     */
    var mCurSendCateList = MutableLiveData<ArrayList<Ping2CategoryBean>>()
    var mPin2GoodsInfoBean = MutableLiveData<Pin2GoodsInfoBean>()


    /**
     * 加载一二级分类
     */
    fun loadCategory(parentId: String) {
        loadPin2CategoryModel.loadCategory(parentId)
    }

    /**
     * 获取二级分类
     */
    fun getCategoryListByParentId(parentId: String): ArrayList<Ping2CategoryBean>? {
        // Linear scan over the top-level entries. It returns null when mCateList is unset or no id
        // matches, and otherwise returns the matching entry's cateList as stored.
        for (pos in 0 until (mCateList.value?.size ?: 0)) {
            if (parentId == mCateList.value!![pos].id) {
                return mCateList.value!![pos].cateList
            }
        }
        return null
    }

    /**
     * 处理分类数据
     */
    fun afterCategoryData(strBean: Ping2CategoryStrBean, parentId: String) {
        // An empty parentId is dropped, so it is never treated as the root.
        if (StringUtil.isEmpty(parentId)) return
        // Example: parentId "12" with an existing entry of id "12" sets both that entry's cateList
        // and mCurSendCateList to the response. If no entry matches, nothing is stored, not even
        // mCurSendCateList.
        if ("0" != parentId) {
            for (pos in 0 until (mCateList.value?.size ?: 0)) {
                if (parentId == mCateList.value!![pos].id) {
                    mCurSendCateList.value = strBean.data
                    mCateList.value!![pos].cateList = strBean.data
                    return
                }
            }
        } else {
            // A root response replaces the whole top-level list, so children attached to earlier
            // entries are lost.
            mCateList.value = strBean.data
        }
    }

    /**
     * 商品分页查询
     */
    fun loadGoodsData(
        current: Int,
        categoryIdOne: String?,
        categoryIdTwo: String?,
        queryCityFullName: String?,
        searchKeyword: String?,
        isLoadMore: Boolean
    ) {
        val loadPin2GoodsSubBean = LoadPin2GoodsSubBean()
        val pageBean = LoadPin2GoodsSubBean.PageBean()
        val conditionBean = LoadPin2GoodsSubBean.ConditionBean()
        pageBean.current = current
        // Page size is fixed at 25 per request, whatever page current names.
        pageBean.size = 25
        loadPin2GoodsSubBean.page = pageBean

        // Null or empty filters are left unset, so only the given ones reach the server. The
        // condition bean is attached even when all four filters are empty.
        if (!StringUtil.isEmpty(categoryIdOne)) {
            conditionBean.categoryIdOne = categoryIdOne
        }
        if (!StringUtil.isEmpty(categoryIdTwo)) {
            conditionBean.categoryIdTwo = categoryIdTwo
        }
        if (!StringUtil.isEmpty(queryCityFullName)) {
            conditionBean.queryCityFullName = queryCityFullName
        }
        if (!StringUtil.isEmpty(searchKeyword)) {
            conditionBean.searchKeyword = searchKeyword
        }

        loadPin2GoodsSubBean.condition = conditionBean

        loadPin2GoodsModel.loadGoodsData(loadPin2GoodsSubBean, isLoadMore)
    }

    /**
     * 加载商品信息接口
     */
    fun loadGoodSkuData(spuId: String) {
        loadGoodSkuModel.loadGoodSkuData(spuId)
    }

    class Ping2ShopMallViewModelFactory(
        val loadPing2CategoryView: LoadPng2CategoryView,
        val loadPin2GoodsView: LoadPin2GoodsListView,
        val loadShopCartListView: LoadPin2ShopCartListView,
        val addInPin2ShopCartView: AddInPin2ShopCartView, val loadGoodShuView: LoadGoodSkuView) :
        ViewModelProvider.Factory {
        /**
         * modelClass is ignored and this ViewModel is always returned through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Ping2ShopMallViewModel(
                loadPing2CategoryView,
                loadPin2GoodsView,
                loadShopCartListView,
                addInPin2ShopCartView,
                loadGoodShuView
            ) as T
        }
    }
}
