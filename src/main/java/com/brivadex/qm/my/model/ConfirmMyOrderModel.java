/*
 * Confirms receipt of an order by id through the client API and reports to a ConfirmMyOrderView.
 * Loading is shown before the asynchronous call and hidden when a response arrives. The view then
 * receives the body, or an error result built from the response when the body is empty. Transport
 * failures go to onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.ConfirmMyOrderView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmMyOrderModel {

    /**
     * Nullable view; each callback checks it before use.
     */
    ConfirmMyOrderView confirmMyOrderView;

    public ConfirmMyOrderModel(ConfirmMyOrderView confirmMyOrderView) {
        this.confirmMyOrderView = confirmMyOrderView;
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    public void confirmOrderReceiver(String orderId) {

        if (confirmMyOrderView != null) {
            confirmMyOrderView.showLoading();
        }

        // The orderId is passed straight to the API without an empty check.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).confirmBusiMyOrderReceive(orderId).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (confirmMyOrderView != null) {
                    confirmMyOrderView.hideLoading();
                }

                ResultBean resultBean = response.body();
                // Retrofit yields no body for non-success codes, so ResultBeanUtil supplies the
                // result instead.
                if (resultBean == null) {
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (confirmMyOrderView != null) {
                    confirmMyOrderView.confirmMyOrderResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (confirmMyOrderView != null) {
                    confirmMyOrderView.onError();
                }
            }
        });
    }
}
