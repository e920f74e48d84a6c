/*
 * Fetches the user's revenue totals with the cached token and no other parameters, and reports to
 * a LoadMyRevenueTotalView. Loading is shown before the asynchronous call and hidden on any HTTP
 * response. The body, or a substitute built from the error ResultBean, is then delivered through
 * loadMyRevenueTotal. Transport failures call only onError. A null view is tolerated, because
 * every callback is guarded.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.MyRevenueTotalStrBean;
import com.brivadex.qm.my.view.LoadMyRevenueTotalView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadMyRevenueTotalModel {
    private LoadMyRevenueTotalView loadMyRevenueTotalView;
    public LoadMyRevenueTotalModel(LoadMyRevenueTotalView loadMyRevenueTotalView){
        this.loadMyRevenueTotalView=loadMyRevenueTotalView;
    }

    public void loadMyRevenue(){
        if(loadMyRevenueTotalView!=null){
            loadMyRevenueTotalView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadMyRevenueInfo()
                .enqueue(new Callback<MyRevenueTotalStrBean>() {
                    @Override
                    public void onResponse(Call<MyRevenueTotalStrBean> call, Response<MyRevenueTotalStrBean> response) {
                        if(loadMyRevenueTotalView!=null){
                            loadMyRevenueTotalView.hideLoading();
                        }
                        MyRevenueTotalStrBean  revenueTotalStrBean=response.body();
                        // An unparsed body is replaced by an empty MyRevenueTotalStrBean carrying
                        // the error's code, httpCode and msg. The view therefore always gets a
                        // non-null object, but getData() is null in this case.
                        if(revenueTotalStrBean==null){
                            revenueTotalStrBean=new MyRevenueTotalStrBean();
                            ResultBean resultBean=ResultBeanUtil.getErrorJson(response);
                            revenueTotalStrBean.setCode(resultBean.getCode());
                            revenueTotalStrBean.setHttpCode(resultBean.getHttpCode());
                            revenueTotalStrBean.setMsg(resultBean.getMsg());
                        }
                        if(loadMyRevenueTotalView!=null){
                            loadMyRevenueTotalView.loadMyRevenueTotal(revenueTotalStrBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<MyRevenueTotalStrBean> call, Throwable e) {
                        // Loading is not hidden on this path.
                        e.printStackTrace();
                        if(loadMyRevenueTotalView!=null){
                            loadMyRevenueTotalView.onError();
                        }
                    }
                });
    }
}
