/*
 * Fetches the current user's info for a LoadUserInfoView. loadUserInfo optionally shows loading
 * and enqueues the call with the token read from DemoCache at call time. It passes a
 * UserInfoStrBean to loadUserInfoData on any HTTP response, or calls onError after logging a
 * transport failure.
 */
package com.brivadex.qm.my.model;

import android.util.Log;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.my.view.LoadUserInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadUserInfoModel {

    LoadUserInfoView userInfoView;
    public LoadUserInfoModel(LoadUserInfoView userInfoView){
        this.userInfoView = userInfoView;
    }

    /**
     * isShowLoading only controls showLoading; hideLoading is still called on every response, so a
     * call with false still reaches hideLoading on the view.
     */
    public void loadUserInfo(boolean isShowLoading){
        if(userInfoView != null && isShowLoading){
            userInfoView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadUserInfo().enqueue(new Callback<UserInfoStrBean>() {
            @Override
            public void onResponse(Call<UserInfoStrBean> call, Response<UserInfoStrBean> response) {
                if(userInfoView != null){
                    userInfoView.hideLoading();
                }
                UserInfoStrBean userInfoStrBean = response.body();
                // A null body means an unsuccessful status or an empty response; the substitute
                // bean carries the error code, message and HTTP code from ResultBeanUtil, so the
                // view sees one shape for both outcomes.
                if (userInfoStrBean == null) {
                    userInfoStrBean = new UserInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    userInfoStrBean.setCode(resultBean.getCode());
                    userInfoStrBean.setMsg(resultBean.getMsg());
                    userInfoStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if(userInfoView != null){
                    userInfoView.loadUserInfoData(userInfoStrBean);
                }
            }

            @Override
            public void onFailure(Call<UserInfoStrBean> call, Throwable t) {
                Log.i("qm","发生错误："+t.getMessage());
                t.printStackTrace();
                if(userInfoView != null){
                    userInfoView.onError();
                }
            }
        });
    }
}
