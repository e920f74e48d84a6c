/*
 * Fetches a single video by id through the client API, built with the token from DemoCache, and
 * reports the result to a LoadVideoByIdView. The request is enqueued asynchronously. The view gets
 * showLoading only when isRefresh is true, then hideLoading and loadDataByIdSuccess from whichever
 * callback fires.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.pingan.bean.VideoResultBean;
import com.brivadex.qm.pingan.view.LoadVideoByIdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadVideoByIdModel {

    LoadVideoByIdView dataView;


    public LoadVideoByIdModel(LoadVideoByIdView dataView) {
        this.dataView = dataView;
    }


    public void loadVideoById(String id, boolean isRefresh) {
        if (dataView != null && isRefresh) {
            dataView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).getVideoById(id).enqueue(new Callback<VideoResultBean>() {
            @Override
            public void onResponse(Call<VideoResultBean> call, Response<VideoResultBean> response) {
                if (dataView != null) {
                    dataView.hideLoading();
                }
                // Retrofit's body() is null for a non-2xx response, and that null is passed to the
                // view unchanged.
                VideoResultBean resultData = response.body();
                if (dataView != null) {
                    dataView.loadDataByIdSuccess(resultData);
                }
            }

            @Override
            public void onFailure(Call<VideoResultBean> call, Throwable t) {
                if (dataView != null) {
                    dataView.hideLoading();
                    // A transport failure also delivers null, so the view must treat a null result
                    // as "no video", whatever the cause.
                    dataView.loadDataByIdSuccess(null);
                }
            }
        });
    }

}
