/*
 * Sends a cart-change request built from a ChangeShopCartSubBean and reports back through
 * ChangeCartInfoView. The flow is showLoading, then an asynchronous enqueue. On any HTTP reply it
 * calls hideLoading, then changeCartInfoView with a result that is never null.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.model.entity.ChangeShopCartSubBean
import com.brivadex.qm.shopmall.model.entitystr.ChangeShopCartResultStrBean
import com.brivadex.qm.shopmall.view.ChangeCartInfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeShopCartInfoModel(private var changeCartInfoView: ChangeCartInfoView) {

  fun changeCartInfo(subBean: ChangeShopCartSubBean) {
    changeCartInfoView?.showLoading()
    RetrofitAPIManager.provideClientApi(DemoCache.getToken())
      .changePing2ShopCart(subBean)
      .enqueue(object : Callback<ChangeShopCartResultStrBean> {
        override fun onResponse(call: Call<ChangeShopCartResultStrBean>, response: Response<ChangeShopCartResultStrBean>) {
          changeCartInfoView?.hideLoading()
          var result = response.body()
          // Retrofit returns a null body for non-2xx replies. Code, httpCode and msg are copied
          // from the parsed error body, so the view reads one shape for success and failure.
          if (result == null) {
            result = ChangeShopCartResultStrBean()
            val errorJson: ResultBean =
              ResultBeanUtil.getErrorJson(
                response
              )
            result.setCode(
              errorJson.code
            )
            result.setHttpCode(
              errorJson.httpCode
            )
            result.setMsg(
              errorJson.msg
            )
          }
          changeCartInfoView?.changeCartInfoView(result)
        }

        // Reached only when no HTTP reply is obtained or it cannot be converted; the view gets
        // onError and no result.
        override fun onFailure(call: Call<ChangeShopCartResultStrBean>, t: Throwable) {
          t.printStackTrace()
          changeCartInfoView?.onError()
        }
      })
  }
}
