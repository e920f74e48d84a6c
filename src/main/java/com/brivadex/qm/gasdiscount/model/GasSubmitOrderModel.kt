/*
 * Submits a gas order for settlement and passes the payment response to a GasSubmitOrderImpl view.
 * The loading indicator wraps the request: it is shown before queuing and hidden on any HTTP
 * response. A missing body is rebuilt from ResultBeanUtil.getErrorJson, so submitOrderImpl gets a
 * bean with code, httpCode and msg for both success and error statuses. Transport failures call
 * onError.
 */
package com.brivadex.qm.gasdiscount.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.booking.bean.PayOrderStrBean
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderSubBean
import com.brivadex.qm.gasdiscount.impl.GasSubmitOrderImpl
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GasSubmitOrderModel(var gasSubmitOrderImpl: GasSubmitOrderImpl){
    /*请求加油机票订单结算*/
    fun sunmitOrder(subBean: GasOrderSubBean) {
        if(null != gasSubmitOrderImpl){
            gasSubmitOrderImpl?.showLoading()
        }
        // The GasOrderSubBean is sent as the request body exactly as given, with the cached token;
        // the call is asynchronous.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).submitGasOrder(subBean).enqueue(object : Callback<PayOrderStrBean> {
            override fun onResponse(call: Call<PayOrderStrBean>, response: Response<PayOrderStrBean>) {
                if(null != gasSubmitOrderImpl){
                    gasSubmitOrderImpl?.hideLoading()
                }
                var strBean: PayOrderStrBean? = response.body()
                if (strBean == null) {
                    strBean = PayOrderStrBean()
                    val resultBean = ResultBeanUtil.getErrorJson(response)
                    strBean.code = resultBean.code
                    strBean.httpCode = resultBean.httpCode
                    strBean.msg = resultBean.msg
                }
                gasSubmitOrderImpl?.submitOrderImpl(strBean)
            }

            override fun onFailure(call: Call<PayOrderStrBean>, t: Throwable) {
                t.printStackTrace()
                gasSubmitOrderImpl?.onError()
            }

        })
    }
}
