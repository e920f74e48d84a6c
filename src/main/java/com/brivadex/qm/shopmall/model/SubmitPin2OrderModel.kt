/*
 * Submits an order built as a Ping2OrderSubBean and hands the resulting PayOrderStrBean to
 * Pin2SubmitOrderView. The call is asynchronous: loading is shown first, then the Retrofit
 * callback calls either submitOrderResult or onError.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.shopmall.model.entity.Ping2OrderSubBean
import com.brivadex.qm.shopmall.view.Pin2SubmitOrderView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitPin2OrderModel(var pin2SubmitOrderView: Pin2SubmitOrderView) {

    fun submitOrder(subBean: Ping2OrderSubBean){
        pin2SubmitOrderView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).submitPin2Order(subBean).enqueue(object :
            Callback<PayOrderStrBean>{
            override fun onFailure(call: Call<PayOrderStrBean>, t: Throwable) {
                t.printStackTrace()
                pin2SubmitOrderView?.onError()
            }

            override fun onResponse(call: Call<PayOrderStrBean>, response: Response<PayOrderStrBean>) {
                pin2SubmitOrderView?.hideLoading()
                // When the body is null, a new PayOrderStrBean is filled with code, httpCode and
                // msg from the parsed error body. Either way, the view gets a bean it can check by
                // its code.
                val bean: PayOrderStrBean = response.body() ?:PayOrderStrBean().apply {
                    val error: ResultBean = ResultBeanUtil.getErrorJson(response)
                    code = error.code
                    httpCode = error.httpCode
                    msg = error.msg
                }
                pin2SubmitOrderView?.submitOrderResult(bean)
            }
        })
    }
}
