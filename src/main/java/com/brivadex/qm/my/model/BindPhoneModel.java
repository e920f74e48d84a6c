/*
 * Handles phone-number verification for a BindPhoneView: sending a verification code, binding a
 * phone with a code, and unbinding with a code. Each request body is a string map built per call
 * and sent asynchronously with the cached token. The send and bind calls show loading, hide it on
 * response, replace an empty body with an error result and deliver it to the view, or call onError
 * on transport failure. The unbind call sends only the code and involves no view.
 */
package com.brivadex.qm.my.model;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.BindPhoneView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhoneModel {
    /**
     * View for the send and bind results; it is null-checked at every use, and unBinPhoneNum never
     * reads it.
     */
    BindPhoneView bindPhoneView;

    public BindPhoneModel(BindPhoneView bindPhoneView) {
        this.bindPhoneView = bindPhoneView;
    }

    /**
     * @param verificationCodeType 验证码类型
     * @param phone                手机号
     */
    public void sendVerCode(String verificationCodeType, String phone) {
        if (bindPhoneView != null) {
            bindPhoneView.showLoading();
        }

        // Raw map keyed by the request's field names; both entries are added even when a value is
        // null or empty.
        Map map = new HashMap();
        map.put("verificationCodeType", verificationCodeType);
        map.put("phone", phone);

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).sendVerCode(map).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (bindPhoneView != null) {
                    bindPhoneView.hideLoading();
                }

                ResultBean resultBean = response.body();
                // A missing body from a non-success status is converted through ResultBeanUtil, so
                // sendVerCodeResult still receives a result object.
                if (resultBean == null) {
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (bindPhoneView != null) {
                    bindPhoneView.sendVerCodeResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (bindPhoneView != null) {
                    bindPhoneView.onError();
                }
            }
        });
    }

    public void binPhoneNum(String verificationCode, String phone) {
        if (bindPhoneView != null) {
            bindPhoneView.showLoading();
        }

        // Only the code is always sent. Phone is added only when non-empty, so binPhoneNum("1234",
        // "") sends a map with the single entry verificationCode.
        Map map = new HashMap();
        map.put("verificationCode", verificationCode);
        if (!StringUtil.isEmpty(phone)){
            map.put("phone", phone);
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).bindPhoneNum(map).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (bindPhoneView != null) {
                    bindPhoneView.hideLoading();
                }
                ResultBean resultBean = response.body();
                if (resultBean == null) {
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (bindPhoneView != null) {
                    bindPhoneView.bindPhoneResult(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (bindPhoneView != null) {
                    bindPhoneView.onError();
                }
            }
        });
    }

    /**
     * Sends only the verification code; unlike the other two methods it never touches the view or
     * the loading state.
     */
    public void unBinPhoneNum(String verificationCode) {
        Map map = new HashMap();
        map.put("verificationCode", verificationCode);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).unBindPhoneNumber(map).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

}
