/*
 * Loads pages of the video list by sending a VideoSubBean query through the client API with the
 * cached token, and hands the resulting VideoStrBean to a LoadVideoDataView. Two entry points
 * share the same request and error handling and differ only in the view callback that receives the
 * result. loadVideoData goes to loadDataSuccess and loadMoreVideoData goes to loadMoreDataSuccess.
 * Neither path passes the view a null bean: an empty body is rebuilt from the error response, and
 * a network failure yields a bean carrying the exception message.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.pingan.bean.VideoStrBean;
import com.brivadex.qm.pingan.bean.VideoSubBean;
import com.brivadex.qm.pingan.view.LoadVideoDataView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadVideoModel {

    /**
     * May be null; every use in the callbacks is guarded by a null check.
     */
    LoadVideoDataView dataView;


    public LoadVideoModel(LoadVideoDataView dataView) {
        this.dataView = dataView;
    }


    /**
     * isRefresh only decides whether showLoading is called. hideLoading runs in both callbacks
     * either way, so the view must tolerate hideLoading without a matching showLoading.
     */
    public void loadVideoData(VideoSubBean videoSubBean, boolean isRefresh) {
        if (dataView != null && isRefresh) {
            dataView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadVideoView(videoSubBean).enqueue(new Callback<VideoStrBean>() {
            @Override
            public void onResponse(Call<VideoStrBean> call, Response<VideoStrBean> response) {
                if (dataView != null) {
                    dataView.hideLoading();
                }
                VideoStrBean resultData = response.body();
                // The body is null when the HTTP status is not 2xx. Code, HTTP code and message
                // are copied from ResultBeanUtil.getErrorJson's reading of the error response, so
                // the view can still show the server's reason.
                if (resultData == null) {
                    resultData = new VideoStrBean();
                    ResultBean bean = ResultBeanUtil.getErrorJson(response);
                    resultData.setCode(bean.getCode());
                    resultData.setHttpCode(bean.getHttpCode());
                    resultData.setMsg(bean.getMsg());
                }
                if (dataView != null) {
                    dataView.loadDataSuccess(resultData);
                }
            }

            @Override
            public void onFailure(Call<VideoStrBean> call, Throwable t) {
                if (dataView != null) {
                    dataView.hideLoading();
                    // Only the message is set here; code and HTTP code are left unset because no
                    // response exists.
                    VideoStrBean resultData = new VideoStrBean();
                    resultData.setMsg(t.getMessage());
                    dataView.loadDataSuccess(resultData);
                }
            }
        });
    }


    /**
     * Sends the same kind of query as loadVideoData. The result goes to loadMoreDataSuccess so the
     * view can append a page instead of replacing the list.
     */
    public void loadMoreVideoData(VideoSubBean videoSubBean, boolean isRefresh) {
        if (dataView != null && isRefresh) {
            dataView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadVideoView(videoSubBean).enqueue(new Callback<VideoStrBean>() {
            @Override
            public void onResponse(Call<VideoStrBean> call, Response<VideoStrBean> response) {
                if (dataView != null) {
                    dataView.hideLoading();
                }
                VideoStrBean resultData = response.body();
                // Builds the same error bean as in loadVideoData, so a failed "more" page still
                // reaches the view as a non-null result.
                if (resultData == null) {
                    resultData = new VideoStrBean();
                    ResultBean bean = ResultBeanUtil.getErrorJson(response);
                    resultData.setCode(bean.getCode());
                    resultData.setHttpCode(bean.getHttpCode());
                    resultData.setMsg(bean.getMsg());
                }
                if (dataView != null) {
                    dataView.loadMoreDataSuccess(resultData);
                }
            }

            @Override
            public void onFailure(Call<VideoStrBean> call, Throwable t) {
                if (dataView != null) {
                    dataView.hideLoading();
                    VideoStrBean resultData = new VideoStrBean();
                    resultData.setMsg(t.getMessage());
                    dataView.loadMoreDataSuccess(resultData);
                }
            }
        });
    }


}
