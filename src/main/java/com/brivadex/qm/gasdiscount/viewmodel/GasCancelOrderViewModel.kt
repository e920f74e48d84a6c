/*
 * Cancels a gas order through the client API using the cached session token. A loading indicator
 * is shown before the call and hidden when a response arrives. Every HTTP response, successful or
 * not, reaches cancelOrderResult as a GasOrderInfoStrBean. Transport failures go to onError
 * instead.
 */
package com.brivadex.qm.gasdiscount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderInfoStrBean
import com.brivadex.qm.gasdiscount.impl.CancelOrderImpl
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GasCancelOrderViewModel(cancelOrderImpl: CancelOrderImpl): ViewModel() {
    private var mCancelOrderImpl:CancelOrderImpl? = cancelOrderImpl

    fun cancelOrder(userOrderId:String, refundReason:String){
        mCancelOrderImpl?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).cancelGasOrder(userOrderId, refundReason).enqueue(object : Callback<GasOrderInfoStrBean?> {
            override fun onResponse(
                call: Call<GasOrderInfoStrBean?>,
                response: Response<GasOrderInfoStrBean?>
            ) {
                mCancelOrderImpl?.hideLoading()
                var strBean: GasOrderInfoStrBean? = response.body()
                // Retrofit gives a null body for non-2xx responses, so an equivalent bean is built
                // from the parsed error response. Its code, httpCode and msg are copied so that
                // the caller handles both cases the same way.
                if(strBean == null){
                    strBean = GasOrderInfoStrBean()
                    var errBean = ResultBeanUtil.getErrorJson(response)
                    strBean!!.code = errBean.code
                    strBean!!.httpCode = errBean.httpCode
                    strBean!!.msg = errBean.msg
                }
                mCancelOrderImpl?.cancelOrderResult(strBean)

            }

            // Covers failures with no HTTP response at all, such as network errors. The stack
            // trace is logged and onError is notified.
            override fun onFailure(call: Call<GasOrderInfoStrBean?>, t: Throwable) {
                t.printStackTrace()
                mCancelOrderImpl?.onError()
            }

        })
    }

    class GasCancelOrderViewModelFactory(cancelOrderImpl: CancelOrderImpl):
        ViewModelProvider.Factory{
        val cancelOrderImpl = cancelOrderImpl

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this view model whatever modelClass is requested.
            return GasCancelOrderViewModel(cancelOrderImpl) as (T);
        }
    }
}
