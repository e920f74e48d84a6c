/*
 * Fetches pages of the current user's posts for LoadMyPhotoDataView, with one method for a first
 * or refreshed page and one for appending. Both send the caller's LoadDyDataBean to
 * loadMyPhotoData with the token read at call time. A reply without a body becomes a DyInfoStrBean
 * holding code, message and HTTP code from ResultBeanUtil.getErrorJson. Each method reports to its
 * namesake on the view, and transport failures call onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.DyInfoStrBean;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;
import com.brivadex.qm.my.view.LoadMyPhotoDataView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载我的动态数据
 */
public class LoadDyPhotoDataModel {

    /**
     * May be null. Every callback checks it, so requests still run without a view, and their
     * results are dropped.
     */
    LoadMyPhotoDataView photoDataView ;

    public LoadDyPhotoDataModel(LoadMyPhotoDataView photoDataView) {
        this.photoDataView = photoDataView ;
    }

    public void loadDyPhotoData(LoadDyDataBean bean, boolean isRefresh) {
        // isRefresh only decides whether loading is shown, and the request is the same either way.
        // With isRefresh false, showLoading is skipped, but hideLoading still runs when the reply
        // arrives.
        if (photoDataView!=null&&isRefresh){
            photoDataView.showLoading();
        }
        Call<DyInfoStrBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMyPhotoData(bean) ;
        call.enqueue(new Callback<DyInfoStrBean>() {
            @Override
            public void onResponse(Call<DyInfoStrBean> call, Response<DyInfoStrBean> response) {
                if (photoDataView!=null){
                    photoDataView.hideLoading();
                }
                DyInfoStrBean body = response.body() ;
                // Non-2xx replies have a null body. Copying the parsed error's code, message and
                // HTTP code lets loadDyPhotoData handle failures and data alike.
                if (body==null){
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    body = new DyInfoStrBean() ;
                    body.setCode(resultBean.getCode());
                    body.setMsg(resultBean.getMsg());
                    body.setHttpCode(resultBean.getHttpCode());
                }
                if (photoDataView!=null){
                    photoDataView.loadDyPhotoData(body);
                }
            }

            @Override
            public void onFailure(Call<DyInfoStrBean> call, Throwable t) {
                // On failure only onError runs, and loadDyPhotoData is not called, unlike the
                // paging method below, which also delivers a bean.
                t.printStackTrace();
                if (photoDataView!=null){
                    photoDataView.onError();
                }
            }
        });
    }

    /**
     * Paging call with the same endpoint. It shows no loading indicator, and the result goes to
     * loadMoreDyPhotoData instead of loadDyPhotoData; a network failure goes there too, as an
     * unset (failed) bean, so the view can take its page back.
     */
    public void loadMoreDyPhotoData(LoadDyDataBean bean) {
        Call<DyInfoStrBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMyPhotoData(bean) ;
        call.enqueue(new Callback<DyInfoStrBean>() {
            @Override
            public void onResponse(Call<DyInfoStrBean> call, Response<DyInfoStrBean> response) {
                // hideLoading runs even though this method never shows loading, so an indicator
                // left by an earlier refresh call is cleared as well.
                if (photoDataView!=null){
                    photoDataView.hideLoading();
                }
                DyInfoStrBean body = response.body() ;
                // The same fallback as the refresh path, but the bean goes to loadMoreDyPhotoData.
                if (body==null){
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    body = new DyInfoStrBean() ;
                    body.setCode(resultBean.getCode());
                    body.setMsg(resultBean.getMsg());
                    body.setHttpCode(resultBean.getHttpCode());
                }
                if (photoDataView!=null){
                    photoDataView.loadMoreDyPhotoData(body);
                }
            }

            @Override
            public void onFailure(Call<DyInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (photoDataView!=null){
                    photoDataView.onError();
                    photoDataView.loadMoreDyPhotoData(new DyInfoStrBean());
                }
            }
        });
    }
}
