/*
 * Drives two requests for the same view: fetching a cert token and submitting a face-check result.
 * getCerToken runs without a loading indicator and, on a transport failure, only prints the stack
 * trace, so the view hears nothing. subGongAnCerInfo shows and hides loading and reports failures
 * through onError. Both turn a reply with no body into an error result built from the raw response
 * before handing it on.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.GongAnFaceSubBean;
import com.brivadex.qm.my.model.entitystr.LoadCerTokenStrBean;
import com.brivadex.qm.my.view.GetCerTokenView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCerTokenModel {

    GetCerTokenView getCerTokenView;

    public GetCerTokenModel(GetCerTokenView getCerTokenView) {
        this.getCerTokenView = getCerTokenView;
    }

    /**
     * The result goes to loadCerTokenResult. A bodiless reply yields a new LoadCerTokenStrBean
     * holding the error's code, HTTP code and message.
     */
    public void getCerToken(){
       RetrofitAPIManager.provideClientApi(DemoCache.getToken())
               .getCerToken().enqueue(new Callback<LoadCerTokenStrBean>() {
           @Override
           public void onResponse(Call<LoadCerTokenStrBean> call, Response<LoadCerTokenStrBean> response) {
               LoadCerTokenStrBean loadCerTokenStrBean = response.body();
               if (loadCerTokenStrBean == null){
                   loadCerTokenStrBean = new LoadCerTokenStrBean();
                   ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                   loadCerTokenStrBean.setCode(resultBean.getCode());
                   loadCerTokenStrBean.setHttpCode(resultBean.getHttpCode());
                   loadCerTokenStrBean.setMsg(resultBean.getMsg());
               }
               if (getCerTokenView != null){
                   getCerTokenView.loadCerTokenResult(loadCerTokenStrBean);
               }
           }

           // There is no view callback here, so a caller waiting on loadCerTokenResult gets no
           // answer when the network call fails.
           @Override
           public void onFailure(Call<LoadCerTokenStrBean> call, Throwable t) {
              t.printStackTrace();
           }
       });
    }

    /**
     * The bean is sent as given, and its answer reaches subGonganFaceResult as a plain ResultBean.
     */
    public void subGongAnCerInfo(GongAnFaceSubBean gongAnFaceSubBean){
        if (getCerTokenView != null){
            getCerTokenView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .subGongAnFaceResult(gongAnFaceSubBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (getCerTokenView != null){
                    getCerTokenView.hideLoading();
                }
                ResultBean resultBean = response.body();
                // For a bodiless reply the error ResultBean itself is passed on, so no field
                // copying is needed.
                if (resultBean == null){
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (getCerTokenView != null){
                    getCerTokenView.subGonganFaceResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (getCerTokenView != null){
                    getCerTokenView.onError();
                }
            }
        });
    }

}
