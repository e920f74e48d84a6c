/*
 * Fetches the user's video task progress and passes the TaskProcessBean to the view. Loading is
 * shown on request and hidden on every outcome. Both a non-2xx reply and a network failure reach
 * loadTaskProcessDataSuccess as null.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.pingan.bean.TaskProcessBean;
import com.brivadex.qm.pingan.view.LoadTaskProcessDataView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadTaskProcessModel {

    LoadTaskProcessDataView dataView;

    public LoadTaskProcessModel(LoadTaskProcessDataView dataView) {
        this.dataView = dataView;
    }

    /**
     * 获取视频任务进度
     * @param isShow 是否显示loading
     */
    public void loadVideoData(boolean isShow) {
        // Loading is shown only when isShow is true, while hideLoading runs on every outcome.
        if (dataView != null && isShow)
            dataView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .getVideoTaskByUser()
                .enqueue(new Callback<TaskProcessBean>() {
                    @Override
                    public void onResponse(Call<TaskProcessBean> call, Response<TaskProcessBean> response) {
                        // Loading is hidden before the progress result is delivered.
                        if (dataView != null)
                            dataView.hideLoading();
                        // Null for a non-2xx reply, so the view must check the result before
                        // reading need or watch.
                        TaskProcessBean result = response.body();
                        if (dataView != null)
                            dataView.loadTaskProcessDataSuccess(result);
                    }

                    // A failed call hides loading and hands the view a null result, as a non-2xx response does.
                    @Override
                    public void onFailure(Call<TaskProcessBean> call, Throwable t) {
                        if (dataView != null) {
                            dataView.hideLoading();
                            dataView.loadTaskProcessDataSuccess(null);
                        }
                    }
                });
    }
}
