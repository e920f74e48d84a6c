/*
 * Loads app configuration for a LoadMyAppConfigView in the background, with no loading indicator.
 * loadAppConfigData enqueues the call with the DemoCache token and delivers a MyAppConfigStrBean
 * on every HTTP response. When none was parsed, it substitutes one built from the error body.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.MyAppConfigStrBean;
import com.brivadex.qm.my.view.LoadMyAppConfigView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAppConfigModel {
    LoadMyAppConfigView configView;
    public MyAppConfigModel(LoadMyAppConfigView configView){
        this.configView = configView;
    }

    public void loadAppConfigData(){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadAppConfig().enqueue(new Callback<MyAppConfigStrBean>() {
            @Override
            public void onResponse(Call<MyAppConfigStrBean> call, Response<MyAppConfigStrBean> response) {
                MyAppConfigStrBean myAppConfigStrBean = response.body();
                if (myAppConfigStrBean == null) {
                    myAppConfigStrBean = new MyAppConfigStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    myAppConfigStrBean.setCode(resultBean.getCode());
                    myAppConfigStrBean.setMsg(resultBean.getMsg());
                    myAppConfigStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if(configView != null){
                    configView.loadAppConfigData(myAppConfigStrBean);
                }

            }

            @Override
            public void onFailure(Call<MyAppConfigStrBean> call, Throwable t) {
                // Transport failures are only printed; the view gets no callback, so it receives
                // nothing for this attempt.
                t.printStackTrace();
            }
        });
    }
}
