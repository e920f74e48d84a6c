/*
 * Loads cinema lists for the view it was built with, either all cinemas of a city id or those
 * matching a film id, paged and filtered by date and position. Both methods follow the same path:
 * showLoading, then an asynchronous request carrying the current DemoCache token. That request
 * ends in either loadCiname2Data with a Cinema2InfosStrBean on any HTTP response, or onError when
 * the call fails. Because both end in the same view method, the view receives results from either
 * query the same way and cannot tell them apart by callback.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema2.model.entitystr.Cinema2InfosStrBean
import com.brivadex.qm.cinema2.view.LoadCiname2DataView
import com.brivadex.qm.util.Logs
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * description: 影院信息获取
 */
class LoadCiname2DataModel(private var loadCiname2DataView : LoadCiname2DataView) {

    //通过城市id获取影院列表
    fun loadCinameDataByCityId(cityId: String) {
        loadCiname2DataView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadCiname2Data(cityId)
                .enqueue(object : Callback<Cinema2InfosStrBean> {
                    override fun onResponse(call: Call<Cinema2InfosStrBean>, response: Response<Cinema2InfosStrBean>) {
                        loadCiname2DataView?.hideLoading()
                        var bean = response.body()
                        // An error status yields no body, so the code, httpCode and msg from
                        // ResultBeanUtil.getErrorJson are copied into an empty bean; the view
                        // still gets a non-null bean.
                        if (null == bean) {
                            bean = Cinema2InfosStrBean()
                            val errorJson = ResultBeanUtil.getErrorJson(response)
                            bean.code = errorJson.code
                            bean.httpCode = errorJson.httpCode
                            bean.msg = errorJson.msg
                        }
                        Logs.e("=====mode==通过城市id获取影院列表======加载到电影院列表时调用======")
                        loadCiname2DataView?.loadCiname2Data(bean)
                    }

                    override fun onFailure(call: Call<Cinema2InfosStrBean>, t: Throwable) {
                        t.printStackTrace()
                        loadCiname2DataView?.onError()
                    }
                })
    }

    //通过包含电影，查询相关影院列表（筛选场次）
    fun loadCinameDataInFilm(page: Int, filmId: String, cityId: String, date: String, latitude: Double, longitude: Double) {
        loadCiname2DataView?.showLoading()
        // Page comes from the caller, while the second argument is always the string "500".
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadCiname2DataForFilm(
                        page,
                        500.toString(),
                        filmId,
                        cityId,
                        date,
                        latitude,
                        longitude)
                .enqueue(object : Callback<Cinema2InfosStrBean> {

                    override fun onResponse(call: Call<Cinema2InfosStrBean>, response: Response<Cinema2InfosStrBean>) {
                        loadCiname2DataView?.hideLoading()
                        var bean = response.body()
                        // Same fallback as the city query: the view never receives null and must
                        // read code to tell errors apart.
                        if (null == bean) {
                            bean = Cinema2InfosStrBean()
                            val errorJson = ResultBeanUtil.getErrorJson(response)
                            bean.code = errorJson.code
                            bean.httpCode = errorJson.httpCode
                            bean.msg = errorJson.msg
                        }
                        Logs.e("======mode=包含某电影的影院======加载到电影院列表时调用======")
                        loadCiname2DataView?.loadCiname2Data(bean)
                    }

                    override fun onFailure(call: Call<Cinema2InfosStrBean>, t: Throwable) {
                        t.printStackTrace()
                        loadCiname2DataView?.onError()
                    }
                })
    }
}
