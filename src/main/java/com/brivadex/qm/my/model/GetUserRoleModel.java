/*
 * Fetches the user role for the cached token and passes it to a view. Without a body, the reply
 * becomes a new UserRoleBean carrying the error's code, message and HTTP code. A transport failure
 * is only printed, with no view call.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.UserRoleBean;
import com.brivadex.qm.my.view.GetUserRoleView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUserRoleModel {

    GetUserRoleView userRoleView;

    public GetUserRoleModel(GetUserRoleView userRoleView) {
        this.userRoleView = userRoleView;
    }

    /**
     * No loading indicator is shown; the token is read from DemoCache each time this runs.
     */
    public void loadUserRole(){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .getUserRole().enqueue(new Callback<UserRoleBean>() {
            @Override
            public void onResponse(Call<UserRoleBean> call, Response<UserRoleBean> response) {
                UserRoleBean userRoleBean = response.body();
                // Error fields are read from ResultBeanUtil first, then copied onto the fresh bean
                // so the view handles both cases alike.
                if (userRoleBean == null){
                  ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                  userRoleBean = new UserRoleBean();
                  userRoleBean.setCode(resultBean.getCode());
                  userRoleBean.setMsg(resultBean.getMsg());
                  userRoleBean.setHttpCode(resultBean.getHttpCode());
                }
                if (userRoleView != null){
                    userRoleView.loadUserRole(userRoleBean);
                }
            }

            @Override
            public void onFailure(Call<UserRoleBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

}
