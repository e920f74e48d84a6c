/*
 * Sends a user name and password as a RegisterBusiSubBean to registerBusiness, with the token
 * DemoCache holds at that moment. Any HTTP answer reaches registerBusiResult as a UserTokenBean. A
 * body-less error answer is filled in by LoginPresenter.copyError first. Nothing is saved here,
 * unlike the login flows. A network failure goes to onError.
 */
package com.brivadex.qm.mvp.login.presenter;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.mvp.login.bean.RegisterBusiSubBean;
import com.brivadex.qm.mvp.login.view.RegisterBusiView;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration of a merchant account by user name and password.
 */
public class RegisterBusiPresenter {
    RegisterBusiView registerBusiView;

    public RegisterBusiPresenter(RegisterBusiView registerBusiView) {
        this.registerBusiView = registerBusiView;
    }

    public void registerBusi(String userName, String password) {
        registerBusiView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).registerBusiness(new RegisterBusiSubBean(userName, password)).enqueue(new Callback<UserTokenBean>() {
            @Override
            public void onResponse(Call<UserTokenBean> call, Response<UserTokenBean> response) {
                UserTokenBean bean = response.body();
                // A non-2xx answer has no body; an empty UserTokenBean takes the error's code, msg
                // and httpCode so the view can still show the message.
                if (bean == null) {
                    bean = new UserTokenBean();
                    LoginPresenter.copyError(bean, response);
                }
                // Loading is cleared before the result is delivered, on every HTTP answer.
                registerBusiView.hideLoading();
                registerBusiView.registerBusiResult(bean);
            }

            @Override
            public void onFailure(Call<UserTokenBean> call, Throwable t) {
                t.printStackTrace();
                registerBusiView.onError();
            }
        });
    }
}
