/*
 * Asks the server for a pending count and reports it to a LoadMerchantDoNumberView. Two overloads
 * call the endpoint with and without a merchantId and handle replies identically. Each hides
 * loading on any HTTP response, then passes loadDoNumber either the body or a bean rebuilt from
 * the error payload, and calls onError when no response arrives. Neither overload calls
 * showLoading, so any indicator has to be started by the caller.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.MerchantWaitDoBean;
import com.brivadex.qm.business.view.LoadMerchantDoNumberView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model:商家加载待执行个数
 */

public class LoadMerchantDoNumModel {
    /**
     * Nullable view; each callback checks it, so results are dropped rather than dereferenced when
     * it is null.
     */
    LoadMerchantDoNumberView loadMerchantDoNumberView;

    public LoadMerchantDoNumModel(LoadMerchantDoNumberView loadMerchantDoNumberView) {
        this.loadMerchantDoNumberView = loadMerchantDoNumberView;
    }

    /**
     * Sends no merchantId; the request carries only the token given to provideClientApi.
     */
    public void loadMerchantDoNum(){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMerchantWaitDoNumber().enqueue(new Callback<MerchantWaitDoBean>() {
            @Override
            public void onResponse(Call<MerchantWaitDoBean> call, Response<MerchantWaitDoBean> response) {
                if (loadMerchantDoNumberView !=null) {
                    loadMerchantDoNumberView.hideLoading();
                }
                MerchantWaitDoBean body = response.body();
                if (body ==null){
                    body = new MerchantWaitDoBean();
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body.setCode(errorJson.getCode());
                    body.setHttpCode(errorJson.getHttpCode());
                    body.setMsg(errorJson.getMsg());
                }

                if (loadMerchantDoNumberView !=null) {
                    loadMerchantDoNumberView.loadDoNumber(body);
                }
            }

            @Override
            public void onFailure(Call<MerchantWaitDoBean> call, Throwable t) {
                t.printStackTrace();
                if (loadMerchantDoNumberView !=null) {
                    loadMerchantDoNumberView.onError();
                }
            }
        });
    }

    /**
     * Takes an explicit merchantId. Both overloads deliver to the same loadDoNumber, so a view
     * that issues both cannot tell which reply is which.
     */
    public void loadMerchantDoNum(String merchantId){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMerchantWaitDoNumber(merchantId).enqueue(new Callback<MerchantWaitDoBean>() {
            @Override
            public void onResponse(Call<MerchantWaitDoBean> call, Response<MerchantWaitDoBean> response) {
                if (loadMerchantDoNumberView !=null) {
                    loadMerchantDoNumberView.hideLoading();
                }
                MerchantWaitDoBean body = response.body();
                // body() is null for non-success status codes, and copying code, httpCode and msg
                // keeps loadDoNumber from ever receiving null.
                if (body ==null){
                    body = new MerchantWaitDoBean();
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body.setCode(errorJson.getCode());
                    body.setHttpCode(errorJson.getHttpCode());
                    body.setMsg(errorJson.getMsg());
                }

                if (loadMerchantDoNumberView !=null) {
                    loadMerchantDoNumberView.loadDoNumber(body);
                }
            }

            @Override
            public void onFailure(Call<MerchantWaitDoBean> call, Throwable t) {
                // The trace is printed and onError signalled; the Throwable itself is not passed
                // to the view.
                t.printStackTrace();
                if (loadMerchantDoNumberView !=null) {
                    loadMerchantDoNumberView.onError();
                }
            }
        });
    }

}
