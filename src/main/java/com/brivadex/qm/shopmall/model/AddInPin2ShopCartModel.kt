/*
 * Adds an item to the cart over the network and hands the outcome to AddInPin2ShopCartView.
 * addInShopCart shows loading and enqueues an asynchronous Retrofit call. On any HTTP reply it
 * hides loading and always passes a non-null result bean to addShopCartView.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.model.entity.AddShopCartSubBean
import com.brivadex.qm.shopmall.model.entitystr.AddShopCartResultStrBean
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddInPin2ShopCartModel(var addInPin2ShopCartView: AddInPin2ShopCartView) {

  fun addInShopCart(subBean: AddShopCartSubBean) {
    addInPin2ShopCartView?.showLoading()
    RetrofitAPIManager.provideClientApi(DemoCache.getToken())
      .addInPin2ShopCart(subBean)
      .enqueue(object : Callback<AddShopCartResultStrBean> {
        override fun onResponse(call: Call<AddShopCartResultStrBean>, response: Response<AddShopCartResultStrBean>) {
          addInPin2ShopCartView?.hideLoading()
          var result = response.body()
          // Retrofit gives a null body for non-2xx replies, so error replies reach the view as a
          // filled-in bean rather than through onError.
          if (result == null) {
            // No body: fill the result from the error response
            result = AddShopCartResultStrBean()
            val errorJson: ResultBean =
              ResultBeanUtil.getErrorJson(response)
            result.setCode(errorJson.code)
            result.setHttpCode(errorJson.httpCode)
            result.setMsg(errorJson.msg)
          }
          addInPin2ShopCartView?.addShopCartView(result)
        }

        // Only transport or parsing failures land here, so the view gets onError instead of a
        // result bean.
        override fun onFailure(call: Call<AddShopCartResultStrBean>, t: Throwable) {
          t.printStackTrace()
          addInPin2ShopCartView?.onError()
        }
      })
  }
}
