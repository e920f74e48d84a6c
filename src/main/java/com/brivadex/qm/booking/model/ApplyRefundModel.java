/*
 * Sends an order refund request, or a repeated refund request, to the client API and reports the
 * outcome to the view given at construction. Each method shows loading and enqueues an
 * asynchronous Retrofit call with the token read from DemoCache. On a response it hides loading
 * and passes the result to the view. A null body is replaced by an error result built from the raw
 * response, while a transport failure goes to onError instead. The view may be null, and each use
 * of it is checked first.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.ApplyRefundSubBean;
import com.brivadex.qm.booking.view.ApplyRefundOrderView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyRefundModel {
    ApplyRefundOrderView refundOrderView;

    public ApplyRefundModel(ApplyRefundOrderView view) {
        this.refundOrderView = view;
    }

    public void refundOrder(ApplyRefundSubBean bean) {
        // A null bean returns before loading is shown, so the view gets no callback at all for
        // that call.
        if (bean == null) return;

        if (refundOrderView != null)
            refundOrderView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .applyRefund(bean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (refundOrderView != null)
                            refundOrderView.hideLoading();
                        ResultBean body = response.body();
                        // Retrofit leaves body() null for a non-2xx status, so the view always
                        // receives a non-null ResultBean here.
                        if (body == null) {
                            body = ResultBeanUtil.getErrorJson(response);
                        }

                        if (refundOrderView != null)
                            refundOrderView.applyRefundOrder(body);
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        // Loading is not hidden on this path; the view is only told through
                        // onError.
                        t.printStackTrace();
                        if (refundOrderView != null)
                            refundOrderView.onError();
                    }
                });
    }

    /**
     * Follows the same flow as refundOrder against the repeated-refund endpoint, and delivers the
     * result through applyRefundAgainResult instead.
     */
    public void refundOrderAgain(ApplyRefundSubBean bean) {
        if (bean == null) return;

        if (refundOrderView != null)
            refundOrderView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .applyRefundAgain(bean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (refundOrderView != null)
                            refundOrderView.hideLoading();
                        ResultBean body = response.body();
                        if (body == null) {
                            body = ResultBeanUtil.getErrorJson(response);
                        }

                        if (refundOrderView != null)
                            refundOrderView.applyRefundAgainResult(body);
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if (refundOrderView != null)
                            refundOrderView.onError();
                    }
                });
    }
}
