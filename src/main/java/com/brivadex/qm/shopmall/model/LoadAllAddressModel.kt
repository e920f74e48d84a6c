/*
 * Fetches the receiving addresses and sets a default address through the client API.
 * loadAllAddress shows loading, enqueues the call and hides loading when a reply arrives. It
 * always gives LoadReceiAddressView a non-null ReceiveAddressStrBean, built from the error body
 * when the reply is not a success. setDefaultAddress runs independently of the view.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean
import com.brivadex.qm.shopmall.view.LoadReceiAddressView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadAllAddressModel(var loadReceiAddressView: LoadReceiAddressView) {

  fun loadAllAddress() {
    loadReceiAddressView?.showLoading()
    RetrofitAPIManager.provideClientApi(DemoCache.getToken())
      .loadAllAddress()
      .enqueue(object : Callback<ReceiveAddressStrBean> {
        override fun onResponse(call: Call<ReceiveAddressStrBean>, response: Response<ReceiveAddressStrBean>) {
          loadReceiAddressView?.hideLoading()
          var result = response.body()
          // Non-2xx replies come with a null body, so the result is rebuilt from the error JSON.
          if (result == null) {
            result = ReceiveAddressStrBean()
            val errorJson: ResultBean =
              ResultBeanUtil.getErrorJson(response)
            result.setCode(errorJson.code)
            result.setHttpCode(errorJson.httpCode)
            result.setMsg(errorJson.msg)
          }
          loadReceiAddressView?.loadReceiAddress(result)
        }

        // Network or conversion failure: no result bean, only onError.
        override fun onFailure(call: Call<ReceiveAddressStrBean>, t: Throwable) {
          t.printStackTrace()
          loadReceiAddressView?.onError()
        }
      })
  }

  /**
   * Sends only ids to the API; no view method is called, so callers see no loading, success or
   * error from this call.
   */
  fun setDefaultAddress( ids: String ) {
    val params = HashMap<String, String>()
    params.put( "addressId", ids)
    RetrofitAPIManager.provideClientApi(DemoCache.getToken())
      .setDefaultAddress( ids )
      .enqueue(object : Callback<ResultBean> {
        override fun onResponse(call: Call<ResultBean>, response: Response<ResultBean>) {
          val result = response.body()
          if (result == null) {
            ResultBeanUtil.getErrorJson(response)
          }
        }

        override fun onFailure(call: Call<ResultBean>, t: Throwable) {
          t.printStackTrace()
        }
      })
  }
}
