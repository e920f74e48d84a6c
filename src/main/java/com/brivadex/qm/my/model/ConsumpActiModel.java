/*
 * Submits an activity code for consumption and reports the outcome to a ConsumpActiCodeView.
 * Loading is shown before the asynchronous request and hidden when a response arrives. The view
 * then gets the parsed ResultBean, or one derived from the error response when the body is empty.
 * Transport failures call onError without printing the throwable.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.ConsumpActiCodeView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消费活动码
 */
public class ConsumpActiModel {

    /**
     * Nullable view; all accesses are null-checked.
     */
    ConsumpActiCodeView consumpActiCodeView;

    public ConsumpActiModel(ConsumpActiCodeView consumpActiCodeView) {
        this.consumpActiCodeView = consumpActiCodeView;
    }

    public void consumptionActiCode(String code) {
        if (consumpActiCodeView != null) {
            consumpActiCodeView.showLoading();
        }
        // The code string is sent as given, without validation, using the cached token.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).consumptionActivityCode(code)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (consumpActiCodeView != null) {
                            consumpActiCodeView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        // Non-success status codes leave body() null, so the error response is
                        // turned into a ResultBean for the view.
                        if (null == resultBean) {
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if (consumpActiCodeView != null) {
                            consumpActiCodeView.consumptionActivityResult(resultBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        if (consumpActiCodeView != null) {
                            consumpActiCodeView.onError();
                        }
                    }
                });
    }
}
