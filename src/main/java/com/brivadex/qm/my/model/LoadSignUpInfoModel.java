/*
 * Loads the sign-up application info for a LoadSignUpInfoView. loadSignUpInfo shows loading and
 * posts a request body built by buildSignUpInfoBean with the current token from DemoCache. On a
 * response it hides loading and delivers a ShoperSignUpStrBean to the view, and a transport
 * failure goes to onError. Each call on the view is guarded, so a null view is tolerated.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.LoadSignUpInfoSubBean;
import com.brivadex.qm.my.model.entitystr.ShoperSignUpStrBean;
import com.brivadex.qm.my.view.LoadSignUpInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadSignUpInfoModel {

    LoadSignUpInfoView loadSignUpInfoView;

    public LoadSignUpInfoModel(LoadSignUpInfoView loadSignUpInfoView){
        this.loadSignUpInfoView = loadSignUpInfoView;
    }

    public void loadSignUpInfo(){
        if(loadSignUpInfoView != null){
            loadSignUpInfoView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadSignUpApplyInfo(buildSignUpInfoBean()).enqueue(new Callback<ShoperSignUpStrBean>() {
            @Override
            public void onResponse(Call<ShoperSignUpStrBean> call, Response<ShoperSignUpStrBean> response) {
                if(loadSignUpInfoView != null){
                    loadSignUpInfoView.hideLoading();
                }
                ShoperSignUpStrBean shoperSignUpStrBean = response.body();
                // Retrofit leaves the body null for an unsuccessful HTTP status, so an empty bean
                // is filled with the code, HTTP code and message taken from the error response,
                // letting the view handle success and error through one callback.
                if (shoperSignUpStrBean == null) {
                    shoperSignUpStrBean = new ShoperSignUpStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    shoperSignUpStrBean.setCode(resultBean.getCode());
                    shoperSignUpStrBean.setHttpCode(resultBean.getHttpCode());
                    shoperSignUpStrBean.setMsg(resultBean.getMsg());
                }
                if(loadSignUpInfoView != null){
                    loadSignUpInfoView.loadSignUpInfo(shoperSignUpStrBean);
                }

            }

            @Override
            public void onFailure(Call<ShoperSignUpStrBean> call, Throwable t) {
                t.printStackTrace();
                if(loadSignUpInfoView != null){
                    loadSignUpInfoView.onError();
                }
            }
        });

    }

    /**
     * Always asks for page 1 with a size of 25, so entries past the 25th are never requested by
     * this model.
     */
    private LoadSignUpInfoSubBean buildSignUpInfoBean(){
        LoadSignUpInfoSubBean bean = new LoadSignUpInfoSubBean();
        LoadSignUpInfoSubBean.PageBean pageBean = new LoadSignUpInfoSubBean.PageBean();
        pageBean.setCurrent(1);
        pageBean.setSize(25);
        bean.setPage(pageBean);
        return bean;
    }
}
