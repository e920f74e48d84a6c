/*
 * Sends a payment to a merchant through the client API's payToMerchantPer endpoint and reports the
 * result to a PayMerchantScanView. payMerchantScan shows loading and enqueues the call with the
 * cached token. On a response it hides loading and delivers a PayMerchantPerStrBean through
 * payMerchantPerOrder; transport failures call onError.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.PayMerchantPerSubBean;
import com.brivadex.qm.booking.model.entitystr.PayMerchantPerStrBean;
import com.brivadex.qm.booking.view.PayMerchantScanView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayMerchantPerModel {

    /**
     * Null is allowed; each callback checks it, so the payment request is sent even with no view.
     */
    PayMerchantScanView payMerchantScanView;

    public PayMerchantPerModel(PayMerchantScanView payMerchantScanView) {
        this.payMerchantScanView = payMerchantScanView;
    }

    public void payMerchantScan(PayMerchantPerSubBean payMerchantPerSubBean) {
        if(payMerchantScanView != null){
            payMerchantScanView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).payToMerchantPer(payMerchantPerSubBean)
                .enqueue(new Callback<PayMerchantPerStrBean>() {
            @Override
            public void onResponse(Call<PayMerchantPerStrBean> call, Response<PayMerchantPerStrBean> response) {
                if(payMerchantScanView != null){
                    payMerchantScanView.hideLoading();
                }
                PayMerchantPerStrBean bean = response.body();
                // Retrofit returns a null body for non-2xx replies, so the error body's code, msg
                // and httpCode are copied into a new bean and the view still gets an object to
                // inspect.
                if (bean == null){
                    bean = new PayMerchantPerStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    bean.setCode(resultBean.getCode());
                    bean.setMsg(resultBean.getMsg());
                    bean.setHttpCode(resultBean.getHttpCode());
                }
                if(payMerchantScanView != null){
                    payMerchantScanView.payMerchantPerOrder(bean);
                }
            }

            @Override
            public void onFailure(Call<PayMerchantPerStrBean> call, Throwable t) {
                // Reached when no HTTP response is received; this path does not call hideLoading.
                t.printStackTrace();
                if(payMerchantScanView != null){
                    payMerchantScanView.onError();
                }
            }
        });
    }
}
