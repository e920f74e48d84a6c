/*
 * Loads the user's orders in pages through an asynchronous Retrofit call that carries the cached
 * token, and sends each page to the view given at construction. The first page can be loaded with
 * or without a loading indicator. Further pages never show one, but hideLoading is still called
 * when a response arrives. On failure the first-page path reports only onError. The further-page
 * path also hands the view an empty bean, so paging UI waiting on loadMoreMyOrderData gets a
 * callback.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.PageConditionBean;
import com.brivadex.qm.my.model.entitystr.OrderInfoStrBean;
import com.brivadex.qm.my.view.LoadMyOrderView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadMyOrdersModel {
    LoadMyOrderView loadMyOrderView;

    public LoadMyOrdersModel(LoadMyOrderView loadMyOrderView) {
        this.loadMyOrderView = loadMyOrderView;
    }

    //加载我的订单
    public void loadMyOrders(PageConditionBean conditionBean, boolean isShowLoading) {
        // When isShowLoading is false, for example on a silent refresh, no indicator is shown, yet
        // onResponse below still calls hideLoading on every reply.
        if (loadMyOrderView != null && isShowLoading) {
            loadMyOrderView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadMyOrder(conditionBean).enqueue(new Callback<OrderInfoStrBean>() {
            @Override
            public void onResponse(Call<OrderInfoStrBean> call, Response<OrderInfoStrBean> response) {
                if (loadMyOrderView != null) {
                    loadMyOrderView.hideLoading();
                }
                OrderInfoStrBean body = response.body();
                // With no parsed body, an OrderInfoStrBean is filled with the code, message and
                // HTTP status from the error body, so the view always gets this type.
                if (body == null) {
                    body = new OrderInfoStrBean();
                    ResultBean bean = ResultBeanUtil.getErrorJson(response);
                    body.setCode(bean.getCode());
                    body.setMsg(bean.getMsg());
                    body.setHttpCode(bean.getHttpCode());
                }
                if (loadMyOrderView != null) {
                    loadMyOrderView.loadMyOrderData(body);
                }
            }

            @Override
            public void onFailure(Call<OrderInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (loadMyOrderView != null) {
                    loadMyOrderView.onError();
                }
            }
        });
    }

    //加载更多我的订单
    // A network failure is reported through loadMoreMyOrderData too, as an unset (failed) bean.
    public void loadMoreMyOrders(PageConditionBean conditionBean) {
        // There is no showLoading call here, so the hideLoading in onResponse only matters if
        // something else showed an indicator.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadMyOrder(conditionBean).enqueue(new Callback<OrderInfoStrBean>() {
            @Override
            public void onResponse(Call<OrderInfoStrBean> call, Response<OrderInfoStrBean> response) {
                if (loadMyOrderView != null) {
                    loadMyOrderView.hideLoading();
                }
                OrderInfoStrBean body = response.body();
                if (body == null) {
                    body = new OrderInfoStrBean();
                    ResultBean bean = ResultBeanUtil.getErrorJson(response);
                    body.setCode(bean.getCode());
                    body.setMsg(bean.getMsg());
                    body.setHttpCode(bean.getHttpCode());
                }
                if (loadMyOrderView != null) {
                    loadMyOrderView.loadMoreMyOrderData(body);
                }
            }

            @Override
            public void onFailure(Call<OrderInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (loadMyOrderView != null) {
                    // onError is called first, then the empty bean is delivered.
                    loadMyOrderView.onError();
                    loadMyOrderView.loadMoreMyOrderData(new OrderInfoStrBean());
                }
            }
        });
    }
}
