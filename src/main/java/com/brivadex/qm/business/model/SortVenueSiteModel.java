/*
 * Posts a list of VenueSortBean entries to the sortVenueSite endpoint and reports the server's
 * ResultBean to a SortVenueSiteView. showLoading comes before the asynchronous call and
 * hideLoading follows any HTTP response. sortVenueResult receives either the body or the
 * ResultBean from getErrorJson, so it is never given null. Failures with no response print a trace
 * and call onError.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.model.entity.VenueSortBean;
import com.brivadex.qm.business.view.SortVenueSiteView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SortVenueSiteModel {

    /**
     * Nullable; every use is guarded.
     */
    SortVenueSiteView sortVenueSiteView;

    public SortVenueSiteModel(SortVenueSiteView sortVenueSiteView) {
        this.sortVenueSiteView = sortVenueSiteView;
    }

    /**
     * The list is sent as given; no check for null or empty entries happens here.
     */
    public void sortVenueSite(List<VenueSortBean> venueSiteSortList) {
        if (sortVenueSiteView!=null) {
            sortVenueSiteView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).sortVenueSite(venueSiteSortList).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (sortVenueSiteView!=null) {
                    sortVenueSiteView.hideLoading();
                }
                ResultBean body = response.body();
                if (body ==null){
                    // getErrorJson already returns a ResultBean, so it replaces the missing body
                    // without field copying.
                    body = ResultBeanUtil.getErrorJson(response);
                }

                if (sortVenueSiteView!=null) {
                    sortVenueSiteView.sortVenueResult(body);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (sortVenueSiteView!=null) {
                    sortVenueSiteView.onError();
                }
            }
        });
    }
}
