/*
 * Posts two kinds of list edits, a sort of VenueSortProSubBean entries and a delete of key-value
 * maps, and reports each result to a SortVenueCateView. Both operations show loading, enqueue with
 * the current token and hide loading on any HTTP response. Each then passes a plain ResultBean to
 * the view, using getErrorJson's result directly when the body is missing. Failures with no
 * response call onError without printing a trace.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.model.entity.VenueSortProSubBean;
import com.brivadex.qm.business.view.SortVenueCateView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SortVenueCateModel {
    /**
     * Nullable; each use is guarded.
     */
    SortVenueCateView sortVenueCateView ;

    public SortVenueCateModel(SortVenueCateView sortVenueCateView) {
        this.sortVenueCateView = sortVenueCateView;
    }

    /**
     * result is sent as given; nothing here checks it for null or emptiness.
     */
    public void sortVenueCate(List<VenueSortProSubBean> result) {
        if (sortVenueCateView!=null) {
            sortVenueCateView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).sortVenuePro(result).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (sortVenueCateView!=null) {
                    sortVenueCateView.hideLoading();
                }
                ResultBean body = response.body();
                if (body ==null){
                    // No field copying is needed, because the error result is already the
                    // ResultBean type the view expects.
                    body = ResultBeanUtil.getErrorJson(response);
                }

                if (sortVenueCateView !=null) {
                    sortVenueCateView.sortVenuecateResult(body);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                if (sortVenueCateView!=null) {
                    sortVenueCateView.onError();
                }
            }
        });
    }

    /**
     * list is final so the anonymous callback can capture it. It is passed back with the result so
     * the view knows which entries the request covered.
     */
    public void delVenueCate(final List<Map<String,String>> list) {
        if (sortVenueCateView!=null) {
            sortVenueCateView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).delVenuePro(list).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (sortVenueCateView!=null) {
                    sortVenueCateView.hideLoading();
                }
                ResultBean body = response.body();
                if (body ==null){
                    body = ResultBeanUtil.getErrorJson(response);
                }

                if (sortVenueCateView !=null) {
                    sortVenueCateView.delVenueCateResult(body,list);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                if (sortVenueCateView!=null) {
                    sortVenueCateView.onError();
                }
            }
        });
    }

}
