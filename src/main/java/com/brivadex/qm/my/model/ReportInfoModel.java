/*
 * Submits a report identified by an id and a type for an OnReportInfoView. reportInfo shows
 * loading, builds the request with buildReportBean and enqueues it with the DemoCache token. On a
 * response it hides loading and passes the ResultBean to onReportResult, while a transport failure
 * calls onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.ReportSubBean;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportInfoModel {

    OnReportInfoView infoView;

    public ReportInfoModel(OnReportInfoView infoView){
        this.infoView = infoView;
    }

    public void reportInfo(String rId, String type){
        if(infoView != null){
            infoView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).reportInfo(buildReportBean(rId,type)).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if(infoView != null){
                    infoView.hideLoading();
                }
                ResultBean resultBean = response.body();
                // There is no body on an error status, so the ResultBean from ResultBeanUtil is
                // reported in its place.
                if(resultBean == null){
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if(infoView != null){
                    infoView.onReportResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if(infoView != null){
                    infoView.onError();
                }
            }
        });
    }

    /**
     * Copies both arguments onto a fresh ReportSubBean unchanged; no checks or conversion happen
     * here.
     */
    private ReportSubBean buildReportBean(String rId, String type){
        ReportSubBean bean = new ReportSubBean();
        bean.setrId(rId);
        bean.setType(type);
        return bean;
    }
}
