/*
 * Fetches the gas station list for a position, oil code and sort order and passes it to a
 * LoadGasStationInfo listener. No loading indicator is shown, because that listener does not
 * extend MvpView. Every HTTP response ends in loadGasStation, with an empty body replaced by an
 * error bean built by ResultBeanUtil.getErrorJson. Only transport failures call
 * loadGasStationError.
 */
package com.brivadex.qm.gasdiscount.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.gasdiscount.bean.entitystr.GasStationInfoStrBean
import com.brivadex.qm.gasdiscount.impl.LoadGasStationInfo
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/* 加油机票获取油站列表*/
class GasStationModel(var loadGasStationInfo: LoadGasStationInfo) {

    /**
     * All arguments, including lon and lat, go to the API as the strings given; nothing is parsed
     * or validated here.
     */
    fun loadGasStation(source: String, lon: String, lat: String, gasStationOilCode: String, sortBy: String) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadGasStationInfo(source, lon, lat, gasStationOilCode, sortBy).enqueue(object : Callback<GasStationInfoStrBean> {
                    override fun onResponse(call: Call<GasStationInfoStrBean>, response: Response<GasStationInfoStrBean>) {
                        var strBean: GasStationInfoStrBean? = response.body()
                        if (strBean == null) {
                            strBean = GasStationInfoStrBean()
                            val resultBean = ResultBeanUtil.getErrorJson(response)
                            strBean.code = resultBean.code
                            strBean.httpCode = resultBean.httpCode
                            strBean.msg = resultBean.msg
                        }
                        if (null != loadGasStationInfo) {
                            loadGasStationInfo?.loadGasStation(strBean)
                        }
                    }

                    // Reached only when no HTTP response exists, such as on a lost connection;
                    // error statuses go to onResponse.
                    override fun onFailure(call: Call<GasStationInfoStrBean>, t: Throwable) {
                        t.printStackTrace()
                        if (null != loadGasStationInfo) {
                            loadGasStationInfo?.loadGasStationError()
                        }
                    }
                })
    }
}
