/*
 * Fetches the current user's pay info from the client API and reports it to one
 * LoadUserPayInfoView. loadUserPayInfo shows loading and enqueues an asynchronous call that
 * carries the cached token. When a response arrives it hides loading and passes the view a
 * UserPayInfoStrBean, rebuilt from the error body when the response has none; a transport failure
 * goes to onError instead.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadUserPayInfoModel {

    /**
     * May be null; every use checks it first, so the request still runs with no view attached.
     */
    LoadUserPayInfoView userPayInfoView;

    public LoadUserPayInfoModel(LoadUserPayInfoView userPayInfoView) {
        this.userPayInfoView = userPayInfoView;
    }

    public void loadUserPayInfo() {
        if (userPayInfoView != null) {
            userPayInfoView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadUserPayInfo().enqueue(new Callback<UserPayInfoStrBean>() {
            @Override
            public void onResponse(Call<UserPayInfoStrBean> call, Response<UserPayInfoStrBean> response) {
                if (userPayInfoView != null) {
                    userPayInfoView.hideLoading();
                }
                UserPayInfoStrBean bean = response.body();
                // Retrofit leaves body() null for non-2xx replies, so code, msg and httpCode
                // parsed from the error body are copied into a new bean, and this path never hands
                // the view a null bean.
                if (bean == null) {
                    bean = new UserPayInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    bean.setCode(resultBean.getCode());
                    bean.setMsg(resultBean.getMsg());
                    bean.setHttpCode(resultBean.getHttpCode());
                }
                if (userPayInfoView != null) {
                    userPayInfoView.loadUserPayInfo(bean);
                }
            }

            @Override
            public void onFailure(Call<UserPayInfoStrBean> call, Throwable t) {
                // Reached when no HTTP response arrives or the body cannot be converted;
                // hideLoading is not called on this path.
                t.printStackTrace();
                if (userPayInfoView != null) {
                    userPayInfoView.onError();
                }
            }
        });
    }
}
