/*
 * Wraps two shopping-cart requests, select-all toggling and cart-item deletion, which both send a
 * ChangeAllCheckedSubBean through a client API built from the cached token. Each method shows
 * loading on the view and enqueues the call asynchronously. Results come back only through
 * OperateShopCartView callbacks, so callers get no return value.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.model.entity.ChangeAllCheckedSubBean
import com.brivadex.qm.shopmall.view.OperateShopCartView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 购物车逻辑处理
 */
class OperateShopCartModel(var operateShopCartView: OperateShopCartView) {

    /**
     * 购物车全选与取消全选
     */
    fun changeAllCheckStatus(subBean: ChangeAllCheckedSubBean, isChecked: Boolean) {
        operateShopCartView?.showLoading()
        // The token is read fresh on every call, so a token change takes effect on the next
        // request.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).changeAllPin2ShopCartStatus(subBean).enqueue(object :
            Callback<ResultBean>{
            // A failure with no response at all goes to onError and never reaches the result
            // callback.
            override fun onFailure(call: Call<ResultBean>, t: Throwable) {
                operateShopCartView?.onError()
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ResultBean>, response: Response<ResultBean>) {
                operateShopCartView?.hideLoading()
                // A non-2xx response has a null body, so the error body is parsed into a
                // ResultBean instead; either way the view receives a bean.
                val bean: ResultBean? = response.body()?:ResultBeanUtil.getErrorJson(response)
                // isChecked is captured from the call and passed back unchanged, so the view knows
                // which state was requested.
                operateShopCartView?.changeAllCheckedStatus(bean!!,isChecked)
            }

        })
    }

    /**
     * 删除纯购物车商品
     */
    fun delPin2ShopCartGood(subBean: ChangeAllCheckedSubBean) {
        operateShopCartView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).delPin2ShopCartGood(subBean).enqueue(object :
            Callback<ResultBean>{
            override fun onFailure(call: Call<ResultBean>, t: Throwable) {
                operateShopCartView?.onError()
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ResultBean>, response: Response<ResultBean>) {
                operateShopCartView?.hideLoading()
                // Same fallback as above: a missing body is replaced by the parsed error bean
                // before the view sees it.
                val bean: ResultBean? = response.body()?:ResultBeanUtil.getErrorJson(response)
                operateShopCartView?.delPin2GoodResult(bean!!)
            }

        })
    }


}
