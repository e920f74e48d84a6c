/*
 * Loads the area list for one city through the Retrofit client API and passes the result to a
 * LoadCityAreaView. The loading state is shown before the request. Every reply hides it and
 * forwards a CityAreaStrBean, while a transport failure calls onError without hiding it.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.model.entitystr.CityAreaStrBean
import com.brivadex.qm.cinema.view.LoadCityAreaView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadCityAreaModel(loadCityAreaView: LoadCityAreaView) {
    private var loadCityAreaView: LoadCityAreaView? = null

    init {
        this.loadCityAreaView = loadCityAreaView
    }

    fun loadCityArea(cityId:String){
        if (loadCityAreaView != null) {
            loadCityAreaView!!.showLoading()
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadCityArea(cityId)
                .enqueue(object : Callback<CityAreaStrBean> {

                    override fun onResponse(call: Call<CityAreaStrBean>, response: Response<CityAreaStrBean>) {
                        if (loadCityAreaView != null) {
                            loadCityAreaView!!.hideLoading()
                        }
                        // Retrofit gives a null body for non-2xx replies, so a new bean is filled
                        // with the code, httpCode and msg that ResultBeanUtil.getErrorJson reads
                        // from the response. The view therefore always receives a non-null bean,
                        // holding either the areas or the error details.
                        var areaBean: CityAreaStrBean? = response.body()
                        if(areaBean == null){
                            areaBean = CityAreaStrBean()
                            var obj : ResultBean = ResultBeanUtil.getErrorJson(response)
                            areaBean!!.code = obj.code
                            areaBean!!.httpCode = obj.httpCode
                            areaBean!!.msg = obj.msg
                        }
                        if (loadCityAreaView != null) {
                            loadCityAreaView!!.loadCityAreaView(areaBean)
                        }
                    }

                    override fun onFailure(call: Call<CityAreaStrBean>, t: Throwable) {
                        if (loadCityAreaView != null) {
                            loadCityAreaView!!.onError()
                        }
                        t.printStackTrace()
                    }
                })
    }
}
