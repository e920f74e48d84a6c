/*
 * Loads payment details for one order through the client API's loadOrderPayInfo and gives them to
 * a LoadOrderPayInfoView. Showing loading, hiding loading and reporting errors go through
 * ViewDisplayUtil, which receives the view. Only the data callback is null-checked here. A null
 * reply body becomes a bean filled with the error message, code and HTTP status.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.view.LoadOrderPayInfoView;
import com.brivadex.qm.util.ResultBeanUtil;
import com.brivadex.qm.util.ViewDisplayUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadOrderPayInfoModel {

    /**
     * May be null; loadPayInfo is guarded below, and the other view calls pass it to
     * ViewDisplayUtil.
     */
    LoadOrderPayInfoView payInfoView;

    public LoadOrderPayInfoModel(LoadOrderPayInfoView payInfoView) {
        this.payInfoView = payInfoView;
    }


    /**
     * orderId is forwarded unchecked. The loading indicator is shown before the request is
     * enqueued, so it is up before any callback can hide it.
     */
    public void loadOrderPayInfo(String orderId){
        ViewDisplayUtil.showLoading(payInfoView);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadOrderPayInfo(orderId)
                .enqueue(new Callback<PayOrderStrBean>() {
                    @Override
                    public void onResponse(Call<PayOrderStrBean> call, Response<PayOrderStrBean> response) {

                        ViewDisplayUtil.hideLoading(payInfoView);

                        // Retrofit returns a null body for a non-2xx reply. A new PayOrderStrBean
                        // then takes message, code and HTTP status from
                        // ResultBeanUtil.getErrorJson, so loadPayInfo gets an object either way
                        // and must check its code.
                        PayOrderStrBean strBean = response.body();
                        if(strBean==null){
                            strBean = new PayOrderStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            strBean.setMsg(resultBean.getMsg());
                            strBean.setCode(resultBean.getCode());
                            strBean.setHttpCode(resultBean.getHttpCode());
                        }

                        if(payInfoView!=null){
                            payInfoView.loadPayInfo(strBean);
                        }

                    }

                    @Override
                    public void onFailure(Call<PayOrderStrBean> call, Throwable t) {
                        // Network or conversion failure: the stack trace is logged, and
                        // ViewDisplayUtil is used to signal the error; hideLoading is not called
                        // on this path.
                        t.printStackTrace();
                        ViewDisplayUtil.onError(payInfoView);
                    }
                });
    }

}
