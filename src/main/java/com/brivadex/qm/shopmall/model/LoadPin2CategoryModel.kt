/*
 * Loads the category list under a parent id and returns it to LoadPng2CategoryView together with
 * that id. Each call shows loading and enqueues an asynchronous request with the token fetched at
 * call time. On any HTTP reply it hides loading and delivers a non-null Ping2CategoryStrBean.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.base.ResultBean
import com.brivadex.qm.shopmall.model.entitystr.Ping2CategoryStrBean
import com.brivadex.qm.shopmall.view.LoadPng2CategoryView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadPin2CategoryModel(private var loadPing2CategoryView: LoadPng2CategoryView) {

    fun loadCategory(parentId: String) {
        loadPing2CategoryView?.showLoading()
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadPing2MallCategory(parentId)
                .enqueue(object : Callback<Ping2CategoryStrBean> {
                    override fun onResponse(call: Call<Ping2CategoryStrBean>, response: Response<Ping2CategoryStrBean>) {
                        loadPing2CategoryView?.hideLoading()
                        var result = response.body()
                        // Retrofit's body is null on non-2xx replies. The bean is filled from the
                        // error JSON so loadCategory still runs.
                        if (result == null) {
                            result = Ping2CategoryStrBean()
                            val errorJson: ResultBean =
                                    ResultBeanUtil.getErrorJson(response)
                            result.setCode(errorJson.code)
                            result.setHttpCode(errorJson.httpCode)
                            result.setMsg(errorJson.msg)
                        }
                        // Several loadCategory calls can be in flight and their replies may arrive
                        // in any order. Passing parentId back lets the view match each list to its
                        // level.
                        loadPing2CategoryView?.loadCategory(result, parentId)
                    }

                    // No usable reply: onError is called and parentId is not passed on.
                    override fun onFailure(call: Call<Ping2CategoryStrBean>, t: Throwable) {
                        t.printStackTrace()
                        loadPing2CategoryView?.onError()
                    }
                })
    }
}
