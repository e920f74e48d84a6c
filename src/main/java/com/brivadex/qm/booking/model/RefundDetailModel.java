/*
 * Loads a refund's details and its consultation history, and cancels a refund, all through the
 * client API and all reporting to one RefundDetailView. Each method shows loading and enqueues an
 * asynchronous call with the cached token. On a response it hides loading and passes the view
 * either the body or a bean built from the error body; transport failures call onError. The three
 * calls share the view's loading indicator, so a response to one hides it even while another is
 * still in flight.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.RefundConsulHistoryStrBean;
import com.brivadex.qm.booking.model.entitystr.RefundInfoStrBean;
import com.brivadex.qm.booking.view.RefundDetailView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundDetailModel {

    /**
     * Shared by all three requests; each use tolerates null.
     */
    RefundDetailView refundDetailView;

    public RefundDetailModel(RefundDetailView refundDetailView) {
        this.refundDetailView = refundDetailView;
    }

    public void loadRefundDetail(String orderId) {
        if (refundDetailView != null) {
            refundDetailView.showLoading();
        }
        // orderId is passed straight to loadRefundOrderInfo, while the other two methods wrap the
        // id in a map under different keys.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadRefundOrderInfo(orderId).enqueue(new Callback<RefundInfoStrBean>() {
            @Override
            public void onResponse(Call<RefundInfoStrBean> call, Response<RefundInfoStrBean> response) {
                if (refundDetailView != null) {
                    refundDetailView.hideLoading();
                }
                RefundInfoStrBean bean = response.body();
                // With no body, msg, code and httpCode from the error body go into a new
                // RefundInfoStrBean.
                if (bean == null) {
                    bean = new RefundInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    bean.setMsg(resultBean.getMsg());
                    bean.setCode(resultBean.getCode());
                    bean.setHttpCode(resultBean.getHttpCode());
                }

                if (refundDetailView != null) {
                    refundDetailView.loadRefundDetailData(bean);
                }
            }

            @Override
            public void onFailure(Call<RefundInfoStrBean> call, Throwable t) {
                // No HTTP response arrived; the view gets onError without hideLoading.
                t.printStackTrace();
                if (refundDetailView != null) {
                    refundDetailView.onError();
                }
            }
        });

    }

    public void loadRefundHistory(String orderId) {
        if (refundDetailView != null) {
            refundDetailView.showLoading();
        }
        // The history endpoint receives the id under the key userOrderRefundId. The raw Map type
        // means the compiler does not check key or value types.
        Map param_map = new HashMap<>();
        param_map.put("userOrderRefundId", orderId);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadResundHistory(param_map)
                .enqueue(new Callback<RefundConsulHistoryStrBean>() {
                    @Override
                    public void onResponse(Call<RefundConsulHistoryStrBean> call, Response<RefundConsulHistoryStrBean> response) {
                        if (refundDetailView != null) {
                            refundDetailView.hideLoading();
                        }
                        RefundConsulHistoryStrBean bean = response.body();
                        // Uses the same error-body copy as loadRefundDetail, into a
                        // RefundConsulHistoryStrBean.
                        if (bean == null) {
                            bean = new RefundConsulHistoryStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            bean.setCode(resultBean.getCode());
                            bean.setHttpCode(resultBean.getHttpCode());
                            bean.setMsg(resultBean.getMsg());
                        }
                        if (refundDetailView != null) {
                            refundDetailView.loadRefundHistory(bean);
                        }
                    }

                    @Override
                    public void onFailure(Call<RefundConsulHistoryStrBean> call, Throwable t) {
                        t.printStackTrace();
                        if (refundDetailView != null) {
                            refundDetailView.onError();
                        }
                    }
                });

    }

    public void cancelRefund(String orderId) {
        if(refundDetailView != null){
            refundDetailView.showLoading();
        }
        // Cancel sends the same orderId under the key id, not userOrderRefundId.
        Map param_map = new HashMap<>();
        param_map.put("id",orderId);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).cancelRefund(param_map).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if(refundDetailView != null){
                    refundDetailView.hideLoading();
                }
                ResultBean bean = response.body();
                if (bean == null) {
                    // A plain ResultBean needs no copying, so the parsed error object is passed on
                    // as it is.
                    bean = ResultBeanUtil.getErrorJson(response);
                }

                if(refundDetailView != null){
                    refundDetailView.cancelRefundResult(bean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                // hideLoading is not called on failure; only onError reaches the view.
                t.printStackTrace();
                if(refundDetailView != null){
                    refundDetailView.onError();
                }
            }
        });
    }


}
