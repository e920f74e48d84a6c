/*
 * Sends a filled SubBusiCerInfoSubBean to the submitBusiCerInfo endpoint and reports back through
 * a SubBusiCerInfoView. The flow is to show loading and enqueue the request with the cached token.
 * The callback then either hides loading and delivers a ResultBean via subBusiCerInfo, or calls
 * onError when Retrofit reports a failure that has no HTTP response. Each view call is skipped
 * when the view is null.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.SubBusiCerInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubBusiCerInfoModel {

    SubBusiCerInfoView  subBusiCerInfoView;

    public SubBusiCerInfoModel(SubBusiCerInfoView subBusiCerInfoView) {
        this.subBusiCerInfoView = subBusiCerInfoView;
    }

    /**
     * The bean is passed to the API unchanged, and this method does no checking of its fields.
     */
    public void subBusiInfo(SubBusiCerInfoSubBean subBean) {
        if (subBusiCerInfoView != null) {
            subBusiCerInfoView.showLoading();
        }
        RetrofitAPIManager
                .provideClientApi(DemoCache.getToken()).submitBusiCerInfo(subBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (subBusiCerInfoView != null) {
                    subBusiCerInfoView.hideLoading();
                }
                // For a non-success status the body is null, so the result is rebuilt from the
                // error response before it reaches the view.
                ResultBean auditResult = response.body();
                if (auditResult == null) {
                    auditResult = ResultBeanUtil.getErrorJson(response);
                }
                if (subBusiCerInfoView != null) {
                    subBusiCerInfoView.subBusiCerInfo(auditResult);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (subBusiCerInfoView != null) {
                    subBusiCerInfoView.onError();
                }
            }
        });
    }

}
