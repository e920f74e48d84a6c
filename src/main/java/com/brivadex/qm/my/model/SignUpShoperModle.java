/*
 * Submits a ShoperSignUpBean to the client API's signUpShoper endpoint and hands the reply to a
 * SignUpShoperView. signUpShoper shows loading and enqueues the call with the cached token. The
 * callback either hides loading and passes the ResultBean to the view, or calls onError when
 * Retrofit reports a network or conversion failure. A null view is tolerated at every step.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.ShoperSignUpBean;
import com.brivadex.qm.my.view.SignUpShoperView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpShoperModle {

    SignUpShoperView shoperView;

    public SignUpShoperModle(SignUpShoperView shoperView) {
        this.shoperView = shoperView;
    }

    public void signUpShoper(ShoperSignUpBean shoperSignUpBean) {
        if (shoperView != null) {
            shoperView.showLoading();
        }


        RetrofitAPIManager
                .provideClientApi(DemoCache.getToken()).signUpShoper(shoperSignUpBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (shoperView != null) {
                    shoperView.hideLoading();
                }
                // This is null when the server answers with an unsuccessful status, and
                // ResultBeanUtil then derives the result from the error response.
                ResultBean auditResult = response.body();
                if (auditResult == null) {
                    auditResult = ResultBeanUtil.getErrorJson(response);
                }
                if (shoperView != null) {
                    shoperView.signUpShoper(auditResult);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (shoperView != null) {
                    shoperView.onError();
                }
            }
        });
    }

}
