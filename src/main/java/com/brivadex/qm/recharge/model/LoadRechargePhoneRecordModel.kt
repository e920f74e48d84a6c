/*
 * Fetches a page of phone top-up records from the client API and hands the result to a stored
 * view. It has separate entry points for a first or refreshed page and for the next page. Both
 * send the same Retrofit request and differ only in whether the loading indicator is optional and
 * which view callback receives the data. A response without a parsed body becomes a result bean
 * carrying only the error code, HTTP code and message. So onResponse always gives the view a bean,
 * and onError is reached only when the call itself fails.
 */
package com.brivadex.qm.recharge.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.my.model.entity.PageConditionBean
import com.brivadex.qm.recharge.bean.entitystr.RechargeRecordInfoStrBean
import com.brivadex.qm.recharge.view.LoadRechargePhoneRecordView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadRechargePhoneRecordModel(rechargePhoneRecordView: LoadRechargePhoneRecordView) {

    var rechargePhoneRecordView: LoadRechargePhoneRecordView = rechargePhoneRecordView

    /**
     * 加载话费充值记录
     */
    fun loadRecord(pageBean: PageConditionBean, isDisplayDialog: Boolean) {
        //显示加载框
        if (isDisplayDialog) {
            // The indicator is shown only when the caller asks for it, so this method can also
            // refresh silently.
            rechargePhoneRecordView?.showLoading()
        }
        // The token is read at call time, so each request uses whatever token is cached at that
        // moment.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadRechargePhoneRecord(pageBean)
            .enqueue(object : Callback<RechargeRecordInfoStrBean> {
                override fun onResponse(call: Call<RechargeRecordInfoStrBean>, response: Response<RechargeRecordInfoStrBean>) {
                    //隐藏加载框
                    rechargePhoneRecordView?.hideLoading()
                    var supResult = response.body()
                    // Retrofit leaves the body null for a non-2xx status or an empty payload; the
                    // error fields are then copied in so the view can tell failure from success by
                    // code.
                    if(supResult == null){
                        supResult = RechargeRecordInfoStrBean()
                        ResultBeanUtil.getErrorJson(response).also { bean->
                            supResult.code = bean.code
                            supResult.httpCode = bean.httpCode
                            supResult.msg = bean.msg
                        }
                    }
                    rechargePhoneRecordView?.loadRechargeRecord(supResult)
                }

                override fun onFailure(call: Call<RechargeRecordInfoStrBean>, t: Throwable) {
                    t.printStackTrace()
                    // Network or conversion failures skip the error-bean path and reach the view
                    // only as onError, with no message.
                    rechargePhoneRecordView?.onError()
                }
            })
    }

    /**
     * 加载更多
     */
    fun loadMoreRecord(pageBean: PageConditionBean) {
        // Unlike loadRecord, the loading indicator is always shown here.
        rechargePhoneRecordView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadRechargePhoneRecord(pageBean)
            .enqueue(object : Callback<RechargeRecordInfoStrBean> {
                override fun onResponse(call: Call<RechargeRecordInfoStrBean>, response: Response<RechargeRecordInfoStrBean>) {
                    rechargePhoneRecordView?.hideLoading()
                    var supResult = response.body()
                    if(supResult == null){
                        supResult = RechargeRecordInfoStrBean()
                        ResultBeanUtil.getErrorJson(response).also { bean->
                            supResult.code = bean.code
                            supResult.httpCode = bean.httpCode
                            supResult.msg = bean.msg
                        }
                    }
                    // This callback is kept apart from loadRecord's so the view can handle a next
                    // page differently from a first page.
                    rechargePhoneRecordView?.loadMoreRechargeRecord(supResult)
                }

                override fun onFailure(call: Call<RechargeRecordInfoStrBean>, t: Throwable) {
                    t.printStackTrace()
                    rechargePhoneRecordView?.onError()
                }
            })
    }
}
