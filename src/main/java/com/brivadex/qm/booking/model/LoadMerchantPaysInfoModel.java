/*
 * Loads the payment information recorded for one order through the client API's
 * loadMerchantPaysInfo and passes it to a LoadMerchantPaysInfoView. loadMerchantPays shows
 * loading, enqueues with the token read at call time and hides loading once any HTTP reply
 * arrives. The view then gets the body, or a bean holding the error code, message and HTTP status
 * when the body is null. Transport failures only reach onError.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.MerchantPaysStrBean;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadMerchantPaysInfoModel {

    /**
     * May be null; each view call below is guarded, so the request runs even without a view.
     */
    LoadMerchantPaysInfoView merchantPaysInfoView;

    public LoadMerchantPaysInfoModel(LoadMerchantPaysInfoView merchantPaysInfoView) {
        this.merchantPaysInfoView = merchantPaysInfoView;
    }

    /**
     * orderId is forwarded as given with no null or empty check.
     */
    public void loadMerchantPays(String orderId){

        if(merchantPaysInfoView!=null){
            merchantPaysInfoView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadMerchantPaysInfo(orderId)
                .enqueue(new Callback<MerchantPaysStrBean>() {
                    @Override
                    public void onResponse(Call<MerchantPaysStrBean> call, Response<MerchantPaysStrBean> response) {

                        if(merchantPaysInfoView!=null){
                            merchantPaysInfoView.hideLoading();
                        }

                        // A null body is what Retrofit returns for a non-2xx reply. The
                        // replacement bean copies code, message and HTTP status from
                        // ResultBeanUtil.getErrorJson, so the view always gets an object and must
                        // read its code.
                        MerchantPaysStrBean strBean = response.body();
                        if(strBean==null){
                            strBean = new MerchantPaysStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            strBean.setCode(resultBean.getCode());
                            strBean.setMsg(resultBean.getMsg());
                            strBean.setHttpCode(resultBean.getHttpCode());
                        }

                        if(merchantPaysInfoView!=null){
                            merchantPaysInfoView.loadMerchantPaysInfo(strBean);
                        }

                    }

                    @Override
                    public void onFailure(Call<MerchantPaysStrBean> call, Throwable t) {
                        // No hideLoading on this path; onError is the single view call after a
                        // network or conversion failure.
                        t.printStackTrace();
                        if(merchantPaysInfoView!=null){
                            merchantPaysInfoView.onError();
                        }
                    }
                });
    }

}
