/*
 * Fetches two film lists for a city, the hot list and the soon list, and hands each to its own
 * view callback, loadHotFilm2Data or loadSoonFilm2Data. Both requests share the view's
 * showLoading, hideLoading and onError. If both are in flight, each response hides loading on its
 * own, and a failure from either reaches the same onError. The token is read from DemoCache each
 * time a request is built.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema2.model.entitystr.Film2InfosStrBean
import com.brivadex.qm.cinema2.view.LoadFilm2DataView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilm2DataModel(var loadFilm2DataView: LoadFilm2DataView) {

    //获取电影列表 - 正在热映
    fun loadHotFilmData(cityId: String) {
        loadFilm2DataView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadHotFilm2List(cityId)
            .enqueue(object : Callback<Film2InfosStrBean> {

                override fun onResponse(call: Call<Film2InfosStrBean>, response: Response<Film2InfosStrBean>) {
                    loadFilm2DataView?.hideLoading()
                    var bean = response.body()
                    // No body on an error status; an empty bean takes the parsed code, httpCode
                    // and msg, so the hot callback always gets a bean.
                    if (null == bean) {
                        bean = Film2InfosStrBean()
                        val errorJson = ResultBeanUtil.getErrorJson(response)
                        bean.code = errorJson.code
                        bean.httpCode = errorJson.httpCode
                        bean.msg = errorJson.msg
                    }

                    loadFilm2DataView?.loadHotFilm2Data(bean)
                }

                override fun onFailure(call: Call<Film2InfosStrBean>, t: Throwable) {
                    t.printStackTrace()
                    loadFilm2DataView?.onError()
                }
            })
    }

    //调用电影即将上映列表接口
    fun loadSoonFilmData(cityId: String) {
        loadFilm2DataView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadSoonFilm2List(cityId)
            .enqueue(object : Callback<Film2InfosStrBean> {

                override fun onResponse(call: Call<Film2InfosStrBean>, response: Response<Film2InfosStrBean>) {
                    loadFilm2DataView?.hideLoading()
                    var bean = response.body()
                    // Same fallback as the hot list, so loadSoonFilm2Data is reached on every HTTP
                    // response, success or error.
                    if (null == bean) {
                        bean = Film2InfosStrBean()
                        val errorJson = ResultBeanUtil.getErrorJson(response)
                        bean.code = errorJson.code
                        bean.httpCode = errorJson.httpCode
                        bean.msg = errorJson.msg
                    }

                    loadFilm2DataView?.loadSoonFilm2Data(bean)
                }

                // No response to wrap here, so the soon result callback is skipped and onError is
                // used instead.
                override fun onFailure(call: Call<Film2InfosStrBean>, t: Throwable) {
                    t.printStackTrace()
                    loadFilm2DataView?.onError()
                }
            })
    }

}
