/*
 * Looks up a user by phone number through the Retrofit client API and reports the outcome to a
 * LoadFriendListByIdView held from construction. The view may be null, so it is checked before
 * every call on it. showLoading runs first and the request is then enqueued. If any HTTP response
 * arrives, loading is hidden and a UserInfoStrBean goes to loadFriendInfoView. If the call fails
 * at the transport level, control goes to onError instead.
 */
package com.brivadex.qm.message.chat.main.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.message.chat.main.view.LoadFriendListByIdView;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadFriendListByIdModel {
    LoadFriendListByIdView loadFriendListByIdView;
    public LoadFriendListByIdModel(LoadFriendListByIdView loadFriendListByIdView) {
        this.loadFriendListByIdView = loadFriendListByIdView;
    }


    public void searchUserInfoByPhone(String phone) {
        if (loadFriendListByIdView != null ){
            loadFriendListByIdView.showLoading();
        }
        // The token is read from DemoCache on each call, so each request uses whatever token is
        // current. enqueue runs the request asynchronously.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).searchUserInfoByPhone( phone).enqueue(new Callback<UserInfoStrBean>() {
            @Override
            public void onResponse(Call<UserInfoStrBean> call, Response<UserInfoStrBean> response) {
                if (loadFriendListByIdView != null ){
                    loadFriendListByIdView.hideLoading();
                }
                UserInfoStrBean infoStrBean = response.body();
                // A null body, as on an error status, is replaced by a bean holding the code, HTTP
                // code and message parsed from the error response. This way loadFriendInfoView
                // never receives null.
                if (infoStrBean == null){
                    infoStrBean = new UserInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    infoStrBean.setCode(resultBean.getCode());
                    infoStrBean.setHttpCode(resultBean.getHttpCode());
                    infoStrBean.setMsg(resultBean.getMsg());
                }
                if (loadFriendListByIdView != null ){
                    loadFriendListByIdView.loadFriendInfoView(infoStrBean);
                }
            }

            @Override
            public void onFailure(Call<UserInfoStrBean> call, Throwable t) {
                // Only failures with no usable HTTP response reach this method. No result bean is
                // built here.
                t.printStackTrace();
                if (loadFriendListByIdView != null ){
                    loadFriendListByIdView.onError();
                }
            }
        });
    }
}
