/*
 * Requests one order's detail by order id and type and reports the outcome to a
 * LoadBusiOrderDetailView. A loading indicator is shown before the asynchronous call and hidden
 * when any HTTP response arrives. A null body is replaced by a bean filled from the error payload,
 * so loadOrderDetailInfo always receives a non-null bean. Failures with no response go to onError.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiOrderDetailStrBean;
import com.brivadex.qm.business.view.LoadBusiOrderDetailView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主要功能:加载订单详情
 */

public class LoadBusiOrderDetaiInfoModel {
    /**
     * May be null; each call on it is guarded, so a null view lets the request run and discards
     * its outcome.
     */
    LoadBusiOrderDetailView orderDetailView;
    public LoadBusiOrderDetaiInfoModel(LoadBusiOrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;
    }
    public void loadOrderDetailInfo(String orderId,String orderType){
        if (orderDetailView!=null) {
            orderDetailView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadBusiOrderDetailInfo(orderId,orderType).enqueue(new Callback<BusiOrderDetailStrBean>() {
            @Override
            public void onResponse(Call<BusiOrderDetailStrBean> call, Response<BusiOrderDetailStrBean> response) {
                if (orderDetailView!=null) {
                    orderDetailView.hideLoading();
                }
                BusiOrderDetailStrBean body = response.body();
                // Only code, msg and httpCode are set on the replacement bean; its other fields
                // keep their defaults.
                if (body ==null){
                    body = new BusiOrderDetailStrBean();
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body.setCode(errorJson.getCode());
                    body.setMsg(errorJson.getMsg());
                    body.setHttpCode(errorJson.getHttpCode());
                }

                if (orderDetailView!=null) {
                    orderDetailView.loadOrderDetailInfo(body);
                }
            }

            @Override
            public void onFailure(Call<BusiOrderDetailStrBean> call, Throwable t) {
                t.printStackTrace();
                if (orderDetailView!=null) {
                    orderDetailView.onError();
                }
            }
        });
    }
}
