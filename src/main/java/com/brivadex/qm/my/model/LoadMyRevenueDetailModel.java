/*
 * Loads one page of revenue detail records for a CancellationAccountView-style callback view,
 * LoadMyRevenueDetailView. It shows loading, posts the MyRevenueSubBean query asynchronously with
 * the cached token, and hides loading on any HTTP response. The parsed body, or an error
 * substitute, goes to loadMyRevenueDetailList. Transport failures go to onError without hiding
 * loading; a failed load-more also reaches loadMyRevenueDetailList, as an unset (failed) bean.
 * The view may be null, and every callback checks for that.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.MyRevenueSubBean;
import com.brivadex.qm.my.model.entitystr.MyRevenueInfosStrBean;
import com.brivadex.qm.my.view.LoadMyRevenueDetailView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadMyRevenueDetailModel {
    private LoadMyRevenueDetailView loadMyRevenueDetailView;

    public LoadMyRevenueDetailModel(LoadMyRevenueDetailView loadMyRevenueDetailView){
        this.loadMyRevenueDetailView=loadMyRevenueDetailView;
    }
    /**
     * isLoadMore plays no part in the request. The callback captures it and hands it back
     * unchanged with the result.
     */
    public void loadMyRevenueDetail(MyRevenueSubBean subBean,boolean isLoadMore){
        if(loadMyRevenueDetailView!=null){
            loadMyRevenueDetailView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadMyRevenueDetails(subBean)
                .enqueue(new Callback<MyRevenueInfosStrBean>() {
                    @Override
                    public void onResponse(Call<MyRevenueInfosStrBean> call, Response<MyRevenueInfosStrBean> response) {
                        if(loadMyRevenueDetailView!=null){
                            loadMyRevenueDetailView.hideLoading();
                        }
                        MyRevenueInfosStrBean infosStrBean=response.body();
                        // A missing body becomes a fresh MyRevenueInfosStrBean. Only code, msg and
                        // httpCode are copied from the error ResultBean, so getData() returns null
                        // on this path.
                        if(infosStrBean==null){
                            ResultBean resultBean=ResultBeanUtil.getErrorJson(response);
                            infosStrBean= new MyRevenueInfosStrBean();
                            infosStrBean.setCode(resultBean.getCode());
                            infosStrBean.setMsg(resultBean.getMsg());
                            infosStrBean.setHttpCode(resultBean.getHttpCode());
                        }
                        if(loadMyRevenueDetailView!=null){
                            loadMyRevenueDetailView.loadMyRevenueDetailList(infosStrBean,isLoadMore);
                        }

                    }

                    @Override
                    public void onFailure(Call<MyRevenueInfosStrBean> call, Throwable e) {
                        // No hideLoading here; only a load-more is reported back.
                        e.printStackTrace();
                        if(loadMyRevenueDetailView!=null){
                            loadMyRevenueDetailView.onError();
                            if(isLoadMore){
                                loadMyRevenueDetailView.loadMyRevenueDetailList(new MyRevenueInfosStrBean(),true);
                            }
                        }
                    }
                });
    }
}
