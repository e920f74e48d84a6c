/*
 * Sends an order id to the send-goods endpoint. Loading is shown before the call and hidden when a
 * response arrives; the view then gets the ResultBean and the same order id. A network failure
 * only calls onError.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.view.DeliveryGoodsView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryGoodsModel {

    DeliveryGoodsView goodsView;
    public DeliveryGoodsModel(DeliveryGoodsView goodsView){
        this.goodsView  = goodsView;
    }

    /**
     * orderId is sent as is, with no empty or null check before the request.
     */
    public void sendGood(String orderId) {
        if(goodsView!=null){
            goodsView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .orderSendGood(orderId)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(goodsView!=null){
                            goodsView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(goodsView!=null){
                            // The caller's orderId, captured by the callback, identifies the order
                            // in the result, because nothing is read from the body for it.
                            goodsView.sendGoodResult(resultBean,orderId);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if(goodsView!=null){
                            goodsView.onError();
                        }
                    }
                });
    }
}
