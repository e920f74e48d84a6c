/*
 * Fetches the people around the user from the client API and hands the outcome to a
 * LoadArroundPersonView. Both methods send the same LoadArroundPerSubBean request with the cached
 * token. They differ only in which view method receives the result. A response with no parsed body
 * is turned into an ArroundPersonStrBean holding the error code, message and HTTP status, so
 * onResponse always passes the view a non-null bean. The view is checked for null before every
 * call, so a model built with null still sends the request and simply drops the result.
 */
package com.brivadex.qm.explore.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.model.entity.LoadArroundPerSubBean;
import com.brivadex.qm.explore.model.entitystr.ArroundPersonStrBean;
import com.brivadex.qm.explore.view.LoadArroundPersonView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadArroundPersonModel {
    /**
     * May be null; in that case every view call below is skipped.
     */
    LoadArroundPersonView arroundPersonView;

    public LoadArroundPersonModel(LoadArroundPersonView arroundPersonView) {
        this.arroundPersonView = arroundPersonView;
    }

    /**
     * showLoading runs before the request is queued; when an HTTP response arrives, hideLoading
     * runs before loadArroundPerData.
     */
    public void loadArroundPer(LoadArroundPerSubBean subBean){
        if(arroundPersonView != null){
            arroundPersonView.showLoading();
        }
        // The token is read from DemoCache on each call, so the next request picks up a changed
        // token. enqueue returns at once and the callbacks run later.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadArroundPerson(subBean).enqueue(new Callback<ArroundPersonStrBean>() {
            @Override
            public void onResponse(Call<ArroundPersonStrBean> call, Response<ArroundPersonStrBean> response) {
                if(arroundPersonView != null){
                    arroundPersonView.hideLoading();
                }
                // Retrofit leaves body() null for a non-2xx status or an empty body. The error
                // payload is then copied into a fresh bean whose data stays null, so the view must
                // check the code before using getData().
                ArroundPersonStrBean bean = response.body();
                if(bean == null){
                    bean = new ArroundPersonStrBean();
                    ResultBean result = ResultBeanUtil.getErrorJson(response);
                    bean.setCode(result.getCode());
                    bean.setMsg(result.getMsg());
                    bean.setHttpCode(result.getHttpCode());
                }
                if(arroundPersonView!=null){
                    arroundPersonView.loadArroundPerData(bean);
                }
            }

            @Override
            public void onFailure(Call<ArroundPersonStrBean> call, Throwable t) {
                // On a transport failure no bean is built and loadArroundPerData is not called;
                // onError is the view's only signal.
                t.printStackTrace();
                if(arroundPersonView !=null){
                    arroundPersonView.onError();
                }
            }
        });
    }

    /**
     * Same request and error handling as loadArroundPer, but the result goes to
     * loadMoreArroundPerData, which gets null on a network failure. This lets the view tell a paged
     * result from a first load.
     */
    public void loadMoreArroundPer(LoadArroundPerSubBean subBean){
        if(arroundPersonView != null){
            arroundPersonView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadArroundPerson(subBean).enqueue(new Callback<ArroundPersonStrBean>() {
            @Override
            public void onResponse(Call<ArroundPersonStrBean> call, Response<ArroundPersonStrBean> response) {
                if(arroundPersonView != null){
                    arroundPersonView.hideLoading();
                }
                ArroundPersonStrBean bean = response.body();
                if(bean == null){
                    bean = new ArroundPersonStrBean();
                    ResultBean result = ResultBeanUtil.getErrorJson(response);
                    bean.setCode(result.getCode());
                    bean.setMsg(result.getMsg());
                    bean.setHttpCode(result.getHttpCode());
                }
                if(arroundPersonView!=null){
                    arroundPersonView.loadMoreArroundPerData(bean);
                }
            }

            @Override
            public void onFailure(Call<ArroundPersonStrBean> call, Throwable t) {
                t.printStackTrace();
                if(arroundPersonView !=null){
                    arroundPersonView.onError();
                    // The view gets two calls here, onError first and then the null page, so
                    // loadMoreArroundPerData must accept null.
                    arroundPersonView.loadMoreArroundPerData(null);
                }
            }
        });
    }
}
