/*
 * Submits a consume-apply request to the client API and returns the server's order parameters to a
 * RequestOrderParView. cousumeApply shows loading and enqueues the call with the cached token. On
 * a response it hides loading and passes a SubmitOrderParStrBean, rebuilt from the error body when
 * absent, together with the caller's payMethod; transport failures go to onError.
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

public class PayCousumeApplyModel {

    RequestOrderParView cousumeApplyView;

    public PayCousumeApplyModel(RequestOrderParView cousumeApplyView) {
        this.cousumeApplyView = cousumeApplyView;
    }

    /**
     * payMethod is not sent to the server. It is final so the anonymous callback can capture it
     * and return it unchanged beside the result.
     */
    public void cousumeApply(RequestOrderParBean requestOrderParBean, final String payMethod) {
        if(cousumeApplyView != null){
            cousumeApplyView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).cousumeApply(requestOrderParBean).enqueue(new Callback<SubmitOrderParStrBean>() {
            @Override
            public void onResponse(Call<SubmitOrderParStrBean> call, Response<SubmitOrderParStrBean> response) {
                if(cousumeApplyView != null){
                    cousumeApplyView.hideLoading();
                }
                SubmitOrderParStrBean bean = response.body();
                // A null body is replaced by a new bean carrying code, msg and httpCode from the
                // error body.
                if (bean == null) {
                    bean = new SubmitOrderParStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    bean.setCode(resultBean.getCode());
                    bean.setMsg(resultBean.getMsg());
                    bean.setHttpCode(resultBean.getHttpCode());
                }
                if (cousumeApplyView != null) {
                    cousumeApplyView.requestOrderParResult(bean, payMethod);
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderParStrBean> call, Throwable t) {
                // hideLoading is not called on this path; the view receives only onError.
                t.printStackTrace();
                if (cousumeApplyView != null) {
                    cousumeApplyView.onError();
                }
            }
        });

    }
}
