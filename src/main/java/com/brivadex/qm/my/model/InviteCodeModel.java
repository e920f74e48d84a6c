/*
 * Sends a phone number to the invite-code endpoint and reports the reply to a view as an
 * AttenIsBean. Loading is shown before the call and hidden when an HTTP reply arrives. A bodiless
 * reply is replaced by a bean holding the error's code, message and HTTP code, and a transport
 * failure goes to onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.AttenIsBean;
import com.brivadex.qm.my.view.InviteCodePhoneView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteCodeModel {

    InviteCodePhoneView inviteCodePhoneView;

    public InviteCodeModel(InviteCodePhoneView inviteCodePhoneView) {
        this.inviteCodePhoneView = inviteCodePhoneView;
    }

    /**
     * phone is passed on as given; no format or null check is made here.
     */
    public void inviteCode(String phone){
        if (inviteCodePhoneView != null){
            inviteCodePhoneView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .inviteCodePhone(phone).enqueue(new Callback<AttenIsBean>() {
            @Override
            public void onResponse(Call<AttenIsBean> call, Response<AttenIsBean> response) {
                if (inviteCodePhoneView != null){
                    inviteCodePhoneView.hideLoading();
                }
                AttenIsBean attenIsBean = response.body();
                // Either branch leaves a non-null bean, so inviteCode never receives null.
                if (attenIsBean == null) {
                    attenIsBean = new AttenIsBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    attenIsBean.setCode(resultBean.getCode());
                    attenIsBean.setMsg(resultBean.getMsg());
                    attenIsBean.setHttpCode(resultBean.getHttpCode());
                }
                if (inviteCodePhoneView != null){
                    inviteCodePhoneView.inviteCode(attenIsBean);
                }
            }

            @Override
            public void onFailure(Call<AttenIsBean> call, Throwable t) {
                // On a transport failure hideLoading is not called here; only onError reaches the
                // view.
                t.printStackTrace();
                if (inviteCodePhoneView != null){
                    inviteCodePhoneView.onError();
                }
            }
        });
    }

}
