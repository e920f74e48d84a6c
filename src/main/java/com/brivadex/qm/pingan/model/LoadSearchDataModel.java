/*
 * Fetches recommended search data and passes it to the view asynchronously. Any HTTP reply calls
 * hideLoading and then hands over the body, which is null for a non-2xx status. A network failure
 * goes to onError instead of the success callback.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.pingan.bean.SearchDataSubBean;
import com.brivadex.qm.pingan.view.LoadSearchDataView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadSearchDataModel {

    LoadSearchDataView dataView;

    public LoadSearchDataModel(LoadSearchDataView dataView) {
        this.dataView = dataView;
    }

    /**
     * 获取搜索推荐数据
     */
    public void loadSearchData() {
        // No loading is shown here, yet a reply still calls hideLoading.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .getSearchRecommend()
                .enqueue(new Callback<SearchDataSubBean>() {
                    @Override
                    public void onResponse(Call<SearchDataSubBean> call, Response<SearchDataSubBean> response) {
                        // Loading is hidden before the body is handed over.
                        if (dataView != null)
                            dataView.hideLoading();
                        // Null for a non-2xx reply, and delivered unchanged to
                        // loadSearchDataSuccess.
                        SearchDataSubBean result = response.body();
                        if (dataView != null)
                            dataView.loadSearchDataSuccess(result);
                    }

                    // Failures reach the view through onError, which hides loading.
                    @Override
                    public void onFailure(Call<SearchDataSubBean> call, Throwable t) {
                        if (dataView != null)
                            dataView.onError();
                    }
                });
    }
}
