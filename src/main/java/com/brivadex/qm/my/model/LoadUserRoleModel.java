/*
 * Loads the current user's role for a LoadUserRoleView through an optional loading indicator and
 * an asynchronous call authorised by the DemoCache token. A UserRoleBean is delivered on every
 * HTTP response, and onError runs on a transport failure after the message is logged under the tag
 * qm.
 */
package com.brivadex.qm.my.model;

import android.util.Log;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.UserRoleBean;
import com.brivadex.qm.my.view.LoadUserRoleView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadUserRoleModel {

    LoadUserRoleView userRoleView;
    public LoadUserRoleModel(LoadUserRoleView userRoleView){
        this.userRoleView = userRoleView;
    }

    /**
     * With isShowLoading false no showLoading is issued, yet hideLoading still runs when a
     * response arrives.
     */
    public void loadUserRole(boolean isShowLoading){
        if(userRoleView != null && isShowLoading){
            userRoleView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).getUserRole().enqueue(new Callback<UserRoleBean>() {
            @Override
            public void onResponse(Call<UserRoleBean> call, Response<UserRoleBean> response) {
                if(userRoleView != null){
                    userRoleView.hideLoading();
                }
                UserRoleBean userRoleBean = response.body();
                // Non-success responses have no body, so the error payload from ResultBeanUtil is
                // copied into a fresh UserRoleBean; loadUserRoleData has to look at the code,
                // since this code sets no role data on the substitute.
                if (userRoleBean == null) {
                    userRoleBean = new UserRoleBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    userRoleBean.setCode(resultBean.getCode());
                    userRoleBean.setMsg(resultBean.getMsg());
                    userRoleBean.setHttpCode(resultBean.getHttpCode());
                }
                if(userRoleView != null){
                    userRoleView.loadUserRoleData(userRoleBean);
                }
            }

            @Override
            public void onFailure(Call<UserRoleBean> call, Throwable t) {
                Log.i("qm","发生错误："+t.getMessage());
                t.printStackTrace();
                if(userRoleView != null){
                    userRoleView.onError();
                }
            }
        });
    }
}
