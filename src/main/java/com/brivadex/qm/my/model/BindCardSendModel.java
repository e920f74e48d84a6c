/*
 * Requests a verification code for binding a bank card and hands a BindCardSendStrBean to a
 * BindCardSendView. The call is enqueued with the cached token, with loading shown before it and
 * hidden when a response arrives. A success body is passed through as is. Otherwise a fresh bean
 * is filled from the error result, so the view gets the same type either way. Transport failures
 * go to onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.BindCardSendStrBean;
import com.brivadex.qm.my.model.entity.BindCardSendSubBean;
import com.brivadex.qm.my.view.BindCardSendView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发送绑卡验证码
 */
public class BindCardSendModel {

    /**
     * View notified of the code-sending result; it is null-checked before each use.
     */
    BindCardSendView bindBankCardView;

    public BindCardSendModel(BindCardSendView bankCardView) {
        this.bindBankCardView = bankCardView;
    }

    /**
     * 发送验证码
     *
     * @param subBean
     */
    public void bindCardSendCode(BindCardSendSubBean subBean) {

        if (bindBankCardView != null) {
            bindBankCardView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).bindBankCardSend(subBean).enqueue(new Callback<BindCardSendStrBean>() {
            @Override
            public void onResponse(Call<BindCardSendStrBean> call, Response<BindCardSendStrBean> response) {
                if (bindBankCardView != null) {
                    bindBankCardView.hideLoading();
                }

                BindCardSendStrBean strBean = response.body();
                // The response type differs from ResultBean, so a new BindCardSendStrBean is
                // created and given the error result's code, message and HTTP code.
                if (strBean == null) {
                    strBean = new BindCardSendStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    strBean.setCode(resultBean.getCode());
                    strBean.setMsg(resultBean.getMsg());
                    strBean.setHttpCode(resultBean.getHttpCode());
                }
                if (bindBankCardView != null) {
                    bindBankCardView.bindCardSendResult(strBean);
                }
            }

            @Override
            public void onFailure(Call<BindCardSendStrBean> call, Throwable t) {
                t.printStackTrace();
                if (bindBankCardView != null) {
                    bindBankCardView.onError();
                }
            }
        });
    }
}
