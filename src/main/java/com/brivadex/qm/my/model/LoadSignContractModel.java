/*
 * Fetches the sign-contract data for a LoadSignContractView over the client API and reports back
 * through that view. loadSignContract shows the loading state and enqueues an asynchronous call
 * authorised with the token read from DemoCache at call time. On a response it hides loading and
 * hands over a SignContractBean, building one from the error body when the server sent none. On a
 * transport failure it calls onError instead, and every call on the view is guarded so a null view
 * is tolerated.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.SignContractBean;
import com.brivadex.qm.my.view.LoadSignContractView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadSignContractModel {

    /**
     * View that receives every callback; it may be null, in which case the request still runs but
     * its result is dropped.
     */
    LoadSignContractView loadSignContractView;

    public LoadSignContractModel(LoadSignContractView loadSignContractView){
        this.loadSignContractView = loadSignContractView;
    }

    public void loadSignContract(){
        if(loadSignContractView != null){
            loadSignContractView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).signContract().enqueue(new Callback<SignContractBean>() {
            @Override
            public void onResponse(Call<SignContractBean> call, Response<SignContractBean> response) {
                if(loadSignContractView != null){
                    loadSignContractView.hideLoading();
                }
                SignContractBean signContractBean = response.body();
                if (signContractBean == null) {
                    signContractBean = new SignContractBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    signContractBean.setCode(resultBean.getCode());
                    signContractBean.setMsg(resultBean.getMsg());
                    signContractBean.setHttpCode(resultBean.getHttpCode());
                }
                if(loadSignContractView != null){
                    loadSignContractView.signContract(signContractBean);
                }

            }

            @Override
            public void onFailure(Call<SignContractBean> call, Throwable t) {
                t.printStackTrace();
                if(loadSignContractView != null){
                    loadSignContractView.onError();
                }
            }
        });
    }
}
