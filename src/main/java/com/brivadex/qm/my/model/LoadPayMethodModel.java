/*
 * Requests the payment methods available for an order type, optionally for a merchant's linked
 * user, and passes the result to the view given at construction. The parameters go in a string map
 * sent with a Retrofit call that carries the cached token. Loading is shown before the call and
 * hidden on any HTTP response. onFailure calls only onError.
 */
package com.brivadex.qm.my.model;

import android.util.Log;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.PayMethodStrBean;
import com.brivadex.qm.my.view.LoadPayMethodView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  获取支付方式
 */
public class LoadPayMethodModel {
    /**
     * Receives the loading, result and error callbacks; it may be null.
     */
    LoadPayMethodView loadPayMothodView;

    public LoadPayMethodModel(LoadPayMethodView loadPayMothod) {
        this.loadPayMothodView = loadPayMothod;
    }

    //获取支付方式
    public void loadPayMethod(String orderBusinessType, String merUserId) {
        if (loadPayMothodView != null) {
            loadPayMothodView.showLoading();
        }
        Log.i("qm", "获取支付方式---------商家关联用户ID=" + merUserId);
        // The map keys are the parameter names sent to the server, so their exact spelling,
        // including "merUserid", must match what the endpoint expects.
        Map<String, String> map = new HashMap<>();
        map.put("orderBusinessType", orderBusinessType);
        // The merchant key is added only for a non-empty id. With merUserId "" the map holds only
        // orderBusinessType, so the server sees no merchant parameter at all rather than an empty
        // one.
        if (!StringUtil.isEmpty(merUserId)) {
            map.put("merUserid", merUserId);
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadPayMethod(map).enqueue(new Callback<PayMethodStrBean>() {
            @Override
            public void onResponse(Call<PayMethodStrBean> call, Response<PayMethodStrBean> response) {
                if (loadPayMothodView != null) {
                    loadPayMothodView.hideLoading();
                }
                PayMethodStrBean body = response.body();
                // For an unsuccessful response, the error body's code, message and HTTP status are
                // copied into a fresh PayMethodStrBean so the view handles one type.
                if (body == null) {
                    body = new PayMethodStrBean();
                    ResultBean bean = ResultBeanUtil.getErrorJson(response);
                    body.setCode(bean.getCode());
                    body.setMsg(bean.getMsg());
                    body.setHttpCode(bean.getHttpCode());
                }
                if (loadPayMothodView != null) {
                    loadPayMothodView.loadPayMothod(body);
                }
            }

            @Override
            public void onFailure(Call<PayMethodStrBean> call, Throwable t) {
                t.printStackTrace();
                if (loadPayMothodView != null) {
                    loadPayMothodView.onError();
                }
            }
        });
    }
}
