/*
 * Fetches business information for one business id and passes it to a view. No loading indicator
 * is used. A reply without a body becomes a BusinessInfoStrBean carrying the error's code, HTTP
 * code and message, and a transport failure is only printed.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.BusinessInfoStrBean;
import com.brivadex.qm.my.view.LoadBusinessInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBusiInfoModel {

    LoadBusinessInfoView loadBusinessInfoView;

    public LoadBusiInfoModel(LoadBusinessInfoView loadBusinessInfoView) {
        this.loadBusinessInfoView = loadBusinessInfoView;
    }

    /**
     * businessId goes straight to loadBusinessInfo, and the token is read from DemoCache at call
     * time.
     */
    public void loadBusiInfo(String  businessId){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadBusinessInfo(businessId).enqueue(new Callback<BusinessInfoStrBean>() {
            @Override
            public void onResponse(Call<BusinessInfoStrBean> call, Response<BusinessInfoStrBean> response) {
                BusinessInfoStrBean businessInfoStrBean = response.body();
                // The fallback keeps loadBusiInfo's argument non-null, so the view can check code
                // or httpCode.
                if (businessInfoStrBean == null){
                    businessInfoStrBean = new BusinessInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    businessInfoStrBean.setCode(resultBean.getCode());
                    businessInfoStrBean.setHttpCode(resultBean.getHttpCode());
                    businessInfoStrBean.setMsg(resultBean.getMsg());
                }
                if (loadBusinessInfoView != null){
                    loadBusinessInfoView.loadBusiInfo(businessInfoStrBean);
                }
            }

            @Override
            public void onFailure(Call<BusinessInfoStrBean> call, Throwable t) {
               // There is no view call on failure, so loadBusiInfo is not invoked then.
               t.printStackTrace();
            }
        });
    }


}
