/*
 * Keeps the stored login tokens current with two Retrofit calls that run asynchronously through
 * enqueue. The check call validates the saved access token. If the server returns no client_id,
 * the check path falls through to the rate-limited refresh. A refresh that succeeds saves the new
 * token set through PreferenceSaveInfo. The rate-limited refresh logs the user out when the server
 * refuses the refresh token.
 */
package com.brivadex.qm.mvp.model;

import android.app.Activity;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.mvp.bean.CheckAccessTokenBean;
import com.brivadex.qm.mvp.login.view.AccessTokenCheckHandler;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;
import com.brivadex.qm.mvp.util.LogoutUtil;
import com.brivadex.qm.net.InitRetrofit;
import com.brivadex.qm.net.NetService;
import com.brivadex.qm.preference.PreferencesToken;
import com.brivadex.qm.util.Logs;
import com.brivadex.qm.util.PreferenceSaveInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 刷新和验证token请求
 */
public class RequestTokenModel {
    /**
     * Silent variant: it has no rate limit, handler or logout, and it saves only when the body
     * carries a non-empty access token, whatever the HTTP status.
     */
    public void refreshAccessToken(String refreshToken) {
        InitRetrofit.createApi(NetService.class).getRefreshToken("refresh_token", refreshToken).enqueue(new Callback<UserTokenBean>() {
            @Override
            public void onResponse(Call<UserTokenBean> call, Response<UserTokenBean> response) {
                UserTokenBean userTokenBean = response.body();
                if(userTokenBean != null && !StringUtil.isEmpty(userTokenBean.getAccess_token())){
                    PreferenceSaveInfo.saveLoginInfo(userTokenBean);
                }
            }

            @Override
            public void onFailure(Call<UserTokenBean> call, Throwable t) {
                t.printStackTrace();
                //网络请求失败，不做处理
            }
        });
    }

    /**
     * The lock covers the time check and the timestamp write, so two callers cannot both pass the
     * one-hour window; the callbacks run later, outside the lock.
     */
    public synchronized void refreshAccessToken(Activity activity, String refreshToken,final AccessTokenCheckHandler handler) {
        long refreshToken_Time_ref = DemoCache.getRefreshToken_Time_ref();
        if(refreshToken_Time_ref > 0){
            // 1000*60*60 is 3,600,000 ms. For example, if the last refresh was stamped 30 minutes
            // ago, 1,800,000 < 3,600,000, so the handler completes at once and no request is sent.
            if(System.currentTimeMillis() - refreshToken_Time_ref  < 1000 * 60 * 60){
                //1小时之内获取过一次
                if(handler != null){
                    handler.onComplete();
                }
                return;
            }
        }
        //更新上次获取token的时间
        DemoCache.setRefreshToken_Time_ref(System.currentTimeMillis());

        InitRetrofit.createApi(NetService.class).getRefreshToken("refresh_token", refreshToken).enqueue(new Callback<UserTokenBean>() {
            @Override
            public void onResponse(Call<UserTokenBean> call, Response<UserTokenBean> response) {
                UserTokenBean userTokenBean = response.body();
                int code = response.code();
                // Success needs all three: a body, a non-empty access token, and HTTP 200.
                if(userTokenBean != null && !StringUtil.isEmpty(userTokenBean.getAccess_token()) && code == 200){
                    PreferenceSaveInfo.saveLoginInfo(userTokenBean);
                    if(handler != null){
                        handler.onComplete();
                    }
                }else{
                    //无法刷新新的Token，则注销用户
                    Logs.i("qm", "-----刷新Token失败， 重新登陆------");

                    // Uses the Activity passed in for the toast text and for the logout.
                    ToastUtil.showToast(activity, activity.getString(R.string.need_login_again));
                    LogoutUtil.logout(activity);
                }
            }

            @Override
            public void onFailure(Call<UserTokenBean> call, Throwable t) {
                // On a network failure the handler is not called.
                t.printStackTrace();
                //网络请求失败，不做处理
            }
        });
    }


    public synchronized void checkAccessToken(String refreshToken, Activity activity) {
        //验证accessToken是不是过期
        final String accessToken = PreferencesToken.getAccessToken();
        InitRetrofit.createApi(NetService.class).checkAccessToken(accessToken).enqueue(new Callback<CheckAccessTokenBean>() {
            @Override
            public void onResponse(Call<CheckAccessTokenBean> call, Response<CheckAccessTokenBean> response) {
                final CheckAccessTokenBean bean = response.body();
                if(bean != null && !StringUtil.isEmpty(bean.getClient_id())){
                    DemoCache.setAccess_token(accessToken);
                }else{
                    // An invalid token triggers the rate-limited refresh with no handler, so a
                    // refresh that fails here still logs the user out.
                    refreshAccessToken(activity, refreshToken, null);
                }
            }

            @Override
            public void onFailure(Call<CheckAccessTokenBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

}
