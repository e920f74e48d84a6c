/*
 * Submits a purchase order to the client API and hands the resulting payment-order bean to the
 * view given at construction. The scene, business and group-buy entry points all post to the same
 * submit endpoint, while the share entry point posts to a separate one. Both paths show loading,
 * enqueue asynchronously with the cached token, hide loading on any response and report through
 * submitShopOrderResult. An unsuccessful HTTP response still reaches the view, as a bean carrying
 * the error code, message and HTTP status. A transport failure calls onError. The view may be
 * null, and each use of it is checked.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.model.entity.SubmitShopOrderBean;
import com.brivadex.qm.booking.view.SubmitShopOrderView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmOrderModel {

    SubmitShopOrderView shopOrderView;

    public ConfirmOrderModel(SubmitShopOrderView shopOrderView) {
        this.shopOrderView = shopOrderView;
    }

    /**
     * Identical to submitBusiOrder and submitGroupBuyOrder; all three delegate unchanged to
     * requestOrder.
     */
    public void submitSceneOrder(SubmitShopOrderBean jsonObject){
        requestOrder(jsonObject);
    }

    public void submitBusiOrder(SubmitShopOrderBean requestBody) {
        requestOrder(requestBody);
    }

    public void submitGroupBuyOrder(SubmitShopOrderBean jsonObject){
        requestOrder(jsonObject);
    }

    /**
     * The only entry point that uses the share endpoint, through requestShareOrder.
     */
    public void submitShareShopOrder(SubmitShopOrderBean jsonObject){
        requestShareOrder(jsonObject);
    }

    /**
     * The bean is not null-checked here and is passed straight to the API call.
     */
    private void requestOrder(SubmitShopOrderBean jsonObject) {
        if (shopOrderView != null){
            shopOrderView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .submitBuyShopOrder(jsonObject)
                .enqueue(new Callback<PayOrderStrBean>() {
                    @Override
                    public void onResponse(Call<PayOrderStrBean> call, Response<PayOrderStrBean> response) {
                        if (shopOrderView!=null)
                            shopOrderView.hideLoading();
                        PayOrderStrBean body = response.body();
                        // Only code, msg and httpCode are copied from the parsed error into a
                        // fresh bean so the view receives one type either way; any other fields
                        // stay at their defaults.
                        if (body==null){
                            ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                            body =new PayOrderStrBean();
                            body.setCode(errorJson.getCode());
                            body.setMsg(errorJson.getMsg());
                            body.setHttpCode(errorJson.getHttpCode());
                        }
                        if (shopOrderView!=null)
                            shopOrderView.submitShopOrderResult(body);
                    }

                    @Override
                    public void onFailure(Call<PayOrderStrBean> call, Throwable t) {
                        // Loading stays shown on this path because hideLoading is not called
                        // before onError.
                        t.printStackTrace();
                        if (shopOrderView!=null)
                            shopOrderView.onError();
                    }
                });
    }

    /**
     * Differs from requestOrder only in the endpoint it calls; the result goes to the same view
     * method.
     */
    private void requestShareOrder(SubmitShopOrderBean jsonObject){
        if (shopOrderView != null){
            shopOrderView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .submitShareShopOrder(jsonObject)
                .enqueue(new Callback<PayOrderStrBean>() {
                    @Override
                    public void onResponse(Call<PayOrderStrBean> call, Response<PayOrderStrBean> response) {
                        if (shopOrderView!=null)
                            shopOrderView.hideLoading();
                        PayOrderStrBean body = response.body();
                        if (body==null){
                            ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                            body =new PayOrderStrBean();
                            body.setCode(errorJson.getCode());
                            body.setMsg(errorJson.getMsg());
                            body.setHttpCode(errorJson.getHttpCode());
                        }
                        if (shopOrderView!=null)
                            shopOrderView.submitShopOrderResult(body);
                    }

                    @Override
                    public void onFailure(Call<PayOrderStrBean> call, Throwable t) {
                        t.printStackTrace();
                        if (shopOrderView!=null)
                            shopOrderView.onError();
                    }
                });
    }
}
