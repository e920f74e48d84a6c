/*
 * Asks the client API for a film's show times in a given city and cinema and hands the result to a
 * LoadFilmPlanTimeView. loadFimlPlanTime shows the view's loading state and enqueues an
 * asynchronous Retrofit call built with the cached token. When any HTTP response arrives, it hides
 * loading and passes a FilmPlanTimeStrBean to the view. A transport failure reaches onError
 * instead.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema.model.entitystr.FilmPlanTimeStrBean
import com.brivadex.qm.cinema.view.LoadFilmPlanTimeView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilmPlanTimeModel(filmPlanTimeView: LoadFilmPlanTimeView) {
    /**
     * Nullable so that the ?. calls below tolerate it; only the constructor sets it.
     */
    private var filmPlanTimeView:LoadFilmPlanTimeView?=null

    init {
        this.filmPlanTimeView=filmPlanTimeView
    }

    fun loadFimlPlanTime(filmNo:String,cityId:String?,cinemaId:String?){
        filmPlanTimeView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadFilmPlanTime(filmNo,cityId,cinemaId)
                .enqueue(object : Callback<FilmPlanTimeStrBean> {
                    override fun onResponse(call: Call<FilmPlanTimeStrBean>, response: Response<FilmPlanTimeStrBean>) {
                        filmPlanTimeView?.hideLoading()
                        var bean=response.body()
                        // Retrofit gives no body for a non-2xx status, so an empty bean is filled
                        // from the parsed error response and the view still gets a bean on every
                        // response.
                        if (bean==null){
                            bean= FilmPlanTimeStrBean()
                            val resultBean=ResultBeanUtil.getErrorJson(response)
                            bean.code=resultBean.code
                            bean.httpCode=resultBean.httpCode
                            bean.msg=resultBean.msg
                        }
                        filmPlanTimeView?.loadFilmPlanTimeData(bean)
                    }

                    override fun onFailure(call: Call<FilmPlanTimeStrBean>, t: Throwable) {
                        t.printStackTrace()
                        filmPlanTimeView?.onError()
                    }

                })
    }
}
