/*
 * Sends the logout request for a LogoutView and reports the plain ResultBean outcome. logout shows
 * loading and enqueues the call with the current DemoCache token. On a response it hides loading
 * and passes the result to logoutResult, while a transport failure calls onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.LogoutView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutModel {

    LogoutView logoutView;
    public LogoutModel(LogoutView logoutView){
        this.logoutView = logoutView;
    }

    public void logout(){
        if(logoutView != null){
            logoutView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).logout().enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if(logoutView != null){
                    logoutView.hideLoading();
                }
                ResultBean resultBean = response.body();
                // The expected type is already ResultBean, so the error result from ResultBeanUtil
                // is used directly instead of being copied field by field into a wrapper bean.
                if(resultBean == null){
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if(logoutView != null){
                    logoutView.logoutResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if(logoutView != null){
                    logoutView.onError();
                }
            }
        });
    }
}
