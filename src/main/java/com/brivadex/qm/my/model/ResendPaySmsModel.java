/*
 * Requests a resend of the pay SMS for an order on behalf of a ResendPaySmsView. resendSms shows
 * loading and sends the order number with the current DemoCache token. On a response it hides
 * loading and reports a ResultBean through resendPaySmsResult, while a transport failure calls
 * onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.ResendPaySmsView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendPaySmsModel {

    ResendPaySmsView resendPaySmsView;

    public ResendPaySmsModel(ResendPaySmsView resendPaySmsView){
        this.resendPaySmsView = resendPaySmsView;
    }

    public void resendSms(String orderNo){
        if(resendPaySmsView != null){
            resendPaySmsView.showLoading();
        }

        // The server sees the order number only under the key bizOrderNo, so renaming the key
        // changes the request.
        Map<String,String> map = new HashMap<>();
        map.put("bizOrderNo",orderNo);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).resendPaySMS(map).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if(resendPaySmsView != null){
                    resendPaySmsView.hideLoading();
                }
                ResultBean resultBean = response.body();
                // A null body marks an error status, and the parsed error result stands in for it.
                if(resultBean == null){
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if(resendPaySmsView != null){
                    resendPaySmsView.resendPaySmsResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if(resendPaySmsView != null){
                    resendPaySmsView.onError();
                }
            }
        });
    }
}
