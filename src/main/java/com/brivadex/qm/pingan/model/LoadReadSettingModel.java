/*
 * Fetches the reading settings once per call and passes the parsed envelope to the view. Loading
 * is shown on request and hidden on every outcome. A non-2xx reply and a network failure both
 * reach loadSettingDataSuccess as null, so the view cannot tell them apart.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.pingan.bean.ReadSettingSubBean;
import com.brivadex.qm.pingan.view.LoadReadSettingDataView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadReadSettingModel {

    LoadReadSettingDataView dataView;

    public LoadReadSettingModel(LoadReadSettingDataView dataView) {
        this.dataView = dataView;
    }

    /**
     * 加载阅读配置
     *
     * @param isShow 是否显示loading
     */
    public void loadReadSetting(boolean isShow) {
        // Loading is shown only when isShow is true, while hideLoading runs on every outcome.
        if (dataView != null && isShow)
            dataView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadReadSetting()
                .enqueue(new Callback<ReadSettingSubBean>() {
                    @Override
                    public void onResponse(Call<ReadSettingSubBean> call, Response<ReadSettingSubBean> response) {
                        // Loading is hidden before the settings are delivered.
                        if (dataView != null)
                            dataView.hideLoading();
                        // Null for a non-2xx reply, and passed to the view unchanged.
                        ReadSettingSubBean result = response.body();
                        if (dataView != null)
                            dataView.loadSettingDataSuccess(result);
                    }

                    // A failed call hides loading and passes null on, like a non-2xx response.
                    @Override
                    public void onFailure(Call<ReadSettingSubBean> call, Throwable t) {
                        if (dataView != null) {
                            dataView.hideLoading();
                            dataView.loadSettingDataSuccess(null);
                        }
                    }
                });
    }

}
