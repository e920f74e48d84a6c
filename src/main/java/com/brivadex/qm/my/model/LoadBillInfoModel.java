/*
 * Requests pay-bill data for a PayBillSubBean and reports it to one view through two paths.
 * loadPayBill shows loading first and delivers through loadPayBillInfo, while loadMorePayBill
 * delivers through loadMorePayBillInfo. Both send the same request. Both turn a reply without a
 * body into a PayBillStrBean carrying the error's code, message and HTTP code.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.PayBillSubBean;
import com.brivadex.qm.my.model.entitystr.PayBillStrBean;
import com.brivadex.qm.my.view.PayBillInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBillInfoModel {

    /**
     * Shared by both methods and may be null; every view call is guarded.
     */
    PayBillInfoView payBillInfoView;

    public LoadBillInfoModel(PayBillInfoView payBillInfoView) {
        this.payBillInfoView = payBillInfoView;
    }

    /**
     * The caller's bean is sent unchanged; nothing is copied or checked here.
     */
    public void loadPayBill(PayBillSubBean payBillSubBean){
        if (payBillInfoView != null){
            payBillInfoView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadPayBillInfo(payBillSubBean).enqueue(new Callback<PayBillStrBean>() {
            @Override
            public void onResponse(Call<PayBillStrBean> call, Response<PayBillStrBean> response) {
                if (payBillInfoView != null){
                    payBillInfoView.hideLoading();
                }
                PayBillStrBean payBillStrBean = response.body();
                // A null body means an unsuccessful HTTP status. The fresh bean carries the error
                // details, so loadPayBillInfo never gets null.
                if (payBillStrBean == null){
                    payBillStrBean = new PayBillStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    payBillStrBean.setCode(resultBean.getCode());
                    payBillStrBean.setMsg(resultBean.getMsg());
                    payBillStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if (payBillInfoView != null){
                    payBillInfoView.loadPayBillInfo(payBillStrBean);
                }
            }

            @Override
            public void onFailure(Call<PayBillStrBean> call, Throwable t) {
                // A transport failure reaches the view only through onError; loadPayBillInfo is
                // not called.
                t.printStackTrace();
                if(payBillInfoView != null){
                    payBillInfoView.onError();
                }
            }
        });
    }

    /**
     * Later load: shows no loading before the request and reports through loadMorePayBillInfo, so
     * the view can tell the two results apart; a network failure is reported there too, as an
     * unset (failed) bean.
     */
    public void loadMorePayBill(PayBillSubBean payBillSubBean){
        // This uses the same endpoint as loadPayBill, with a separate callback so results land in
        // loadMorePayBillInfo.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadPayBillInfo(payBillSubBean).enqueue(new Callback<PayBillStrBean>() {
            @Override
            public void onResponse(Call<PayBillStrBean> call, Response<PayBillStrBean> response) {
                // hideLoading is called here just as in loadPayBill's callback, though this method
                // did not show loading itself.
                if (payBillInfoView != null){
                    payBillInfoView.hideLoading();
                }
                PayBillStrBean payBillStrBean = response.body();
                if (payBillStrBean == null){
                    payBillStrBean = new PayBillStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    payBillStrBean.setCode(resultBean.getCode());
                    payBillStrBean.setMsg(resultBean.getMsg());
                    payBillStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if (payBillInfoView != null){
                    payBillInfoView.loadMorePayBillInfo(payBillStrBean);
                }
            }

            @Override
            public void onFailure(Call<PayBillStrBean> call, Throwable t) {
                t.printStackTrace();
                if (payBillInfoView != null){
                    // onError runs before the empty bean is delivered, so the view sees both calls
                    // in that order.
                    payBillInfoView.onError();
                    payBillInfoView.loadMorePayBillInfo(new PayBillStrBean());
                }
            }
        });
    }

}
