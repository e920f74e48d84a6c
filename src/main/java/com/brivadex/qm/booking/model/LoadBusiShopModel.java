/*
 * Fetches business-shop scene data with the client API's loadSceneData call and hands the outcome
 * to a LoadBusiShopDataView. Both public methods send the same request and handle the reply the
 * same way. They differ only in the view callback that gets the result: loadDataSuccess for a
 * first load and loadMoreDataSuccess for a further load. The token is read from DemoCache each
 * time a request starts. Every view call is null-checked, so a null view only skips the UI
 * updates.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.BusiShopDataSubBean;
import com.brivadex.qm.booking.model.entitystr.BusiShopDataStrBean;
import com.brivadex.qm.booking.view.LoadBusiShopDataView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBusiShopModel {

    /**
     * May be null; every use below checks it first, so requests still run with no view attached.
     */
    LoadBusiShopDataView dataView;

    public LoadBusiShopModel(LoadBusiShopDataView dataView){
        this.dataView = dataView;
    }

    /**
     * isShowLoading false lets a quiet refresh skip the spinner. hideLoading is still called on
     * any HTTP reply, while a transport failure calls onError instead.
     */
    public void loadBusiShopData(BusiShopDataSubBean subBean,boolean isShowLoading){

        if(dataView!=null&& isShowLoading){
            dataView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadSceneData(subBean)
                .enqueue(new Callback<BusiShopDataStrBean>() {
                    @Override
                    public void onResponse(Call<BusiShopDataStrBean> call, Response<BusiShopDataStrBean> response) {

                        if(dataView!=null){
                            dataView.hideLoading();
                        }

                        // Retrofit leaves the body null for a non-2xx reply. In that case a new
                        // bean takes the code, message and HTTP status from
                        // ResultBeanUtil.getErrorJson, so the view gets a bean, not null, and must
                        // read its code to tell success from error.
                        BusiShopDataStrBean strBean = response.body();
                        if(strBean==null){
                            strBean = new BusiShopDataStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            strBean.setCode(resultBean.getCode());
                            strBean.setMsg(resultBean.getMsg());
                            strBean.setHttpCode(resultBean.getHttpCode());
                        }

                        if(dataView!=null){
                            dataView.loadDataSuccess(strBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<BusiShopDataStrBean> call, Throwable t) {
                        // Reached when no usable reply arrives, such as a network error or a body
                        // that failed to convert. Only the stack trace is logged before the view
                        // is told.
                        t.printStackTrace();
                        if(dataView!=null){
                            dataView.onError();
                        }
                    }
                });
    }

    /**
     * Sends subBean unchanged to the same endpoint with the same error mapping as
     * loadBusiShopData, so any difference between pages must already be set in subBean.
     */
    public void loadMoreBusiShopData(BusiShopDataSubBean subBean, boolean isShowLoading){
        if(dataView!=null&& isShowLoading){
            dataView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadSceneData(subBean)
                .enqueue(new Callback<BusiShopDataStrBean>() {
                    @Override
                    public void onResponse(Call<BusiShopDataStrBean> call, Response<BusiShopDataStrBean> response) {

                        if(dataView!=null){
                            dataView.hideLoading();
                        }

                        BusiShopDataStrBean strBean = response.body();
                        if(strBean==null){
                            strBean = new BusiShopDataStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            strBean.setCode(resultBean.getCode());
                            strBean.setMsg(resultBean.getMsg());
                            strBean.setHttpCode(resultBean.getHttpCode());
                        }

                        if(dataView!=null){
                            dataView.loadMoreDataSuccess(strBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<BusiShopDataStrBean> call, Throwable t) {
                        t.printStackTrace();

                        if(dataView!=null){
                            dataView.onError();
                        }
                    }
                });

    }


}
