/*
 * Loads the SKU options for one product, identified by spuId, and hands them to LoadGoodSkuView.
 * The call runs asynchronously after showLoading; hideLoading and loadGoodSkuData follow any HTTP
 * reply.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.model.entitystr.GoodSkuStrBean
import com.brivadex.qm.shopmall.view.LoadGoodSkuView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadGoodSkuModel(var loadGoodSkuView: LoadGoodSkuView) {


  fun loadGoodSkuData( spuId :String ) {
    loadGoodSkuView?.showLoading()
    RetrofitAPIManager.provideClientApi(DemoCache.getToken())
      .loadGoodSku( spuId )
      .enqueue(object : Callback<GoodSkuStrBean> {
        override fun onResponse(call: Call<GoodSkuStrBean>, response: Response<GoodSkuStrBean>) {
          loadGoodSkuView?.hideLoading()
          var result = response.body()
          // Error replies carry no body, so a GoodSkuStrBean is built from the parsed error JSON;
          // the view checks its code instead of getting null.
          if (result == null) {
            result = GoodSkuStrBean()
            val errorJson: ResultBean =
              ResultBeanUtil.getErrorJson(response)
            result.setCode(errorJson.code)
            result.setHttpCode(errorJson.httpCode)
            result.setMsg(errorJson.msg)
          }
          loadGoodSkuView?.loadGoodSkuData(result)
        }

        // Transport or parsing failure: onError replaces the result callback.
        override fun onFailure(call: Call<GoodSkuStrBean>, t: Throwable) {
          t.printStackTrace()
          loadGoodSkuView?.onError()
        }
      })
  }
}
