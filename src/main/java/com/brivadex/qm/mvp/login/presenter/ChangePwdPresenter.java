/*
 * Sends the old and new passwords, under the keys oldPassword and newPassword, to the
 * changePassword call. The call carries the token DemoCache holds at that moment. Every HTTP
 * answer ends in resetPwdResult, whether it came from the body or from the error response. Only a
 * network failure goes to onError instead.
 */
package com.brivadex.qm.mvp.login.presenter;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.login.view.ChangePasswordView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Change of the logged-in user's password, proven by the old one.
 */
public class ChangePwdPresenter {
    ChangePasswordView passwordView;

    public ChangePwdPresenter(ChangePasswordView passwordView) {
        this.passwordView = passwordView;
    }

    public void onResetPwd(String oldPwd, String newPwd) {
        Map<String, String> body = new HashMap<>();
        body.put("oldPassword", oldPwd);
        body.put("newPassword", newPwd);
        // The loading state starts before the request is queued, so the view is busy from the
        // moment the user submits.
        passwordView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).changePassword(body).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                ResultBean bean = response.body();
                // Retrofit leaves the body null for a non-2xx status, so the view would otherwise
                // get null; the error response is parsed into a ResultBean instead.
                if (bean == null) {
                    bean = ResultBeanUtil.getErrorJson(response);
                }
                // Loading is cleared before the result is handed over, so the result handler runs
                // against a screen that is no longer busy.
                passwordView.hideLoading();
                passwordView.resetPwdResult(bean);
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                passwordView.onError();
            }
        });
    }
}
