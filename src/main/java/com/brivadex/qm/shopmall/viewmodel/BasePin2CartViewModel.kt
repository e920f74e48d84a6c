/*
 * Base cart view model that builds request beans for the shop-cart list and for adding to the
 * cart, then passes them to two models. Each model is created from one of the given views. This
 * class returns nothing and holds no LiveData, so results arrive through the views handed to each
 * model's constructor. Subclasses share these cart operations by passing both views up.
 */
package com.brivadex.qm.shopmall.viewmodel

import androidx.lifecycle.ViewModel
import com.brivadex.qm.shopmall.model.AddInPin2ShopCartModel
import com.brivadex.qm.shopmall.model.LoadShopCartListModel
import com.brivadex.qm.shopmall.model.entity.AddShopCartSubBean
import com.brivadex.qm.shopmall.model.entity.ShopCartListSubBean
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView

open class BasePin2CartViewModel(
    loadShopCartListView: LoadPin2ShopCartListView,
    addInPin2ShopCartView: AddInPin2ShopCartView
) :
    ViewModel() {
    /**
     * Both models are built once per view model from the constructor views. They are public vars,
     * so callers can replace them.
     */
    var loadShopCartModel: LoadShopCartListModel = LoadShopCartListModel(loadShopCartListView)
    var addInShopCartModel: AddInPin2ShopCartModel = AddInPin2ShopCartModel(addInPin2ShopCartView)

    fun loadShopCartList(current: Int, queryCityFullName: String?) {
        // Uses a page size of 25, so loadShopCartList(1, city) asks for the first page of 25
        // entries for that city.
        loadShopCartList(current, queryCityFullName, 25)
    }

    /**
     * Packs paging and the city filter into one request bean. For example, current 2 and size 10
     * request page 2 with size 10. A null city is passed through unchanged.
     */
    fun loadShopCartList(current: Int, queryCityFullName: String?, size: Int) {
        val bean = ShopCartListSubBean()
        val pageBean = ShopCartListSubBean.PageBean()
        pageBean.current = current
        pageBean.size = size
        bean.page = pageBean
        val conditionBean = ShopCartListSubBean.ConditionBean()
        conditionBean.queryCityFullName = queryCityFullName
        bean.condition = conditionBean
        loadShopCartModel.loadShopCartList(bean)
    }

    fun addInShopCart(
        merchantId: String,
        pingAnMallGoodsSpuId: String,
        pingAnMallGoodsSkuId: String, productQuantity: Int
    ) {
        val bean = AddShopCartSubBean()
        bean.merchantId = merchantId
        bean.pingAnMallGoodsSpuId = pingAnMallGoodsSpuId
        bean.pingAnMallGoodsSkuId = pingAnMallGoodsSkuId
        // Every add is sent with chooseFlag fixed to "0", and callers cannot change it.
        bean.chooseFlag = "0"
        bean.productQuantity = productQuantity
        addInShopCartModel.addInShopCart(bean)
    }


}
