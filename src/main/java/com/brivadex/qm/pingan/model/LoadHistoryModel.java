/*
 * Fetches history data from the loadHistoryView endpoint and delivers it to the view. Both methods
 * send the same request, optionally show loading, and call hideLoading on every outcome.
 * loadHistoryData reports through loadDataSuccess and loadMoreHistoryData through
 * loadMoreDataSuccess. A non-2xx reply or a failed call arrives there as null.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.pingan.bean.HistoryStrBean;
import com.brivadex.qm.pingan.bean.HistorySubBean;
import com.brivadex.qm.pingan.view.LoadHistoryDataView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadHistoryModel {

    LoadHistoryDataView dataView;

    public LoadHistoryModel(LoadHistoryDataView dataView) {
        this.dataView = dataView;
    }

    /**
     * 获取历史数据
     * @param isShow 是否显示loading
     */
    public void loadHistoryData(HistorySubBean historySubBean, boolean isShow) {
        // Loading is shown only when isShow is true, but it is hidden on every outcome.
        if (dataView != null && isShow)
            dataView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadHistoryView(historySubBean)
                .enqueue(new Callback<HistoryStrBean>() {
                    @Override
                    public void onResponse(Call<HistoryStrBean> call, Response<HistoryStrBean> response) {
                        // Loading is hidden before the result is handed over.
                        if (dataView != null)
                            dataView.hideLoading();
                        // Null for a non-2xx reply, and passed on unchanged; the view must accept
                        // null.
                        HistoryStrBean result = response.body();
                        if (dataView != null)
                            dataView.loadDataSuccess(result);
                    }

                    // A failed call is passed on as a null result, like a non-2xx response.
                    @Override
                    public void onFailure(Call<HistoryStrBean> call, Throwable t) {
                        if (dataView != null) {
                            dataView.hideLoading();
                            dataView.loadDataSuccess(null);
                        }
                    }
                });
    }

    /**
     * 加载更多
     * @param isShow 是否显示loading
     */
    public void loadMoreHistoryData(HistorySubBean historySubBean, boolean isShow) {
        // Same request as loadHistoryData; only the callback receiving the result differs.
        if (dataView != null && isShow)
            dataView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadHistoryView(historySubBean)
                .enqueue(new Callback<HistoryStrBean>() {
                    @Override
                    public void onResponse(Call<HistoryStrBean> call, Response<HistoryStrBean> response) {
                        if (dataView != null)
                            dataView.hideLoading();
                        // A null body from a non-2xx reply reaches loadMoreDataSuccess unchanged.
                        HistoryStrBean result = response.body();
                        if (dataView != null)
                            dataView.loadMoreDataSuccess(result);
                    }

                    @Override
                    public void onFailure(Call<HistoryStrBean> call, Throwable t) {
                        // A failed call is delivered as a null result, matching the first-load
                        // path.
                        if (dataView != null) {
                            dataView.hideLoading();
                            dataView.loadMoreDataSuccess(null);
                        }
                    }
                });
    }
}
