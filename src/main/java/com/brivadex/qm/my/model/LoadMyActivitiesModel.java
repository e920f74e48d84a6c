/*
 * Loads pages of the user's activities for LoadMyActivitiesView. First or refreshed pages go
 * through loadMyActivityData, and further pages through loadMoreMyActivityData. Both send the
 * caller's LoadActivityInfoBean to loadMyActivities with the token read at call time. They differ
 * only in whether loading is shown and in which view method gets the result. A reply without a
 * body becomes a MyActivityInfoStrBean with code, message and HTTP code from
 * ResultBeanUtil.getErrorJson, and transport failures reach only onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.model.entity.LoadActivityInfoBean;
import com.brivadex.qm.my.bean.MyActivityInfoStrBean;
import com.brivadex.qm.my.view.LoadMyActivitiesView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadMyActivitiesModel {

    /**
     * May be null. Each callback checks it, so results are dropped when there is no view.
     */
    LoadMyActivitiesView myActivitiesView ;

    public LoadMyActivitiesModel(LoadMyActivitiesView myActivitiesView) {
        this.myActivitiesView = myActivitiesView ;
    }

    public void loadMyActivityData(LoadActivityInfoBean bean, boolean isRefresh) {
        // Loading is shown only when isRefresh is true. A false value sends the same request
        // silently, yet the reply still triggers hideLoading.
        if (myActivitiesView!=null&&isRefresh){
            myActivitiesView.showLoading();
        }
        Call<MyActivityInfoStrBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMyActivities(bean) ;

        call.enqueue(new Callback<MyActivityInfoStrBean>() {
            @Override
            public void onResponse(Call<MyActivityInfoStrBean> call, Response<MyActivityInfoStrBean> response) {
                if (myActivitiesView!=null){
                    myActivitiesView.hideLoading();
                }
                MyActivityInfoStrBean body = response.body();
                // Retrofit leaves the body null for non-2xx replies. The error payload's code,
                // message and HTTP code are copied into an empty bean so loadMyActivitiesData
                // always receives an object.
                if (body == null) {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    body = new MyActivityInfoStrBean();
                    body.setCode(resultBean.getCode());
                    body.setMsg(resultBean.getMsg());
                    body.setHttpCode(resultBean.getHttpCode());
                }
                if (myActivitiesView != null) {
                    myActivitiesView.loadMyActivitiesData(body);
                }
            }

            @Override
            public void onFailure(Call<MyActivityInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (myActivitiesView!=null){
                    myActivitiesView.onError();
                }
            }
        });
    }

    /**
     * Shows no loading indicator but hides it on reply. Unlike the photo and comment load-more
     * methods, a network failure here only calls onError, so loadMoreMyActivitiesData receives
     * nothing for that request.
     */
    public void loadMoreMyActivityData(LoadActivityInfoBean bean) {
        Call<MyActivityInfoStrBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMyActivities(bean) ;
        call.enqueue(new Callback<MyActivityInfoStrBean>() {
            @Override
            public void onResponse(Call<MyActivityInfoStrBean> call, Response<MyActivityInfoStrBean> response) {
                if (myActivitiesView!=null){
                    myActivitiesView.hideLoading();
                }
                MyActivityInfoStrBean body = response.body() ;
                // The same fallback as the first-page method, delivered to
                // loadMoreMyActivitiesData.
                if (body==null){
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    body = new MyActivityInfoStrBean() ;
                    body.setCode(resultBean.getCode());
                    body.setMsg(resultBean.getMsg());
                    body.setHttpCode(resultBean.getHttpCode());
                }
                if (myActivitiesView!=null){
                    myActivitiesView.loadMoreMyActivitiesData(body);
                }
            }

            @Override
            public void onFailure(Call<MyActivityInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (myActivitiesView!=null){
                    myActivitiesView.onError();
                }
            }
        });
    }
}
