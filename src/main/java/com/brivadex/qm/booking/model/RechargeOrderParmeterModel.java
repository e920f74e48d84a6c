/*
 * Asks the client API for recharge order parameters and returns them to a RequestOrderParView. It
 * reports through the same requestOrderParResult callback, with the same bean type, that the other
 * order-parameter models use, so the callback's arguments alone do not show which endpoint
 * answered.
 */
package com.brivadex.qm.booking.model;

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

public class RechargeOrderParmeterModel {

    RequestOrderParView orderParView;

    public RechargeOrderParmeterModel(RequestOrderParView orderParView) {
        this.orderParView = orderParView;
    }

    /**
     * Shows loading, enqueues rechargeOrderParmeter with the token read now, then hides loading
     * and reports. payMethod is not part of the request and is only echoed back to the view.
     */
    public void rechargeOrderParmeter(RequestOrderParBean requestOrderParBean, final String payMethod) {

        if (orderParView != null) {
            orderParView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).rechargeOrderParmeter(requestOrderParBean).enqueue(new Callback<SubmitOrderParStrBean>() {
            @Override
            public void onResponse(Call<SubmitOrderParStrBean> call, Response<SubmitOrderParStrBean> response) {
                if (orderParView != null) {
                    orderParView.hideLoading();
                }
                SubmitOrderParStrBean bean = response.body();
                // For a missing body, a new bean is filled with code, msg and httpCode from the
                // parsed error body.
                if (bean == null) {
                    bean = new SubmitOrderParStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    bean.setCode(resultBean.getCode());
                    bean.setMsg(resultBean.getMsg());
                    bean.setHttpCode(resultBean.getHttpCode());
                }
                if (orderParView != null) {
                    orderParView.requestOrderParResult(bean, payMethod);
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderParStrBean> call, Throwable t) {
                // Only onError is called here, not hideLoading.
                t.printStackTrace();
                if (orderParView != null) {
                    orderParView.onError();
                }
            }
        });


    }
}
