/*
 * Submits a bank-card binding request and reports the outcome to a BindBankCardView. The view
 * shows loading before the asynchronous call and hides it when a response arrives, then receives a
 * ResultBean. An empty body is replaced by an error result built from the response, and transport
 * failures go to onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.BindCardSubBean;
import com.brivadex.qm.my.view.BindBankCardView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindBankCardModel {

    /**
     * View notified of the binding outcome; every access is null-checked.
     */
    BindBankCardView bindBankCardView;

    public BindBankCardModel(BindBankCardView bankCardView) {
        this.bindBankCardView = bankCardView;
    }

    /**
     * 绑定银行卡
     *
     * @param subBean
     */
    public void bindBankCard(BindCardSubBean subBean) {

        if (bindBankCardView != null) {
            bindBankCardView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).binBanKCardResult(subBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (bindBankCardView != null) {
                    bindBankCardView.hideLoading();
                }

                ResultBean resultBean = response.body();
                // Non-success responses have no parsed body in Retrofit, so ResultBeanUtil derives
                // the result from the error response.
                if (resultBean == null) {
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (bindBankCardView != null) {
                    bindBankCardView.bindCardResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (bindBankCardView != null) {
                    bindBankCardView.onError();
                }
            }
        });
    }
}
