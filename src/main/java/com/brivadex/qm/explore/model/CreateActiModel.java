/*
 * Submits a CreateNewActiBean to the client API and reports the outcome to a
 * CreateActiSuccessView. createActivity shows loading, then enqueues the call with the token from
 * DemoCache. On any HTTP response it hides loading and hands the view a CreateActivityResultBean:
 * either the parsed body or one filled from ResultBeanUtil.getErrorJson. Transport failures go to
 * the view's onError instead, and every use of the view is guarded against null.
 */
package com.brivadex.qm.explore.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.CreateActivityResultBean;
import com.brivadex.qm.explore.model.entity.CreateNewActiBean;
import com.brivadex.qm.explore.view.CreateActiSuccessView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateActiModel {
    /**
     * Set once in the constructor and read later from the async callbacks, which is why each use
     * checks it for null.
     */
    CreateActiSuccessView actiSuccessView;

    public CreateActiModel(CreateActiSuccessView actiSuccessView) {
        this.actiSuccessView = actiSuccessView;
    }

    public void createActivity(CreateNewActiBean bean) {
        if (actiSuccessView != null) {
            actiSuccessView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .createNewActivity(bean).enqueue(new Callback<CreateActivityResultBean>() {
            @Override
            public void onResponse(Call<CreateActivityResultBean> call, Response<CreateActivityResultBean> response) {
                if (actiSuccessView != null) {
                    actiSuccessView.hideLoading();
                }
                CreateActivityResultBean createActivityResultBean = response.body();
                // Retrofit leaves body() null when the HTTP status is not successful, so code,
                // message and HTTP code are copied from the parsed error body; the view then gets
                // one result type in both cases.
                if (createActivityResultBean == null) {
                    createActivityResultBean = new CreateActivityResultBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                   createActivityResultBean.setCode(resultBean.getCode());
                    createActivityResultBean.setMsg(resultBean.getMsg());
                    createActivityResultBean.setHttpCode(resultBean.getHttpCode());
                }
                if (actiSuccessView != null) {
                    actiSuccessView.onCreateActiSuccess(createActivityResultBean );
                }
            }

            @Override
            public void onFailure(Call<CreateActivityResultBean> call, Throwable t) {
                t.printStackTrace();
                if (actiSuccessView != null) {
                    actiSuccessView.onError();

                }
            }
        });

    }

}
