/*
 * Submits a JoinActivityBean to the client API and hands the reply, typed as PayOrderStrBean, to a
 * JoinActivityResultView. Loading is shown before the call and hidden on any HTTP response, and a
 * transport failure calls onError. A null view is tolerated at every step.
 */
package com.brivadex.qm.explore.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.explore.model.entity.JoinActivityBean;
import com.brivadex.qm.explore.view.JoinActivityResultView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinActivityModel {
    JoinActivityResultView joinActivityResultView;

    public JoinActivityModel(JoinActivityResultView joinActivityResultView) {
        this.joinActivityResultView = joinActivityResultView;
    }

    public void joinActivity(JoinActivityBean bean) {
        if (joinActivityResultView != null) {
            joinActivityResultView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .joinActivity(bean).enqueue(new Callback<PayOrderStrBean>() {
            @Override
            public void onResponse(Call<PayOrderStrBean> call, Response<PayOrderStrBean> response) {
                if (joinActivityResultView != null) {
                    joinActivityResultView.hideLoading();
                }
                PayOrderStrBean payOrderStrBean = response.body();
                // A non-successful HTTP status leaves the body null, so a new PayOrderStrBean is
                // built carrying only the code, message and HTTP code from the error body. Its
                // other fields stay at whatever a fresh bean holds, so the view should read the
                // code before using them.
                if (payOrderStrBean == null) {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    payOrderStrBean = new PayOrderStrBean();
                    payOrderStrBean.setCode(resultBean.getCode());
                    payOrderStrBean.setMsg(resultBean.getMsg());
                    payOrderStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if (joinActivityResultView != null) {
                    joinActivityResultView.joinActivityResult(payOrderStrBean);
                }
            }

            @Override
            public void onFailure(Call<PayOrderStrBean> call, Throwable t) {
                t.printStackTrace();
                if (joinActivityResultView != null) {
                    joinActivityResultView.onError();
                }
            }
        });

    }

}
