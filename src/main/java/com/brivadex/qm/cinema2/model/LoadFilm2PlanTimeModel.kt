/*
 * Fetches the dates on which a film is scheduled in a given city and hands the result to a
 * LoadFilm2PlanTimeView. A call shows the loading state, then queues an asynchronous Retrofit
 * request that carries the token cached in DemoCache. Any HTTP response reaches the view as a bean
 * through loadFilm2PlanTimeData, while a failed call goes to onError instead.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema2.model.entitystr.Film2PlanTimeStrBean
import com.brivadex.qm.cinema2.view.LoadFilm2PlanTimeView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//加载影片在某城市的排期日期
class LoadFilm2PlanTimeModel(var filmPlanTimeView: LoadFilm2PlanTimeView) {
    
    fun loadFilmCiname2Date(filmId: String, cityId: String) {
        filmPlanTimeView?.showLoading()
        var call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadFilmCiname2Date(filmId, cityId)
        call.enqueue(object : Callback<Film2PlanTimeStrBean> {
            override fun onResponse(call: Call<Film2PlanTimeStrBean>, response: Response<Film2PlanTimeStrBean>) {
                filmPlanTimeView?.hideLoading()
                var bodyBean = response.body()
                // Retrofit gives a null body for error statuses, so an empty bean is filled with
                // the code, httpCode and msg from the error response, and the view handles both
                // cases through one method.
                if (bodyBean == null) {
                    bodyBean = Film2PlanTimeStrBean()
                    var baseBean = ResultBeanUtil.getErrorJson(response)
                    bodyBean.code = baseBean.code
                    bodyBean.httpCode = baseBean.httpCode
                    bodyBean.msg = baseBean.msg
                }
                filmPlanTimeView?.loadFilm2PlanTimeData(bodyBean)
            }

            override fun onFailure(call: Call<Film2PlanTimeStrBean>, t: Throwable) {
                t.printStackTrace()
                filmPlanTimeView?.onError()
            }

        })
    }
}
