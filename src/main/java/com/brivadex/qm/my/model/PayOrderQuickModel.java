/*
 * Submits a quick-pay order confirmation for a PayOrderQuickView. payOrderQuick shows loading,
 * packs the order number, verification code and consumer IP into a PayOrderQuickSubBean, and
 * enqueues it with the current DemoCache token. On a response it hides loading and passes a
 * PayOrderQuickStrBean to payOrderQuickResult, built from the error body when none was parsed. A
 * transport failure calls onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.PayOrderQuickStrBean;
import com.brivadex.qm.my.model.entity.PayOrderQuickSubBean;
import com.brivadex.qm.my.view.PayOrderQuickView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayOrderQuickModel {

    PayOrderQuickView payOrderQuickView;

    public PayOrderQuickModel(PayOrderQuickView payOrderQuickView){
        this.payOrderQuickView = payOrderQuickView;
    }

    /**
     * The three strings are set on the request bean as given, with no checks or conversion here.
     */
    public void payOrderQuick(String orderNo, String verificationCode, String consumerIP){
        if(payOrderQuickView != null){
            payOrderQuickView.showLoading();
        }
        PayOrderQuickSubBean payOrderQuickSubBean = new PayOrderQuickSubBean();
        payOrderQuickSubBean.setConsumerIP(consumerIP);
        payOrderQuickSubBean.setOrderNo(orderNo);
        payOrderQuickSubBean.setVerificationCode(verificationCode);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).payOrderQuickMethod(payOrderQuickSubBean).enqueue(new Callback<PayOrderQuickStrBean>() {
            @Override
            public void onResponse(Call<PayOrderQuickStrBean> call, Response<PayOrderQuickStrBean> response) {
                if(payOrderQuickView != null){
                    payOrderQuickView.hideLoading();
                }
                PayOrderQuickStrBean payOrderQuickStrBean = response.body();
                // Only a missing body triggers the substitute; a parsed body carrying a failure
                // code is passed on as is, so the view decides success from the code.
                if(payOrderQuickStrBean == null){
                    payOrderQuickStrBean = new PayOrderQuickStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    payOrderQuickStrBean.setCode(resultBean.getCode());
                    payOrderQuickStrBean.setMsg(resultBean.getMsg());
                    payOrderQuickStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if(payOrderQuickView != null){
                    payOrderQuickView.payOrderQuickResult(payOrderQuickStrBean);
                }
            }

            @Override
            public void onFailure(Call<PayOrderQuickStrBean> call, Throwable t) {
                t.printStackTrace();
                if(payOrderQuickView != null){
                    payOrderQuickView.onError();
                }
            }
        });
    }
}
