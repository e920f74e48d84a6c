/*
 * Fetches the post statistics counts for one user and passes them to LoadDyStatisticView. The
 * request is enqueued with the current token and shows no loading state. A reply without a body
 * becomes a DyStatisticCountBean carrying the parsed error's code, message and HTTP code, and a
 * transport failure goes to onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.DyStatisticCountBean;
import com.brivadex.qm.my.view.LoadDyStatisticView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载动态统计
 */
public class LoadDyStatisticsModel {

    /**
     * May be null. Both callbacks check it before reporting.
     */
    LoadDyStatisticView statisticView ;

    public LoadDyStatisticsModel(LoadDyStatisticView statisticView) {
        this.statisticView = statisticView ;
    }

    public void loadDyStatisticsInfo(String userId) {
        Call<DyStatisticCountBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadDyStatisticsCount(userId) ;
        call.enqueue(new Callback<DyStatisticCountBean>() {
            @Override
            public void onResponse(Call<DyStatisticCountBean> call, Response<DyStatisticCountBean> response) {
                DyStatisticCountBean body = response.body() ;
                // For example, a 500 reply has no body, so the counts bean is sent to
                // loadDyStatistic carrying only the error fields.
                if (body==null){
                    ResultBean error = ResultBeanUtil.getErrorJson(response);
                    body = new DyStatisticCountBean() ;
                    body.setCode(error.getCode());
                    body.setMsg(error.getMsg());
                    body.setHttpCode(error.getHttpCode());
                }
                if (statisticView!=null){
                    statisticView.loadDyStatistic(body);
                }
            }

            @Override
            public void onFailure(Call<DyStatisticCountBean> call, Throwable t) {
                t.printStackTrace();
                if (statisticView!=null){
                    statisticView.onError();
                }
            }
        });
    }
}
