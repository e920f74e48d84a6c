/*
 * Loads the goods of one mall promotion for a view through an asynchronous Retrofit call built
 * with the token read when the call starts. The view's loading state is shown first. Both a reply
 * and a failed call end in loadMallPromotionGoodsView: a reply passes either the parsed bean or an
 * error bean, and a failure passes an unset bean after onError.
 */
package com.brivadex.qm.shopmall.model

import com.brivadex.qm.DemoCache
import com.brivadex.qm.app.api.RetrofitAPIManager
import com.brivadex.qm.shopmall.model.entity.MallPromotionGoodSubBean
import com.brivadex.qm.shopmall.model.entitystr.MallPromotionGoodListStrBean
import com.brivadex.qm.shopmall.view.LoadMallPromotionGoodView
import com.brivadex.qm.util.ResultBeanUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadMallProGoodModel(mallPromotionGoodView: LoadMallPromotionGoodView) {
    /**
     * <p>活动商品列表</p>
     */
    var mallPromotionGoodView: LoadMallPromotionGoodView = mallPromotionGoodView

    /**
     * <p>加载商城商品信息</p>
     */
    fun loadMallPromotionGoods(
        subBean: MallPromotionGoodSubBean
    ) {
        // Loading is shown before the request is queued and is hidden again only in onResponse.
        mallPromotionGoodView?.showLoading()
        //等待回调值
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
            .loadMallPromotionGoods(subBean)
            .enqueue(object : Callback<MallPromotionGoodListStrBean> {
                override fun onResponse(
                    call: Call<MallPromotionGoodListStrBean>,
                    response: Response<MallPromotionGoodListStrBean>
                ) {
                    mallPromotionGoodView?.hideLoading()
                    // Retrofit gives a null body for a non-2xx reply or one with nothing to
                    // convert, so that case falls to the error branch below.
                    var loadMallPromotionGoodsBean = response.body()
                    if (loadMallPromotionGoodsBean == null) {
                        //解析错误
                        loadMallPromotionGoodsBean = MallPromotionGoodListStrBean()
                        // Only code, httpCode and msg are copied from the error reply; the bean's
                        // other fields keep their defaults, so the view gets no goods data here.
                        val resultBean = ResultBeanUtil.getErrorJson(response)
                        loadMallPromotionGoodsBean.code = resultBean.code
                        loadMallPromotionGoodsBean.httpCode = resultBean.httpCode
                        loadMallPromotionGoodsBean.msg = resultBean.msg
                    }
                    mallPromotionGoodView?.loadMallPromotionGoodsView(loadMallPromotionGoodsBean)
                }

                // Network errors and exceptions while making the call or reading the reply end
                // here. onError is reported, then an unset (failed) bean ends the view's load as a
                // failed reply does; the throwable is dropped.
                override fun onFailure(call: Call<MallPromotionGoodListStrBean>, t: Throwable) {
                    mallPromotionGoodView?.onError()
                    mallPromotionGoodView?.loadMallPromotionGoodsView(MallPromotionGoodListStrBean())
                }
            })

    }

}
