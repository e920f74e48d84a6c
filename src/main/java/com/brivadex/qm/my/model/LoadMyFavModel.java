/*
 * Fetches the user's favourites (a first page or a further one) and deletes favourites, each
 * through an asynchronous Retrofit call that carries the cached login token. Results go to the one
 * view passed to the constructor. Each method shows loading before enqueueing and hides it in
 * onResponse. When a response has no parsed body, a bean is built from the error body so the view
 * still gets an object of the expected type. In onFailure only onError is called, never
 * hideLoading, so the view must clear its own loading state there.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entity.LoadMyFavSubBean;
import com.brivadex.qm.my.bean.MyFavStrBean;
import com.brivadex.qm.my.view.LoadMyFavResultView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadMyFavModel {
    /**
     * Receives every callback from this model; it may be null, and each call site checks it before
     * use.
     */
    LoadMyFavResultView myFavResultView;

    public LoadMyFavModel(LoadMyFavResultView myFavResultView) {
        this.myFavResultView = myFavResultView;
    }

    //加载我的收藏数据
    public void loadMyFavData(LoadMyFavSubBean loadMyFavSubBean) {
        if (myFavResultView != null) {
            myFavResultView.showLoading();
        }
        // The call is enqueued rather than executed, so this method returns at once and the result
        // arrives later through the callback below.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadMyFavData(loadMyFavSubBean).enqueue(new Callback<MyFavStrBean>() {
            @Override
            public void onResponse(Call<MyFavStrBean> call, Response<MyFavStrBean> response) {
                if (myFavResultView != null) {
                    myFavResultView.hideLoading();
                }
                MyFavStrBean body = response.body();
                // Retrofit leaves body() null for unsuccessful HTTP responses, so the code,
                // message and HTTP status are copied from the parsed error body into an empty
                // MyFavStrBean, and the view handles both cases through one method.
                if (body == null) {
                    ResultBean bean = ResultBeanUtil.getErrorJson(response);
                    body = new MyFavStrBean();
                    body.setCode(bean.getCode());
                    body.setMsg(bean.getMsg());
                    body.setHttpCode(bean.getHttpCode());
                }
                if (myFavResultView != null) {
                    myFavResultView.loadMyFavData(body);
                }
            }

            @Override
            public void onFailure(Call<MyFavStrBean> call, Throwable t) {
                // Reached on transport or conversion failure, where there is no HTTP response to
                // read an error body from.
                t.printStackTrace();
                if (myFavResultView != null) {
                    myFavResultView.onError();
                }
            }
        });
    }

    //加载更多我的收藏数据
    public void loadMoreMyFavData(LoadMyFavSubBean loadMyFavSubBean) {
        if (myFavResultView != null) {
            myFavResultView.showLoading();
        }
        // It uses the same endpoint as loadMyFavData; which page is fetched is set only by the
        // request bean, and the result differs only in the view method that receives it.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadMyFavData(loadMyFavSubBean).enqueue(new Callback<MyFavStrBean>() {
            @Override
            public void onResponse(Call<MyFavStrBean> call, Response<MyFavStrBean> response) {
                if (myFavResultView != null) {
                    myFavResultView.hideLoading();
                }
                MyFavStrBean body = response.body();
                if (body == null) {
                    ResultBean bean = ResultBeanUtil.getErrorJson(response);
                    body = new MyFavStrBean();
                    body.setCode(bean.getCode());
                    body.setMsg(bean.getMsg());
                    body.setHttpCode(bean.getHttpCode());
                }
                if (myFavResultView != null) {
                    myFavResultView.loadMoreMyFavData(body);
                }
            }

            @Override
            public void onFailure(Call<MyFavStrBean> call, Throwable t) {
                t.printStackTrace();
                if (myFavResultView != null) {
                    myFavResultView.onError();
                }
            }
        });
    }

    //取消收藏
    public void delMyFav(IdsBean idsBean) {
        if (myFavResultView != null) {
            myFavResultView.showLoading();
        }
        // The request carries the favourite ids to remove, and the reply is a plain ResultBean
        // with no list payload.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                delMyFav(idsBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (myFavResultView != null) {
                    myFavResultView.hideLoading();
                }
                ResultBean body = response.body();
                // The result type here is already ResultBean, so the error bean is passed on
                // directly instead of being copied into a new object.
                if (body == null) {
                    body = ResultBeanUtil.getErrorJson(response);
                }
                if (myFavResultView != null) {
                    myFavResultView.delMyFav(body);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (myFavResultView != null) {
                    myFavResultView.onError();
                }
            }
        });
    }

}
