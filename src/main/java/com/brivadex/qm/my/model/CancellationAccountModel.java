/*
 * Sends an account cancellation request that carries the user's reason, and reports the outcome to
 * a CancellationAccountView. The view's loading state is shown before the call and hidden on any
 * HTTP response. A response with no parsed body is replaced by an error ResultBean built from the
 * raw response, so cancellationResult always receives a non-null object. Network or conversion
 * failures go to onError instead.
 */
package com.brivadex.qm.my.model;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.CancellationAccountView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancellationAccountModel {
    CancellationAccountView accountView;

    public CancellationAccountModel(CancellationAccountView accountView) {
        this.accountView = accountView;
    }

    public void cancellationAccount(String reason){
        // A null or empty reason returns here, before showLoading and the network call, so the
        // view gets no callback at all.
        if(StringUtil.isEmpty(reason)){
            return;
        }
        if(accountView!=null){
            accountView.showLoading();
        }
        Map map=new HashMap();
        map.put("reason",reason);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .cancellationAccount(map)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(accountView!=null){
                            accountView.hideLoading();
                        }
                        ResultBean resultBean=response.body();
                        if(resultBean==null){
                            resultBean= ResultBeanUtil.getErrorJson(response);
                        }
                        if(accountView!=null){
                            accountView.cancellationResult(resultBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable e) {
                        // hideLoading is not called on this path; only onError is signalled.
                        e.printStackTrace();
                        if(accountView!=null){
                            accountView.onError();
                        }
                    }
                });
    }
}
