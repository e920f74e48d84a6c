/*
 * Loads police safety score rankings for the conditions in the request bean through an
 * asynchronous Retrofit call that carries the cached token. The result is sent to one of two view
 * methods, chosen by the policeType string given with the request. Loading is shown before the
 * call and hidden on any HTTP response. An unsuccessful response becomes a bean carrying the
 * error's code, message and HTTP status, and a transport failure calls only onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.PingAnRankSubBean;
import com.brivadex.qm.my.model.entitystr.PolicePingAnRankingInfoStrBean;
import com.brivadex.qm.my.view.PolicePingAnRankingView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载警察平安得分统计排行
 */

public class LoadPolicePingAnRankModel {
    /**
     * Receives all callbacks; it may be null, and each use checks it.
     */
    PolicePingAnRankingView policePingAnRankingView;

    public LoadPolicePingAnRankModel(PolicePingAnRankingView policePingAnRankingView) {
        this.policePingAnRankingView = policePingAnRankingView;
    }

    //加载警情数据
    public void loadPoliceRankingInfo(PingAnRankSubBean pingAnRankSubBean, final String policeType) {
        if (policePingAnRankingView != null) {
            policePingAnRankingView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadPoliceRankingInfo(pingAnRankSubBean).enqueue(new Callback<PolicePingAnRankingInfoStrBean>() {
            @Override
            public void onResponse(Call<PolicePingAnRankingInfoStrBean> call, Response<PolicePingAnRankingInfoStrBean> response) {
                if (policePingAnRankingView != null) {
                    policePingAnRankingView.hideLoading();
                }
                PolicePingAnRankingInfoStrBean body = response.body();
                // When Retrofit gives no parsed body, the error body's code, HTTP status and
                // message are copied so both view methods receive the same type.
                if (body == null) {
                    body = new PolicePingAnRankingInfoStrBean();
                    ResultBean bean = ResultBeanUtil.getErrorJson(response);
                    body.setCode(bean.getCode());
                    body.setHttpCode(bean.getHttpCode());
                    body.setMsg(bean.getMsg());
                }
                if (policePingAnRankingView != null) {
                    // policeType is compared with "0" as a string. "0" routes to
                    // loadPoliceRankingInfoC, and any other value, including null, routes to
                    // loadPoliceRankingInfoD. It is declared final so the anonymous callback can
                    // read it.
                    if ("0".equals(policeType)) {
                        policePingAnRankingView.loadPoliceRankingInfoC(body);
                    } else {
                        policePingAnRankingView.loadPoliceRankingInfoD(body);
                    }
                }
            }

            @Override
            public void onFailure(Call<PolicePingAnRankingInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (policePingAnRankingView != null) {
                    policePingAnRankingView.onError();
                }
            }
        });
    }
}
