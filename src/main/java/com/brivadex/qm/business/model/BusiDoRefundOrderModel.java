/*
 * Runs four merchant order actions: agreeing to or refusing a refund, and accepting or refusing an
 * order. Each is one asynchronous Retrofit call authorised by the cached token. Every method
 * follows the same sequence: showLoading, enqueue, then on response hideLoading and pass a
 * ResultBean plus an order id to the matching view method. A transport failure only logs the stack
 * trace and calls onError, without hideLoading.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.model.entity.BusiRefuseOrderSubBean;
import com.brivadex.qm.business.model.entity.OrderRefundDoSubBean;
import com.brivadex.qm.business.view.BusiDoRefundOrderView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BusiDoRefundOrderModel
 *
 * 商户退款订单
 *
 */

public class BusiDoRefundOrderModel {
    /**
     * Receives every loading state and result; it is set once in the constructor and may be null.
     */
    BusiDoRefundOrderView doRefundOrderView;
    public BusiDoRefundOrderModel(BusiDoRefundOrderView doRefundOrderView){
        this.doRefundOrderView  = doRefundOrderView;
    }

    /**
     * Returns at once when subBean is null, so no loading is shown; otherwise it posts the bean
     * and reports back with subBean.getId().
     */
    public void agreeRefundOrder(OrderRefundDoSubBean subBean) {
        if(subBean==null){
            return;
        }
        if(doRefundOrderView!=null){
            doRefundOrderView.showLoading();
        }
        // The token is read from DemoCache at each call, so a changed token is used by the next
        // request.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .busiAgreeOrderRefund(subBean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(doRefundOrderView!=null){
                            doRefundOrderView.hideLoading();
                        }
                        // Retrofit leaves body() null for non-2xx or empty responses; those go
                        // through ResultBeanUtil.getErrorJson before the view sees them.
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(doRefundOrderView!=null){
                            // subBean is captured by the callback, and its id is read only when
                            // the response arrives.
                            doRefundOrderView.agreeRefundOrder(resultBean,subBean.getId());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        // onError carries no id or result, so the view cannot tell from this call
                        // which order failed.
                        if(doRefundOrderView!=null){
                            doRefundOrderView.onError();
                        }
                    }
                });
    }

    /**
     * Same flow as agreeRefundOrder, but it posts to the refuse-refund endpoint and reports
     * through refuseRefundOrder.
     */
    public void refuseRefundOrder(OrderRefundDoSubBean subBean) {
        if(subBean==null){
            return;
        }
        if(doRefundOrderView!=null){
            doRefundOrderView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .busiRefuseOrderRefund(subBean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(doRefundOrderView!=null){
                            doRefundOrderView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(doRefundOrderView!=null){
                            doRefundOrderView.refuseRefundOrder(resultBean,subBean.getId());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if(doRefundOrderView!=null){
                            doRefundOrderView.onError();
                        }
                    }
                });
    }

    /**
     * 接单
     * @param id       订单id
     */
    public void receiverOrder(String id,String merchantId) {
        // Unlike the other three actions there is no null guard here: id and merchantId go into
        // the map as given.
        if(doRefundOrderView!=null){
            doRefundOrderView.showLoading();
        }
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        map.put("merchantId",merchantId);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .busiReceiveOrder(map)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(doRefundOrderView!=null){
                            doRefundOrderView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(doRefundOrderView!=null){
                            // The id passed in by the caller, not anything from the response,
                            // tells the view which order was accepted.
                            doRefundOrderView.receiverOrder(resultBean,id);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if(doRefundOrderView!=null){
                            doRefundOrderView.onError();
                        }
                    }
                });
    }

    /**
     * Uses a different request body type from the refund actions and also returns early on a null
     * bean.
     */
    public void refuseReceiverOrder(BusiRefuseOrderSubBean subBean) {
        if(subBean==null){
            return;
        }
        if(doRefundOrderView!=null){
            doRefundOrderView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .busiRefuseReceiOrder(subBean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(doRefundOrderView!=null){
                            doRefundOrderView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(doRefundOrderView!=null){
                            // Reports subBean.getParentOrderId() rather than an order id field,
                            // unlike the refund methods.
                            doRefundOrderView.refuseReceiverOrder(resultBean,subBean.getParentOrderId());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if(doRefundOrderView!=null){
                            doRefundOrderView.onError();
                        }
                    }
                });
    }
}
