/*
 * Loads the details of one gas station by id and delivers them to a LoadGasStationImpl view.
 * Loading is shown before the request and hidden once any HTTP response arrives. Error statuses
 * still reach loadGasStationDes with a bean filled from ResultBeanUtil.getErrorJson, so the view
 * tells success from failure by its code. Transport failures call onError instead.
 */
package com.brivadex.qm.gasdiscount.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.gasdiscount.bean.entitystr.GasStationInfosBean
import com.brivadex.qm.gasdiscount.impl.LoadGasStationImpl
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/* 获取油站详情*/
class LoadGasStationInfoModel(private var loadGasStationImpl: LoadGasStationImpl) {
    /**
     * 获取油站详情
     */
    fun loadGasStation(gasStationId: String) {
        if(null != loadGasStationImpl){
            loadGasStationImpl?.showLoading()
        }
        // gasStationId is sent unchanged, and a client is built for this call with the token from
        // DemoCache.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadGasStationDes(gasStationId)
                .enqueue(object : Callback<GasStationInfosBean> {
                    override fun onResponse(call: Call<GasStationInfosBean>, response: Response<GasStationInfosBean>) {
                        if(null != loadGasStationImpl){
                            loadGasStationImpl?.hideLoading()
                        }
                        var strBean: GasStationInfosBean? = response.body()
                        if (strBean == null) {
                            strBean = GasStationInfosBean()
                            val resultBean = ResultBeanUtil.getErrorJson(response)
                            strBean.code = resultBean.code
                            strBean.httpCode = resultBean.httpCode
                            strBean.msg = resultBean.msg
                        }
                        loadGasStationImpl?.loadGasStationDes(strBean)
                    }

                    // Only a missing HTTP response lands here, so loadGasStationDes is not called.
                    override fun onFailure(call: Call<GasStationInfosBean>, t: Throwable) {
                        t.printStackTrace()
                        loadGasStationImpl?.onError()
                    }
                })
    }
}
