/*
 * Requests the film list that matches a FilmSaleSubBean filter and passes it to a
 * LoadFilmsInfoView. The filter's cityId, type, cinemaId and keyword become the request arguments.
 * The isShow flag decides whether a loading indicator is shown first. Responses of any status
 * reach loadFilmsData, and failures reach onError.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema.model.entity.FilmSaleSubBean
import com.brivadex.qm.cinema.model.entitystr.FilmInfoStrBean
import com.brivadex.qm.cinema.view.LoadFilmsInfoView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilmsInfoModel(loadFilmsInfoView: LoadFilmsInfoView) {
    private var loadFilmsInfoView:LoadFilmsInfoView?=null

    init {
        this.loadFilmsInfoView=loadFilmsInfoView
    }

    /**
     * With isShow false no showLoading call is made, yet hideLoading below still runs on every
     * response.
     */
    fun loadFilmsInfo(subBean:FilmSaleSubBean,isShow:Boolean){
        if (isShow){
            loadFilmsInfoView?.showLoading()
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadFilmInfoData(subBean.cityId,subBean.type,subBean.cinemaId,subBean.keyword)
                .enqueue(object : Callback<FilmInfoStrBean> {
                    override fun onResponse(call: Call<FilmInfoStrBean>, response: Response<FilmInfoStrBean>) {
                        loadFilmsInfoView?.hideLoading()
                        var bean=response.body()
                        // A null body is turned into a FilmInfoStrBean holding only the error
                        // code, httpCode and msg, so its other fields keep whatever defaults the
                        // bean's constructor gives.
                        if (bean==null){
                            bean= FilmInfoStrBean()
                            val resultBean=ResultBeanUtil.getErrorJson(response)
                            bean.code=resultBean.code
                            bean.httpCode=resultBean.httpCode
                            bean.msg=resultBean.msg
                        }
                        loadFilmsInfoView?.loadFilmsData(bean)
                    }

                    override fun onFailure(call: Call<FilmInfoStrBean>, t: Throwable) {
                        t.printStackTrace()
                        loadFilmsInfoView?.onError()
                    }

                })
    }
}
