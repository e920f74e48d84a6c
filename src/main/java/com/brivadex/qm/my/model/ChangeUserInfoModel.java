/*
 * Sends edited user details to the client API and reports back to a ChangeUserInfoView. A null
 * PersonInfoBean is dropped before any loading is shown. Otherwise the view shows loading, then on
 * a response hides it and gets a ResultBean, with an empty body replaced by an error result. On
 * transport failure only hideLoading is called.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.PersonInfoBean;
import com.brivadex.qm.my.view.ChangeUserInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeUserInfoModel {
    ChangeUserInfoView infoView;

    public ChangeUserInfoModel(ChangeUserInfoView infoView) {
        this.infoView = infoView;
    }

    /**
     * 修改用户信息
     *
     * @param infoBean
     */
    public void changeUserInfo(PersonInfoBean infoBean) {
        // Checked first, so a null bean neither shows loading nor sends a request.
        if (infoBean == null) {
            return;
        }

        if (infoView != null) {
            infoView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).changeUserInfo(infoBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                if (infoView != null) {
                    infoView.hideLoading();
                }

                ResultBean resultBean = response.body();
                if (resultBean == null) {
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }

                if (infoView != null) {
                    infoView.changeUserInfo(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (infoView != null) {
                    infoView.hideLoading();
                }
            }
        });
    }
}
