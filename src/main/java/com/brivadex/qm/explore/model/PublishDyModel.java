/*
 * Sends a PublishDyBean through publishUserDy and reports back to a PublishDyView. The view gets
 * showLoading before the request. When any HTTP response arrives it gets hideLoading and then
 * publishDyResult; on a transport failure it gets onError alone. Every view call is skipped when
 * the view is null.
 */
package com.brivadex.qm.explore.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.model.entity.PublishDyBean;
import com.brivadex.qm.explore.model.entitystr.DyInfoReturnStrBean;
import com.brivadex.qm.explore.view.PublishDyView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishDyModel {
    PublishDyView publishDyView;

    public PublishDyModel(PublishDyView publishDyView) {
        this.publishDyView = publishDyView;
    }

    public void publishDy(PublishDyBean bean){
        if(publishDyView != null){
            publishDyView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).publishUserDy(bean).enqueue(new Callback<DyInfoReturnStrBean>() {
            @Override
            public void onResponse(Call<DyInfoReturnStrBean> call, Response<DyInfoReturnStrBean> response) {
                if(publishDyView != null){
                    publishDyView.hideLoading();
                }
                // Without a parsed body the result is still reported. A new DyInfoReturnStrBean
                // carries the error code, message and HTTP status with data left null, so
                // publishDyResult must check the code rather than assume success.
                DyInfoReturnStrBean strBean = response.body();
                if(strBean == null){
                    strBean = new DyInfoReturnStrBean();
                    ResultBean error = ResultBeanUtil.getErrorJson(response);
                    strBean.setCode(error.getCode());
                    strBean.setMsg(error.getMsg());
                    strBean.setHttpCode(error.getHttpCode());
                }
                if(publishDyView != null){
                    publishDyView.publishDyResult(strBean);
                }
            }

            @Override
            public void onFailure(Call<DyInfoReturnStrBean> call, Throwable t) {
                t.printStackTrace();
                if(publishDyView != null){
                    publishDyView.onError();
                }
            }
        });
    }
}
