/*
 * Sends a transfer of an amount to a receiver and reports the server's answer to a
 * RequestOrderParView. transferAccount fills a RequestOrderParBean, shows loading and enqueues the
 * transfer call with the cached token. The response body goes to requestOrderParResult together
 * with the caller's payMethod; when there is no body, a bean rebuilt from the error body is sent
 * instead. A call that yields no response goes to onError.
 */
package com.brivadex.qm.booking.model;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.RequestOrderParBean;
import com.brivadex.qm.booking.model.entitystr.SubmitOrderParStrBean;
import com.brivadex.qm.booking.view.RequestOrderParView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferAccountsModel {
    /**
     * Null is allowed; each use is guarded.
     */
    RequestOrderParView orderParView;

    public TransferAccountsModel(RequestOrderParView orderParView) {
        this.orderParView = orderParView;
    }

    /**
     * amount is sent as given; the method itself does no range or sign check.
     */
    public void transferAccount(String reciverId, double amount, String payMethod, String cardNoId, String remark){
        if(orderParView != null){
            orderParView.showLoading();
        }
        RequestOrderParBean orderParBean = new RequestOrderParBean();
        orderParBean.setAmount(amount);
        orderParBean.setPayMethod(payMethod);
        orderParBean.setReciverId(reciverId);
        // An empty or null card id or remark leaves that field null instead of being set, so
        // callers can pass nothing for either.
        if(!StringUtil.isEmpty(cardNoId)){
            orderParBean.setCardNoId(cardNoId);
        }
        if(!StringUtil.isEmpty(remark)){
            orderParBean.setRemark(remark);
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .transferAccount(orderParBean)
                .enqueue(new Callback<SubmitOrderParStrBean>() {
                    @Override
                    public void onResponse(Call<SubmitOrderParStrBean> call, Response<SubmitOrderParStrBean> response) {
                        if(orderParView != null){
                            orderParView.hideLoading();
                        }
                        SubmitOrderParStrBean bean = response.body();
                        // Non-success responses have no body; the parsed error code, message and
                        // HTTP status fill a new bean so the view always receives one.
                        if(bean == null){
                            bean = new SubmitOrderParStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            bean.setCode(resultBean.getCode());
                            bean.setMsg(resultBean.getMsg());
                            bean.setHttpCode(resultBean.getHttpCode());
                        }
                        if(orderParView != null){
                            // The view receives the caller's payMethod alongside the result. The
                            // anonymous callback can read it because the parameter is effectively
                            // final.
                            orderParView.requestOrderParResult(bean,payMethod);
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitOrderParStrBean> call, Throwable t) {
                        t.printStackTrace();
                        if(orderParView != null){
                            orderParView.onError();
                        }
                    }
                });
    }
}
