/*
 * Drives a two-step reset. sendCode asks for an SMS code for a phone under an appId, and resetPwd
 * then sends the appId, uuid, code and new password together. The uuid links the second call to
 * the first, but this class keeps no state between them, so the screen must pass it back. Both
 * requests use the token DemoCache holds when they start. Body-less error answers are turned into
 * beans so the views always get an object.
 */
package com.brivadex.qm.mvp.login.presenter;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.login.bean.SendCodeBean;
import com.brivadex.qm.mvp.login.view.ResetPwdView;
import com.brivadex.qm.mvp.login.view.SendCodeView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reset of a forgotten password: an SMS code to the phone, then the new password with that code.
 */
public class ResetPwdPresenter {
    SendCodeView sendCodeView;
    ResetPwdView resetPwdView;

    public ResetPwdPresenter(SendCodeView sendCodeView, ResetPwdView resetPwdView) {
        this.sendCodeView = sendCodeView;
        this.resetPwdView = resetPwdView;
    }

    /**
     * Unlike LoginPresenter.sendCode, this body also carries appId next to phone, and no loading
     * state is shown.
     */
    public void sendCode(String appId, String phone) {
        Map<String, String> body = new HashMap<>();
        body.put("appId", appId);
        body.put("phone", phone);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).sendCode(body).enqueue(new Callback<SendCodeBean>() {
            @Override
            public void onResponse(Call<SendCodeBean> call, Response<SendCodeBean> response) {
                SendCodeBean bean = response.body();
                if (bean == null) {
                    // The error answer's code, msg and httpCode are copied onto an empty
                    // SendCodeBean, so sendCodeResult receives a typed bean.
                    bean = new SendCodeBean();
                    LoginPresenter.copyError(bean, response);
                }
                sendCodeView.sendCodeResult(bean);
            }

            @Override
            public void onFailure(Call<SendCodeBean> call, Throwable t) {
                t.printStackTrace();
                // On network failure the view still gets sendCodeResult, with a bean left at its
                // defaults, so it has to judge the outcome from the bean alone.
                sendCodeView.sendCodeResult(new SendCodeBean());
            }
        });
    }

    /**
     * uuid: the id the code request answered.
     */
    public void resetPwd(String appId, String uuid, String code, String password) {
        // All four values go as one string map; none is checked here, so empty or null entries are
        // sent as given.
        Map<String, String> body = new HashMap<>();
        body.put("appId", appId);
        body.put("uuid", uuid);
        body.put("code", code);
        body.put("password", password);
        resetPwdView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).resetPassword(body).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                ResultBean bean = response.body();
                if (bean == null) {
                    // Retrofit gives no body for a non-2xx status; the parsed error answer takes
                    // its place so the view can show the server's message.
                    bean = ResultBeanUtil.getErrorJson(response);
                }
                // Loading is cleared before the result, as with the change-password flow;
                // onFailure only calls onError.
                resetPwdView.hideLoading();
                resetPwdView.resetPwdResult(bean);
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                resetPwdView.onError();
            }
        });
    }
}
