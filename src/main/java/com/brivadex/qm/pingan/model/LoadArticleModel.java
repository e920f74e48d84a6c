/*
 * Fetches article data from the loadArticleView endpoint and hands the result to the view. Both
 * methods send the same request, optionally show loading, and call hideLoading on every outcome.
 * They differ only in the callback: loadDataSuccess for loadArticleData and loadMoreDataSuccess
 * for loadMoreArticleData. A non-2xx reply or a failed call reaches that callback as null.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.pingan.bean.ArticleStrBean;
import com.brivadex.qm.pingan.bean.ArticleSubBean;
import com.brivadex.qm.pingan.view.LoadArticleDataView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadArticleModel {

    LoadArticleDataView dataView;

    public LoadArticleModel(LoadArticleDataView dataView) {
        this.dataView = dataView;
    }

    /**
     * 获取文章数据
     * @param isShow 是否显示loading
     */
    public void loadArticleData(ArticleSubBean articleSubBean, boolean isShow) {
        // Loading is shown only when isShow is true, but it is hidden on every outcome, so
        // hideLoading may run without an earlier showLoading.
        if (dataView != null && isShow)
            dataView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadArticleView(articleSubBean)
                .enqueue(new Callback<ArticleStrBean>() {
                    @Override
                    public void onResponse(Call<ArticleStrBean> call, Response<ArticleStrBean> response) {
                        // Loading is hidden before the result is delivered, so the callback sees a
                        // view that is no longer loading.
                        if (dataView != null)
                            dataView.hideLoading();
                        // Null for a non-2xx reply, and passed on unchanged; the view must handle
                        // null.
                        ArticleStrBean result = response.body();
                        if (dataView != null)
                            dataView.loadDataSuccess(result);
                    }

                    // A failed call is passed on as a null result, like a non-2xx response.
                    @Override
                    public void onFailure(Call<ArticleStrBean> call, Throwable t) {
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
    public void loadMoreArticleData(ArticleSubBean articleSubBean, boolean isShow) {
        // Same request as loadArticleData; only the callback below differs.
        if (dataView != null && isShow)
            dataView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadArticleView(articleSubBean)
                .enqueue(new Callback<ArticleStrBean>() {
                    @Override
                    public void onResponse(Call<ArticleStrBean> call, Response<ArticleStrBean> response) {
                        if (dataView != null)
                            dataView.hideLoading();
                        // A null body from a non-2xx reply reaches loadMoreDataSuccess unchanged.
                        ArticleStrBean result = response.body();
                        if (dataView != null)
                            dataView.loadMoreDataSuccess(result);
                    }

                    @Override
                    public void onFailure(Call<ArticleStrBean> call, Throwable t) {
                        // A failed call is passed on as a null result, matching the first-load
                        // path.
                        if (dataView != null) {
                            dataView.hideLoading();
                            dataView.loadMoreDataSuccess(null);
                        }
                    }
                });
    }
}
