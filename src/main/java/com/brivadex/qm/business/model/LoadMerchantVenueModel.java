/*
 * Loads a merchant's venue data by merchantId and reports it to a LoadMerchantVenView through
 * loadMerchantVenueInfo. This is the same method and bean type that LoadMerVenSchduleModel uses.
 * showLoading comes before the asynchronous call and hideLoading follows any HTTP response. A
 * missing body is replaced by a bean filled from the error payload, so the view never gets null.
 * onError covers failures with no response.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.model.entitystr.BusiVenueCateStrBean;
import com.brivadex.qm.business.view.LoadMerchantVenView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主要功能:加载场馆数据
 */

public class LoadMerchantVenueModel {
    /**
     * May be null; guarded at each use.
     */
    LoadMerchantVenView loadMerchantVenView;

    public LoadMerchantVenueModel(LoadMerchantVenView loadMerchantVenView) {
        this.loadMerchantVenView = loadMerchantVenView;
    }

    /**
     * merchantId goes to the endpoint as given; nothing here validates it.
     */
    public void loadMerchantVenueData(String merchantId) {
        if (loadMerchantVenView!=null) {
            loadMerchantVenView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMerchantVenueData(merchantId).enqueue(new Callback<BusiVenueCateStrBean>() {
            @Override
            public void onResponse(Call<BusiVenueCateStrBean> call, Response<BusiVenueCateStrBean> response) {
                if (loadMerchantVenView!=null) {
                    loadMerchantVenView.hideLoading();
                }
                BusiVenueCateStrBean body = response.body();
                // On the error path, code, msg and httpCode come from getErrorJson and the other
                // fields keep their defaults.
                if (body ==null){
                    body = new BusiVenueCateStrBean();
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body.setCode(errorJson.getCode());
                    body.setMsg(errorJson.getMsg());
                    body.setHttpCode(errorJson.getHttpCode());
                }

                if (loadMerchantVenView!=null) {
                    loadMerchantVenView.loadMerchantVenueInfo(body);
                }
            }

            @Override
            public void onFailure(Call<BusiVenueCateStrBean> call, Throwable t) {
                t.printStackTrace();
                if (loadMerchantVenView!=null) {
                    loadMerchantVenView.onError();
                }
            }
        });
    }

}
