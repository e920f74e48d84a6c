/*
 * Loads one merchant's goods information by merchant id through the client API and delivers it to
 * a LoadGoodInfoView. loadGoodInfo shows loading and enqueues loadMerchatGoodInfo with the token
 * current at call time. Any HTTP reply hides loading and passes on either the parsed body or a
 * bean filled with error fields. Transport failures go to onError, and every view call is
 * null-checked.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.GoodInfoStrBean;
import com.brivadex.qm.booking.view.LoadGoodInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadGoodInfoModel {

    /**
     * May be null; each view call below is guarded, so a request can run after the view is gone.
     */
    LoadGoodInfoView loadGoodInfoView;

    public LoadGoodInfoModel(LoadGoodInfoView loadGoodInfoView){
        this.loadGoodInfoView = loadGoodInfoView;
    }

    public void loadGoodInfo(String merchantId){
        if(loadGoodInfoView!=null){
            loadGoodInfoView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadMerchatGoodInfo(merchantId)
                .enqueue(new Callback<GoodInfoStrBean>() {
                    @Override
                    public void onResponse(Call<GoodInfoStrBean> call, Response<GoodInfoStrBean> response) {
                        if(loadGoodInfoView!=null){
                            loadGoodInfoView.hideLoading();
                        }

                        // A null body, which Retrofit gives for a non-2xx reply, is replaced by a
                        // new GoodInfoStrBean holding the HTTP status, code and message from
                        // ResultBeanUtil.getErrorJson. The view therefore receives a bean either
                        // way and must check its code.
                        GoodInfoStrBean strBean = response.body();
                        if(strBean==null){
                            strBean = new GoodInfoStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            strBean.setHttpCode(resultBean.getHttpCode());
                            strBean.setCode(resultBean.getCode());
                            strBean.setMsg(resultBean.getMsg());
                        }

                        if(loadGoodInfoView!=null){
                            loadGoodInfoView.loadGoodInfoView(strBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodInfoStrBean> call, Throwable t) {
                        // On this path onError is the only view call made; hideLoading is not
                        // called.
                        t.printStackTrace();
                        if(loadGoodInfoView!=null){
                            loadGoodInfoView.onError();
                        }
                    }
                });
    }

}
