/*
 * Requests merchant information from the client API and passes the result to a
 * LoadBusiMerchantInfoView through loadBusiMerchant. The no-argument method calls
 * loadMerchantInfo, and the String overload calls loadMerchantInfos with the given id. Both build
 * a BusiMerchantInfStrBean from the error JSON when the response has no body. Neither method shows
 * or hides a loading state. On a transport failure only the stack trace is printed, and the view
 * receives no callback.
 */
package com.brivadex.qm.explore.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.model.entitystr.BusiMerchantInfStrBean;
import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBusiMerchantInfoModel {
    /**
     * May be null; each callback checks it and drops the result if so.
     */
    LoadBusiMerchantInfoView busiMerchantInfoView;

    public LoadBusiMerchantInfoModel(LoadBusiMerchantInfoView busiMerchantInfoView) {
        this.busiMerchantInfoView = busiMerchantInfoView;
    }

    public void loadMerchantInfo(){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMerchantInfo().enqueue(new Callback<BusiMerchantInfStrBean>() {
            @Override
            public void onResponse(Call<BusiMerchantInfStrBean> call, Response<BusiMerchantInfStrBean> response) {
                // A null body, as for a non-2xx status, is replaced by a bean with the code,
                // message and HTTP status from the error JSON; its data field stays null.
                BusiMerchantInfStrBean strBean = response.body();
                if(strBean == null){
                    ResultBean result = ResultBeanUtil.getErrorJson(response);
                    strBean = new BusiMerchantInfStrBean();
                    strBean.setCode(result.getCode());
                    strBean.setMsg(result.getMsg());
                    strBean.setHttpCode(result.getHttpCode());
                }
                if(busiMerchantInfoView != null){
                    busiMerchantInfoView.loadBusiMerchant(strBean);
                }
            }

            @Override
            public void onFailure(Call<BusiMerchantInfStrBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Same flow as the no-argument overload, but it asks loadMerchantInfos for the merchant with
     * this id. The id is passed on as given, with no null or empty check here.
     */
    public void loadMerchantInfo(String id){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMerchantInfos(id).enqueue(new Callback<BusiMerchantInfStrBean>() {
            @Override
            public void onResponse(Call<BusiMerchantInfStrBean> call, Response<BusiMerchantInfStrBean> response) {
                BusiMerchantInfStrBean strBean = response.body();
                if(strBean == null){
                    ResultBean result = ResultBeanUtil.getErrorJson(response);
                    strBean = new BusiMerchantInfStrBean();
                    strBean.setCode(result.getCode());
                    strBean.setMsg(result.getMsg());
                    strBean.setHttpCode(result.getHttpCode());
                }
                if(busiMerchantInfoView != null){
                    busiMerchantInfoView.loadBusiMerchant(strBean);
                }
            }

            @Override
            public void onFailure(Call<BusiMerchantInfStrBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
