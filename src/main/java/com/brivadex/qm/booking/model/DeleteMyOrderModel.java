/*
 * Sends a delete request for one order and reports the outcome to a DeleteMyOrderView. The request
 * runs asynchronously with the cached token. Every callback to the view is null-checked, so the
 * model can run without a view attached.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.view.DeleteMyOrderView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteMyOrderModel {
    DeleteMyOrderView deleteMyOrderView;
    public DeleteMyOrderModel(DeleteMyOrderView deleteMyOrderView) {
        this.deleteMyOrderView = deleteMyOrderView;
    }
    /**
     * Shows loading first. A response hides it and passes the result bean along, while a transport
     * failure only calls onError.
     */
    public void deleteMyOrderReceiver(final String orderId) {
        if (deleteMyOrderView != null) {
            deleteMyOrderView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).deleteMyOrder(
                orderId
        ).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (deleteMyOrderView != null) {
                    deleteMyOrderView.hideLoading();
                }
                // An empty body, for example from an error status, is replaced with an error bean
                // parsed from the response, so the view never gets null.
                ResultBean bean = response.body();
                if (bean == null) {
                    bean = ResultBeanUtil.getErrorJson(response);
                }

                if (deleteMyOrderView != null) {
                    // orderId is echoed back so the view can tell which order the result refers
                    // to.
                    deleteMyOrderView.deleteMyOrderResult(bean,orderId);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (deleteMyOrderView != null) {
                    deleteMyOrderView.onError();
                }
            }
        });
    }
}
