/*
 * Asks the client API to delete the user's push device and reports the result to a
 * DelPushDeviceView. Loading is shown before the asynchronous call and hidden on any response. The
 * view then receives the body, or a result built from the error response when the body is empty.
 * Transport failures print the throwable and call onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.DelPushDeviceView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 删除用户设备
 */
public class DelPushDeviceModel {
    /**
     * Nullable view; every use is null-checked.
     */
    DelPushDeviceView delPushDeviceView;

    public DelPushDeviceModel(DelPushDeviceView delPushDeviceView) {
        this.delPushDeviceView = delPushDeviceView;
    }

    public void delPushDevice() {

        if (delPushDeviceView != null) {
            delPushDeviceView.showLoading();
        }

        // The request argument is the fixed string "0", so nothing from the caller is sent.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                delPushDevice("0").enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (delPushDeviceView != null) {
                    delPushDeviceView.hideLoading();
                }

                ResultBean resultBean = response.body();
                if (resultBean == null) {
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (delPushDeviceView != null) {
                    delPushDeviceView.delPushDeviceResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (delPushDeviceView != null) {
                    delPushDeviceView.onError();
                }
            }
        });
    }
}
