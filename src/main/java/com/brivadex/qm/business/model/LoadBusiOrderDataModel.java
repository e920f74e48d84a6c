/*
 * Fetches business order data asynchronously and hands each outcome to a LoadBusiOrderDataView.
 * Both loaders build the client from the token DemoCache holds at call time and post a
 * RequestOrderBean to the same endpoint. They differ only in whether a loading indicator can be
 * shown first and in which view method receives the result. A missing response body is replaced by
 * a bean holding the error code, message and HTTP code, so the result methods never see null.
 * Failures with no HTTP response go to onError instead.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.model.entity.RequestOrderBean;
import com.brivadex.qm.business.model.entitystr.BusiOrderDataStrBean;
import com.brivadex.qm.business.view.LoadBusiOrderDataView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBusiOrderDataModel {
    /**
     * May be null; every use is guarded, so with a null view the request still runs and its
     * outcome is dropped.
     */
    LoadBusiOrderDataView orderDataView;

    public LoadBusiOrderDataModel(LoadBusiOrderDataView orderDataView) {
        this.orderDataView = orderDataView;
    }

    /**
     * isLoading only decides whether showLoading is called before the request; the response
     * handler calls hideLoading either way.
     */
    public void loadOrderData(RequestOrderBean requestOrderBean, boolean isLoading) {
        if (orderDataView!=null&&isLoading) {
            orderDataView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadBusiOrderData(requestOrderBean).enqueue(new Callback<BusiOrderDataStrBean>() {
            @Override
            public void onResponse(Call<BusiOrderDataStrBean> call, Response<BusiOrderDataStrBean> response) {
                if (orderDataView!=null) {
                    orderDataView.hideLoading();
                }
                // Retrofit leaves body() null for non-success status codes, so the branch below
                // builds a fresh bean from the error payload instead.
                BusiOrderDataStrBean body = response.body();
                if (body ==null){
                    body = new BusiOrderDataStrBean();
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body.setCode(errorJson.getCode());
                    body.setMsg(errorJson.getMsg());
                    body.setHttpCode(errorJson.getHttpCode());
                }

                if (orderDataView!=null) {
                    orderDataView.loadOrderDataResult(body);
                }
            }

            @Override
            public void onFailure(Call<BusiOrderDataStrBean> call, Throwable t) {
                // Reached only when no HTTP response arrived, such as a network error. The trace
                // is printed and the view gets onError without the Throwable.
                t.printStackTrace();
                if (orderDataView!=null) {
                    orderDataView.onError();
                }
            }
        });
    }

    /**
     * Sends the same request as loadOrderData but never calls showLoading. The result goes to
     * loadMoreOrderDataResult, while failures share onError.
     */
    public void loadMoreOrderData(RequestOrderBean requestOrderBean) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadBusiOrderData(requestOrderBean).enqueue(new Callback<BusiOrderDataStrBean>() {
            @Override
            public void onResponse(Call<BusiOrderDataStrBean> call, Response<BusiOrderDataStrBean> response) {
                if (orderDataView!=null) {
                    orderDataView.hideLoading();
                }
                BusiOrderDataStrBean body = response.body();
                if (body ==null){
                    body = new BusiOrderDataStrBean();
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body.setCode(errorJson.getCode());
                    body.setMsg(errorJson.getMsg());
                    body.setHttpCode(errorJson.getHttpCode());
                }

                if (orderDataView!=null) {
                    orderDataView.loadMoreOrderDataResult(body);
                }
            }

            @Override
            public void onFailure(Call<BusiOrderDataStrBean> call, Throwable t) {
                t.printStackTrace();
                if (orderDataView!=null) {
                    orderDataView.onError();
                }
            }
        });
    }
}
