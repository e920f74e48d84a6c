/*
 * Follows a user and checks whether a user is followed, both through the client API with the
 * cached token, and reports to one UserAttenView. attenUser shows and hides loading and returns a
 * ResultBean through attenUser. isUserAtten shows no loading and returns an AttenIsBean through
 * isUserFllow. Both send a one-entry map keyed followUserId and route request failures to the same
 * argument-less onError, so that call alone does not tell the view which request failed. The two
 * requests are independent and may be in flight together.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.AttenIsBean;
import com.brivadex.qm.my.view.UserAttenView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAttenModel {

    UserAttenView userAttenView;

    public UserAttenModel(UserAttenView userAttenView) {
        this.userAttenView = userAttenView;
    }

    public void attenUser(String followUserId) {
        if (userAttenView != null) {
            userAttenView.showLoading();
        }
        // For example, attenUser("7") sends {followUserId=7}; the id is not checked, so null or
        // empty values are not rejected here.
        Map<String, Object> followMap = new HashMap<>();
        followMap.put("followUserId", followUserId);
        RetrofitAPIManager
                .provideClientApi(DemoCache.getToken()).attenFollow(followMap).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (userAttenView != null) {
                    userAttenView.hideLoading();
                }
                ResultBean resultBean = response.body();
                if (resultBean == null) {
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if (userAttenView != null) {
                    userAttenView.attenUser(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (userAttenView != null) {
                    userAttenView.onError();
                }
            }
        });
    }

    public void isUserAtten(String followUserId) {
        Map<String, Object> followMap = new HashMap<>();
        followMap.put("followUserId", followUserId);
        RetrofitAPIManager
                .provideClientApi(DemoCache.getToken()).isuserFollowRet(followMap).enqueue(new Callback<AttenIsBean>() {

            @Override
            public void onResponse(Call<AttenIsBean> call, Response<AttenIsBean> response) {
                AttenIsBean attenIsBean = response.body();
                // An unsuccessful status leaves the body null, so code, msg and httpCode from the
                // error ResultBean are copied into a new AttenIsBean and isUserFllow keeps a
                // single argument type.
                if (attenIsBean == null) {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    attenIsBean = new AttenIsBean();
                    attenIsBean.setCode(resultBean.getCode());
                    attenIsBean.setMsg(resultBean.getMsg());
                    attenIsBean.setHttpCode(resultBean.getHttpCode());
                }
                if (userAttenView != null) {
                    userAttenView.isUserFllow(attenIsBean);
                }
            }

            @Override
            public void onFailure(Call<AttenIsBean> call, Throwable t) {
                t.printStackTrace();
                if (userAttenView != null) {
                    userAttenView.onError();
                }
            }
        });
    }

}
