/*
 * Locks the chosen seats through the Retrofit client API, using the cached token, and reports to a
 * FilmSeatLockView. showLoading runs before the call. Any HTTP response leads to hideLoading
 * followed by filmSeatLockResult, and a network failure leads to onError. When a response has no
 * parsed body, a FilmSeatLockReStrBean is built from the error code, HTTP code and message
 * extracted by ResultBeanUtil. The view therefore always receives a result object to inspect,
 * whether the server accepted the lock or rejected it.
 */
package com.brivadex.qm.cinema.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.cinema.model.entity.FilmSeatLockSubBean
import com.brivadex.qm.cinema.model.entitystr.FilmSeatLockReStrBean
import com.brivadex.qm.cinema.view.FilmSeatLockView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilmSeatLockModel(filmSeatLockView: FilmSeatLockView) {
    private var filmSeatLockView: FilmSeatLockView? = null

    init {
        this.filmSeatLockView = filmSeatLockView
    }

    /**
     * 选座锁位
     */
    fun filmSeatLock(subBean: FilmSeatLockSubBean) {

        filmSeatLockView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).filmSeatLock(subBean)
            .enqueue(object : Callback<FilmSeatLockReStrBean> {
                override fun onResponse(
                    call: Call<FilmSeatLockReStrBean>,
                    response: Response<FilmSeatLockReStrBean>
                ) {
                    filmSeatLockView?.hideLoading()
                    var bean = response.body()
                    // Retrofit leaves the body null for non-success statuses, so this branch
                    // carries server-side failures.
                    if (bean == null) {
                        bean = FilmSeatLockReStrBean()
                        var errorBean = ResultBeanUtil.getErrorJson(response)
                        bean.code = errorBean.code
                        bean.httpCode = errorBean.httpCode
                        bean.msg = errorBean.msg
                    }
                    filmSeatLockView?.filmSeatLockResult(bean)
                }

                override fun onFailure(call: Call<FilmSeatLockReStrBean>, t: Throwable) {
                    t.printStackTrace()
                    filmSeatLockView?.onError()
                }

            })
    }
}
