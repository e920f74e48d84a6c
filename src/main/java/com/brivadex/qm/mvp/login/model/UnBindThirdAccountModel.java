/*
 * Sends an unbind request with the current token and hands the result to the view, after hiding
 * its loading state. Non-2xx answers have no parsed body, so ResultBeanUtil builds a bean from the
 * error response. Transport failures go to onError instead.
 */
package com.brivadex.qm.mvp.login.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.login.view.UnBindThirdAccountView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unbinds the WeChat account from the logged-in user.
 */
public class UnBindThirdAccountModel {
    /**
     * Null-checked before each use, so the model can run without a view.
     */
    UnBindThirdAccountView unBindView;

    public UnBindThirdAccountModel(UnBindThirdAccountView unBindView) {
        this.unBindView = unBindView;
    }

    public void unbindThirdAccount() {
        if (unBindView != null) {
            unBindView.showLoading();
        }
        Map<String, String> body = new HashMap<>();
        // The third-party name is fixed, so this method can only unbind the WeChat account.
        body.put("thirdName", "wechat");
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).unBindThirdAccount(body).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                ResultBean bean = response.body();
                if (bean == null) {
                    bean = ResultBeanUtil.getErrorJson(response);
                }
                if (unBindView != null) {
                    unBindView.hideLoading();
                    unBindView.unbindAccountResult(bean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (unBindView != null) {
                    unBindView.onError();
                }
            }
        });
    }
}
