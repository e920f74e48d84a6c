/*
 * Loads one film order's detail by id and gives it to the LoadFilm2OrderDetailView passed in.
 * After showLoading, the request is sent asynchronously with the current DemoCache token. Any HTTP
 * response hides loading and calls loadFilm2OrderDetailData with a Film2OrderInfoStrBean, while a
 * failed call goes to onError.
 */
package com.brivadex.qm.cinema2.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema2.model.entitystr.Film2OrderInfoStrBean
import com.brivadex.qm.cinema2.view.LoadFilm2OrderDetailView
import com.brivadex.qm.util.ResultBeanUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadFilm2OrderDetailModel(private var loadFilm2OrderDetailView: LoadFilm2OrderDetailView) {

    //调用订单详情获取接口
    fun loadFilm2OrderDetail(id: String) {
        loadFilm2OrderDetailView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadFilm2OrderDetailInfo(id)
                .enqueue(object : Callback<Film2OrderInfoStrBean> {

                    override fun onResponse(call: Call<Film2OrderInfoStrBean>, response: Response<Film2OrderInfoStrBean>) {
                        loadFilm2OrderDetailView?.hideLoading()
                        var bean = response.body()
                        // Error statuses give no body, so an empty bean is filled from the parsed
                        // error response, and the view must check its code.
                        if (null == bean) {
                            bean = Film2OrderInfoStrBean()
                            val errorJson = ResultBeanUtil.getErrorJson(response)
                            bean.code = errorJson.code
                            bean.httpCode = errorJson.httpCode
                            bean.msg = errorJson.msg
                        }

                        loadFilm2OrderDetailView?.loadFilm2OrderDetailData(bean)
                    }

                    // Failure path: the throwable is only printed, never passed to the view.
                    override fun onFailure(call: Call<Film2OrderInfoStrBean>, t: Throwable) {
                        t.printStackTrace()
                        loadFilm2OrderDetailView?.onError()
                    }
                })
    }

}
