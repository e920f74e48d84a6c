/*
 * Requests freight data for an order described by a LoadFreightSubBean and passes it to
 * LoadFreightDataView. Loading is shown before the asynchronous call and hidden once any HTTP
 * reply arrives.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.bean.FreightDataBean
import com.brivadex.qm.shopmall.model.entity.LoadFreightSubBean
import com.brivadex.qm.shopmall.view.LoadFreightDataView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFreightDataModel(private var loadFreightDataView: LoadFreightDataView) {

  fun loadFreightData(subBean: LoadFreightSubBean) {
    loadFreightDataView?.showLoading()
    RetrofitAPIManager.provideClientApi(DemoCache.getToken())
      .loadPin2Freight(subBean)
      .enqueue(object : Callback<FreightDataBean> {
        override fun onResponse(call: Call<FreightDataBean>, response: Response<FreightDataBean>) {
          loadFreightDataView?.hideLoading()
          var result = response.body()
          // Retrofit leaves the body null on non-2xx replies. Copying code, httpCode and msg from
          // the error JSON means loadFreightData always receives a bean to inspect.
          if (result == null) {
            result = FreightDataBean()
            val errorJson: ResultBean =
              ResultBeanUtil.getErrorJson(response)
            result.setCode(errorJson.code)
            result.setHttpCode(errorJson.httpCode)
            result.setMsg(errorJson.msg)
          }
          loadFreightDataView?.loadFreightData(result)
        }

        // Only failures without a usable reply reach here, ending in onError.
        override fun onFailure(call: Call<FreightDataBean>, t: Throwable) {
          t.printStackTrace()
          loadFreightDataView?.onError()
        }
      })
  }
}
