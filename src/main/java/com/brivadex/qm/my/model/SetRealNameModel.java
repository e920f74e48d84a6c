/*
 * Sends a real-name submission to the client API and reports the outcome to a SetRealNameView.
 * setRealName first shows the view's loading state. It then enqueues the asynchronous setRealName
 * request with the token from DemoCache. The callback later hides loading and passes a ResultBean
 * to the view, or calls onError when the request fails. The view reference is the only state and
 * may be null, so each call on it is guarded.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.RealNameStrBean;
import com.brivadex.qm.my.view.SetRealNameView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetRealNameModel {

    SetRealNameView setRealNameView;

    public SetRealNameModel(SetRealNameView setRealNameView) {
        this.setRealNameView = setRealNameView;
    }

    public void setRealName(RealNameStrBean realNameStrBean) {
        if (setRealNameView != null) {
            setRealNameView.showLoading();
        }

        RetrofitAPIManager
                .provideClientApi(DemoCache.getToken()).setRealName(realNameStrBean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (setRealNameView != null) {
                            setRealNameView.hideLoading();
                        }
                        // Retrofit leaves the body null for an unsuccessful HTTP status, so
                        // ResultBeanUtil builds the result from the error response and the view is
                        // not handed a null body.
                        ResultBean realNames = response.body();
                        if (realNames == null) {
                            realNames = ResultBeanUtil.getErrorJson(response);
                        }
                        if (setRealNameView != null) {
                            setRealNameView.setRealName(realNames);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if (setRealNameView != null) {
                            setRealNameView.onError();
                        }
                    }
                });
    }

}
