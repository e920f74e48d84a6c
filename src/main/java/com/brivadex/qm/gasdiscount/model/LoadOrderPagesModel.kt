/*
 * Loads pages of gas orders from one endpoint through two entry points that differ only in which
 * callback receives the result. Loading state and transport failures go to mvpView, while results
 * go to loadOrderPagesImpl, so both must be supplied. Which page is fetched depends wholly on the
 * PageConditionBean passed in, because the model keeps no page counter. Bodies missing on error
 * statuses are rebuilt from ResultBeanUtil.getErrorJson before delivery.
 */
package com.brivadex.qm.gasdiscount.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.MvpView
import com.brivadex.qm.gasdiscount.bean.entitystr.GasOrderStatusPageStrBean
import com.brivadex.qm.gasdiscount.impl.LoadOrderPagesImpl
import com.brivadex.qm.my.model.entity.PageConditionBean
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/* 联网获取机票订单列表*/
class LoadOrderPagesModel(private var loadOrderPagesImpl: LoadOrderPagesImpl, private var mvpView: MvpView) {

    /**
     * Loads the first page; the result goes to loadOrderPagesResult, even when it carries an error
     * code.
     */
    fun loadOrderPages(pageBean: PageConditionBean) {
        if(null != mvpView){
            mvpView?.showLoading()
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadGasOrderPages(pageBean)
                .enqueue(object : Callback<GasOrderStatusPageStrBean> {
                    override fun onResponse(call: Call<GasOrderStatusPageStrBean>, response: Response<GasOrderStatusPageStrBean>) {
                        if(null != mvpView){
                            mvpView?.hideLoading()
                        }
                        var strBean: GasOrderStatusPageStrBean? = response.body()
                        if (strBean == null) {
                            strBean = GasOrderStatusPageStrBean()
                            val resultBean = ResultBeanUtil.getErrorJson(response)
                            strBean.code = resultBean.code
                            strBean.httpCode = resultBean.httpCode
                            strBean.msg = resultBean.msg
                        }
                        loadOrderPagesImpl?.loadOrderPagesResult(strBean)
                    }

                    // Both loads send their failures to mvpView.onError, so that call does not
                    // show whether a first or a later page failed.
                    override fun onFailure(call: Call<GasOrderStatusPageStrBean>, t: Throwable) {
                        t.printStackTrace()
                        mvpView?.onError()
                    }
                })
    }

    /*分页型加载更多*/
    fun loadOrderMorePages(pageBean: PageConditionBean) {
        // Sends the same request as loadOrderPages; the caller must advance the page in pageBean,
        // or the same page is fetched again.
        if(null != mvpView){
            mvpView?.showLoading()
        }
        // A new client is built with the current token for each request.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadGasOrderPages(pageBean)
                .enqueue(object : Callback<GasOrderStatusPageStrBean> {
                    override fun onResponse(call: Call<GasOrderStatusPageStrBean>, response: Response<GasOrderStatusPageStrBean>) {
                        if(null != mvpView){
                            mvpView?.hideLoading()
                        }
                        var strBean: GasOrderStatusPageStrBean? = response.body()
                        if (strBean == null) {
                            strBean = GasOrderStatusPageStrBean()
                            val resultBean = ResultBeanUtil.getErrorJson(response)
                            strBean.code = resultBean.code
                            strBean.httpCode = resultBean.httpCode
                            strBean.msg = resultBean.msg
                        }
                        // This routing is the only difference from loadOrderPages.
                        loadOrderPagesImpl?.loadOrderMorePagesResult(strBean)
                    }

                    override fun onFailure(call: Call<GasOrderStatusPageStrBean>, t: Throwable) {
                        t.printStackTrace()
                        mvpView?.onError()
                    }
                })
    }
}
