/*
 * Sends a like request for a video id through the client API with the cached token. Both callbacks
 * have empty bodies, so the view receives nothing after the request except the optional
 * showLoading.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.pingan.bean.ArticleStrBean;
import com.brivadex.qm.pingan.view.VideoLikeDataView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoLikeModel {

    VideoLikeDataView dataView;


    public VideoLikeModel(VideoLikeDataView dataView) {
        this.dataView = dataView;
    }


    /**
     * isRefresh only controls whether showLoading is called before the request is enqueued.
     */
    public void videoLike(String id, boolean isRefresh) {
        if (dataView != null && isRefresh) {
            dataView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).videoLike(id).enqueue(new Callback<ArticleStrBean>() {
            @Override
            public void onResponse(Call<ArticleStrBean> call, Response<ArticleStrBean> response) {

            }

            @Override
            public void onFailure(Call<ArticleStrBean> call, Throwable t) {

            }
        });
    }


}
