/*
 * Posts the third-party id and name together with the current session token, showing the view's
 * loading state first. A response without a parsed body is turned into a ResultBean by
 * ResultBeanUtil and passed to bindThirdResult. A network failure goes to onError instead.
 */
package com.brivadex.qm.mvp.login.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.login.bean.BindThirdAccountBean;
import com.brivadex.qm.mvp.login.view.BindThirdAccoumtView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds a third-party account (id and name) to the logged-in user.
 */
public class BindThirdAccoumtModel {
    /**
     * May be null; every callback checks it before use, so the request still runs without a view.
     */
    BindThirdAccoumtView accoumtView;

    public BindThirdAccoumtModel(BindThirdAccoumtView accoumtView) {
        this.accoumtView = accoumtView;
    }

    public void bindThirdAccoumt(String thirdId, String thirdName) {
        if (accoumtView != null) {
            accoumtView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).bindThirdAccount(new BindThirdAccountBean(thirdId, thirdName)).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // Retrofit leaves body null for non-2xx responses, so the error body is converted
                // into a bean instead.
                ResultBean bean = response.body();
                if (bean == null) {
                    bean = ResultBeanUtil.getErrorJson(response);
                }
                if (accoumtView != null) {
                    accoumtView.hideLoading();
                    accoumtView.bindThirdResult(bean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (accoumtView != null) {
                    accoumtView.onError();
                }
            }
        });
    }
}
