/*
 * Requests film information for a cinema and hands it, with the cinema id, to a
 * LoadFilmIntroInfoView. loadFilmsInfo needs a non-empty cinemaId in the FilmSaleSubBean and
 * passes cityId, type, cinemaId and keyword to loadFilmInfoData. Every reply hides the loading
 * state and becomes a FilmInfoStrBean for loadFilmsData, and a failure calls onError.
 */
package com.brivadex.qm.cinema.model

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.cinema.iml.LoadFilmIntroInfoView
import com.brivadex.qm.cinema.model.entity.FilmSaleSubBean
import com.brivadex.qm.cinema.model.entitystr.FilmInfoStrBean
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilmIntroInfoModel(loadFilmIntroInfoView: LoadFilmIntroInfoView) {

    private var loadFilmsInfoView: LoadFilmIntroInfoView? = null

    init {
        this.loadFilmsInfoView = loadFilmIntroInfoView
    }

    fun loadFilmsInfo(subBean: FilmSaleSubBean): Unit {
        // An empty or null cinemaId returns at once with no view calls, not even showLoading. The
        // !! on cinemaId in onResponse relies on subBean still holding that id when the reply
        // arrives.
        if (StringUtil.isEmpty(subBean.cinemaId)) {
            return
        }
        if (loadFilmsInfoView != null) {
            loadFilmsInfoView!!.showLoading()
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadFilmInfoData(subBean.cityId, subBean.type, subBean.cinemaId, subBean.keyword)
                .enqueue(object : Callback<FilmInfoStrBean> {
                    override fun onResponse(call: Call<FilmInfoStrBean>, response: Response<FilmInfoStrBean>) {
                        if (loadFilmsInfoView != null) {
                            loadFilmsInfoView!!.hideLoading()
                        }
                        var filmResStrBean: FilmInfoStrBean? = response.body()
                        // A null body from a non-2xx reply is replaced by a new bean filled with
                        // the code, httpCode and msg parsed from the error response. loadFilmsData
                        // therefore always receives a bean.
                        if(filmResStrBean == null){
                            filmResStrBean = FilmInfoStrBean()
                            var obj : ResultBean = ResultBeanUtil.getErrorJson(response)
                            filmResStrBean.code = obj.code
                            filmResStrBean.httpCode = obj.httpCode
                            filmResStrBean.msg = obj.msg
                        }
                        if (loadFilmsInfoView != null) {
                            loadFilmsInfoView!!.loadFilmsData(filmResStrBean, subBean.cinemaId!!)
                        }
                    }

                    override fun onFailure(call: Call<FilmInfoStrBean>, t: Throwable) {
                        t.printStackTrace()
                        if (loadFilmsInfoView != null) {
                            loadFilmsInfoView!!.onError()
                        }
                    }
                })
    }
}
