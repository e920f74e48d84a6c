/*
 * Loads the merchant list, sending nothing but the token, and delivers it to a
 * LoadMerchantListView. The flow is showLoading, the asynchronous request, then hideLoading on any
 * HTTP response. loadMerchantView then receives a bean that is never null: either the parsed body,
 * or a new MerchantListStrBean holding the code, message and HTTP code from the error payload.
 * Requests that get no response end in onError.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.model.entitystr.MerchantListStrBean;
import com.brivadex.qm.business.view.LoadMerchantListView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model:加载商家列表
 */

public class LoadMerchantListModel {
    /**
     * Nullable view; each call on it is guarded.
     */
    LoadMerchantListView loadMerchantListView;

    public LoadMerchantListModel(LoadMerchantListView loadMerchantListView) {
        this.loadMerchantListView = loadMerchantListView;
    }
    public void loadMerchantList(){
        if (loadMerchantListView!=null) {
            loadMerchantListView.showLoading();
        }
        // The token is read from DemoCache when this request is made, not when the model is
        // constructed.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMerchantList().enqueue(new Callback<MerchantListStrBean>() {
            @Override
            public void onResponse(Call<MerchantListStrBean> call, Response<MerchantListStrBean> response) {
                if (loadMerchantListView!=null) {
                    loadMerchantListView.hideLoading();
                }
                MerchantListStrBean merchantListBeen = response.body();
                // Null when the status is not successful; the error payload then fills in the
                // replacement bean.
                if (merchantListBeen ==null){
                    merchantListBeen = new MerchantListStrBean();
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    merchantListBeen.setCode(errorJson.getCode());
                    merchantListBeen.setMsg(errorJson.getMsg());
                    merchantListBeen.setHttpCode(errorJson.getHttpCode());
                }


                if (loadMerchantListView!=null) {
                    loadMerchantListView.loadMerchantView(merchantListBeen);
                }
            }

            @Override
            public void onFailure(Call<MerchantListStrBean> call, Throwable t) {
                t.printStackTrace();
                if (loadMerchantListView!=null) {
                    loadMerchantListView.onError();
                }
            }
        });
    }

}
