/*
 * Fetches a venue's schedule for one date and delivers it as a BusiVenueCateStrBean to a
 * LoadMerchantVenView. The order is showLoading, then the asynchronous request, then hideLoading
 * on any HTTP response. Next comes loadMerchantVenueInfo with either the parsed body or one
 * rebuilt from the error payload, and onError covers failures with no response.
 * LoadMerchantVenueModel reports through the same view method, so a view shared by both cannot
 * tell which request answered.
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

public class LoadMerVenSchduleModel {

    /**
     * May be null; guarded at every use.
     */
    LoadMerchantVenView loadMerchantVenView;

    public LoadMerVenSchduleModel(LoadMerchantVenView loadMerchantVenView) {
        this.loadMerchantVenView = loadMerchantVenView;
    }

    /**
     * venueId and date go to the endpoint exactly as given; nothing here checks their format.
     */
    public void loadMerchantSchduleData(String venueId,String date) {
        if (loadMerchantVenView!=null) {
            loadMerchantVenView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMerchantVenueSchdule(venueId,date).enqueue(new Callback<BusiVenueCateStrBean>() {
            @Override
            public void onResponse(Call<BusiVenueCateStrBean> call, Response<BusiVenueCateStrBean> response) {
                if (loadMerchantVenView!=null) {
                    loadMerchantVenView.hideLoading();
                }
                BusiVenueCateStrBean body = response.body();
                // A null body means a non-success status, and msg, code and httpCode are copied
                // from getErrorJson so the view still gets a bean.
                if (body ==null){
                    body = new BusiVenueCateStrBean();
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body.setMsg(errorJson.getMsg());
                    body.setCode(errorJson.getCode());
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
