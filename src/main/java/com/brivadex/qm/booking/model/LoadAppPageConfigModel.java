/*
 * Fetches the app page-function config for a given url and hands the parsed result to a
 * LoadAppPageConfigView. showLoading runs before the asynchronous request. A response, successful
 * or not, hides loading and then delivers a non-null bean, while a transport failure calls onError
 * instead. Every call to the view is null-checked, so the model can outlive its view.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.AppPageConfigStrBean;
import com.brivadex.qm.booking.view.LoadAppPageConfigView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadAppPageConfigModel {
    private LoadAppPageConfigView loadAppPageConfigView;
    public LoadAppPageConfigModel(LoadAppPageConfigView loadAppPageConfigView) {
        this.loadAppPageConfigView = loadAppPageConfigView;
    }

    /**
     * The url is passed straight to loadAppPageFunConfig; this method neither checks nor changes
     * it.
     */
    public void loadAppPageConfig(final String url) {
        if (loadAppPageConfigView != null) {
            loadAppPageConfigView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadAppPageFunConfig(url).
                enqueue(new Callback<AppPageConfigStrBean>() {
                    @Override
                    public void onResponse(Call<AppPageConfigStrBean> call, Response<AppPageConfigStrBean> response) {
                        if (loadAppPageConfigView != null) {
                            loadAppPageConfigView.hideLoading();
                        }
                        AppPageConfigStrBean bean = response.body();
                        // When the body is missing, a fresh bean is filled with the code, HTTP
                        // status and message parsed from the error response. The view can then
                        // handle failure through the same result path as success.
                        if (bean == null) {
                            bean = new AppPageConfigStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            bean.setCode(resultBean.getCode());
                            bean.setHttpCode(resultBean.getHttpCode());
                            bean.setMsg(resultBean.getMsg());
                        }

                        if (loadAppPageConfigView != null) {
                            loadAppPageConfigView.loadAppPageConfigView(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<AppPageConfigStrBean> call, Throwable t) {
                        // The stack trace is printed and the view is told through onError.
                        // loadAppPageConfigView is not called in this case.
                        t.printStackTrace();
                        if (loadAppPageConfigView != null) {
                            loadAppPageConfigView.onError();
                        }
                    }
                });
    }
}
