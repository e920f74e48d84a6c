/*
 * Sends add-favourite and is-favourited requests through the client API with the cached token and
 * reports outcomes to an AddFavResultView given at construction. Requests are enqueued
 * asynchronously. When a response has no body, a result derived from the error response takes its
 * place, and transport failures go to the view's onError. Only addFav shows and hides loading;
 * isHadFav reports its result without it.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.IsHadFavBean;
import com.brivadex.qm.my.model.entity.AddFavSubBean;
import com.brivadex.qm.my.view.AddFavResultView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加收藏
 */
public class AddFavModel {

    /**
     * View receiving all callbacks; it may be null, and every use is guarded.
     */
    AddFavResultView addFavResultView;

    public AddFavModel(AddFavResultView addFavResultView) {
        this.addFavResultView = addFavResultView;
    }

    /**
     * 添加收藏
     *
     * @param subBean
     */
    public void addFav(AddFavSubBean subBean) {
        // Loading is shown before enqueuing and hidden as the first step of onResponse, before the
        // result is delivered.
        if (addFavResultView != null) {
            addFavResultView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).addFav(subBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (addFavResultView != null) {
                    addFavResultView.hideLoading();
                }

                // Retrofit leaves body() null for non-success status codes, so ResultBeanUtil
                // turns the error response into a ResultBean for the view.
                ResultBean resultBean = response.body();
                if (resultBean == null) {
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (addFavResultView != null) {
                    addFavResultView.addFavResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (addFavResultView != null) {
                    addFavResultView.onError();
                }
            }
        });
    }

    /**
     * 查询是否已收藏
     *
     * @param userkey
     * @param channel
     */
    public void isHadFav(String userkey, String channel) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadIsHadFav(userkey, channel).enqueue(new Callback<IsHadFavBean>() {
            @Override
            public void onResponse(Call<IsHadFavBean> call, Response<IsHadFavBean> response) {

                // IsHadFavBean is its own type, so on an empty body a new one is made and given
                // the error result's code, message and HTTP code.
                IsHadFavBean resultBean = response.body();
                if (resultBean == null) {
                    resultBean = new IsHadFavBean();
                    ResultBean tempBean = ResultBeanUtil.getErrorJson(response);
                    resultBean.setCode(tempBean.getCode());
                    resultBean.setMsg(tempBean.getMsg());
                    resultBean.setHttpCode(tempBean.getHttpCode());
                }
                if (addFavResultView != null) {
                    addFavResultView.isHadFavResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<IsHadFavBean> call, Throwable t) {
                t.printStackTrace();
                if (addFavResultView != null) {
                    addFavResultView.onError();
                }
            }
        });
    }
}
