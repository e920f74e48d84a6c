/*
 * Deletes one item by id through the client API and passes the outcome to a DelMyDyView, with
 * showLoading before the call and hideLoading on any HTTP response. Every HTTP response yields a
 * ResultBean: the parsed body, or the one from ResultBeanUtil.getErrorJson when the body is null.
 * A transport failure calls onError.
 */
package com.brivadex.qm.explore.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.view.DelMyDyView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelMyDyModel {
    DelMyDyView delMyDyView;

    public DelMyDyModel(DelMyDyView delMyDyView) {
        this.delMyDyView = delMyDyView;
    }

    public void delMyDy(final String id) {
        if (delMyDyView != null) {
            delMyDyView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .deleteMyDy(id).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (delMyDyView != null) {
                    delMyDyView.hideLoading();
                }
                ResultBean resultBean = response.body();

                // The fallback is passed on directly, since the call's body type is already
                // ResultBean and no copying into another bean is needed.
                if (resultBean == null) {
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (delMyDyView != null) {
                    delMyDyView.delMyDyResult(resultBean);
                }

            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (delMyDyView != null) {
                    delMyDyView.onError();

                }
            }
        });
    }
}
