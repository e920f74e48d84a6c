/*
 * Asks the server for the consumption code of one order and reports the outcome to a
 * LoadCouponCodeView. loadCouponCode shows the view's loading state and enqueues the request with
 * the token read at that moment. Any HTTP reply hides loading and is passed as a CouponCodeStrBean
 * to the view's loadCouponCode. A transport failure goes to onError instead.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.CouponCodeStrBean;
import com.brivadex.qm.my.view.LoadCouponCodeView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadCouponCodeModel {

    /**
     * Sole receiver of results. It is checked for null at every use, so a model built with a null
     * view still sends the request but reports nothing.
     */
    LoadCouponCodeView loadCouponCodeView ;
    public LoadCouponCodeModel(LoadCouponCodeView loadCouponCodeView) {
        this.loadCouponCodeView = loadCouponCodeView ;
    }

    public void loadCouponCode(String orderId) {
        if (loadCouponCodeView!=null){
            loadCouponCodeView.showLoading();
        }
        Call<CouponCodeStrBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadConsumptionCode(orderId) ;
        call.enqueue(new Callback<CouponCodeStrBean>() {
            @Override
            public void onResponse(Call<CouponCodeStrBean> call, Response<CouponCodeStrBean> response) {
                if (loadCouponCodeView!=null){
                    loadCouponCodeView.hideLoading();
                }
                // Retrofit returns a null body for non-2xx replies, such as a 404. A bean is then
                // built from the error payload, so successes and server errors reach the view
                // through the same method.
                CouponCodeStrBean body = response.body() ;
                if (body==null){
                    body = new CouponCodeStrBean() ;
                    ResultBean error = ResultBeanUtil.getErrorJson(response);
                    body.setCode(error.getCode());
                    body.setMsg(error.getMsg());
                    body.setHttpCode(error.getHttpCode());
                }
                if (loadCouponCodeView!=null){
                    loadCouponCodeView.loadCouponCode(body);
                }
            }

            @Override
            public void onFailure(Call<CouponCodeStrBean> call, Throwable t) {
                t.printStackTrace() ;
                if (loadCouponCodeView!=null){
                    loadCouponCodeView.onError();
                }
            }
        });
    }
}
