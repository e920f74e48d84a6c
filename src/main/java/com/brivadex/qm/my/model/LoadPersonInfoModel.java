/*
 * Loads one user's profile by id through an asynchronous Retrofit call that carries the cached
 * token, and hands the result to the view given at construction. Loading is shown before the call
 * and hidden on any HTTP response. An unsuccessful response is turned into a UserInfoStrBean
 * carrying the error's code, message and HTTP status. A transport failure calls only onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.my.view.LoadPersonInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载个人信息
 */

public class LoadPersonInfoModel {
    /**
     * Receives loading, result and error callbacks; it may be null, and each use checks it.
     */
    LoadPersonInfoView personInfoView;

    public LoadPersonInfoModel(LoadPersonInfoView personInfoView) {
        this.personInfoView = personInfoView;
    }

    public void loadPersonInfo(String userId) {
        if (personInfoView != null) {
            personInfoView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadPersonInfo(userId).enqueue(new Callback<UserInfoStrBean>() {
            @Override
            public void onResponse(Call<UserInfoStrBean> call, Response<UserInfoStrBean> response) {
                if (personInfoView != null) {
                    personInfoView.hideLoading();
                }
                UserInfoStrBean body = response.body();
                // The view gets a bean of the same type whether or not the HTTP call succeeded,
                // and can tell the cases apart by the copied code and HTTP status.
                if (body == null) {
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body = new UserInfoStrBean();
                    body.setCode(errorJson.getCode());
                    body.setMsg(errorJson.getMsg());
                    body.setHttpCode(errorJson.getHttpCode());
                }
                if (personInfoView != null) {
                    personInfoView.loadPersonInfo(body);
                }
            }

            @Override
            public void onFailure(Call<UserInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (personInfoView != null) {
                    personInfoView.onError();
                }
            }
        });
    }
}
