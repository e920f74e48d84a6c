/*
 * Sends a coupon request for a merchant order and hands the outcome to a view. Loading is shown
 * before the call and hidden when an HTTP reply arrives. A reply with no body becomes an error
 * result built from the raw response, while a transport failure goes to onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.my.view.DoCouponMerchantView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoCouponMerchantModel {

    /**
     * May be null; every view call is guarded, so the request still runs but nothing is reported.
     */
    DoCouponMerchantView doCouponMerchantView;

    public DoCouponMerchantModel(DoCouponMerchantView doCouponMerchantView) {
        this.doCouponMerchantView = doCouponMerchantView;
    }

    public void doCoupon(IdsBean idsBean){
        if (doCouponMerchantView != null){
            doCouponMerchantView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .doCouponMerchatOrder(idsBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (doCouponMerchantView != null){
                    doCouponMerchantView.hideLoading();
                }
                ResultBean resultBean = response.body();
                // Retrofit gives a null body for an unsuccessful status, so the view gets a result
                // built from the error response instead.
                if (resultBean == null){
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (doCouponMerchantView != null){
                    doCouponMerchantView.doCouponResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (doCouponMerchantView != null){
                    doCouponMerchantView.onError();
                }
            }
        });
    }

}
