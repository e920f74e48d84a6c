/*
 * Requests order parameters from the client API's requestOrderParmeter endpoint and returns them,
 * with the caller's payMethod, to a RequestOrderParView. It shows loading and enqueues the call
 * with the cached token. It then hides loading and calls requestOrderParResult, or calls onError
 * when no response arrives.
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

public class RequestOrderParModel {

    /**
     * May be null; each use is guarded, so the request runs even without a view.
     */
    RequestOrderParView orderParView;

    public RequestOrderParModel(RequestOrderParView orderParView) {
        this.orderParView = orderParView;
    }

    /**
     * payMethod is final so the anonymous callback can capture it. It travels back to the view
     * untouched and is not part of the request.
     */
    public void requestOrderParmeter(RequestOrderParBean requestOrderParBean, final String payMethod) {

        if (orderParView != null) {
            orderParView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).requestOrderParmeter(requestOrderParBean).enqueue(new Callback<SubmitOrderParStrBean>() {
            @Override
            public void onResponse(Call<SubmitOrderParStrBean> call, Response<SubmitOrderParStrBean> response) {
                if (orderParView != null) {
                    orderParView.hideLoading();
                }
                SubmitOrderParStrBean bean = response.body();
                // A null body, from a non-2xx or empty reply, is replaced by a bean holding code,
                // msg and httpCode from the error body.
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
                // This path calls only onError and leaves hideLoading uncalled.
                t.printStackTrace();
                if (orderParView != null) {
                    orderParView.onError();
                }
            }
        });

    }


}
