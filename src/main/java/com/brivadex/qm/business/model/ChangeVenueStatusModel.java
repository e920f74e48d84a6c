/*
 * Enables or disables venue sites in one request, with the ids and the target state carried in an
 * IdsStatusBean. The view shows loading while the call runs. On response it hides loading and
 * receives the ResultBean together with the same ids and flag. A network failure only reaches
 * onError.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.model.entity.IdsStatusBean;
import com.brivadex.qm.business.view.ChangeVenueStatusView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeVenueStatusModel {

    /**
     * May be null; every use checks it first.
     */
    ChangeVenueStatusView venueStatusView;

    public ChangeVenueStatusModel(ChangeVenueStatusView venueStatusView){
        this.venueStatusView  = venueStatusView;
    }

    /**
     * 设施的停用启用
     */
    public void changeVenueStatus(IdsStatusBean idsStatusBean) {
        if(venueStatusView!=null){
            venueStatusView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .changeVenueSiteStatus(idsStatusBean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(venueStatusView!=null){
                            venueStatusView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(venueStatusView!=null){
                            // The id list and enable flag are read from the request bean, not the
                            // response, so the view is told which sites changed and to which
                            // state.
                            venueStatusView.changeVenueStatusResult(resultBean,idsStatusBean.getIdList(),idsStatusBean.getEnable());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if(venueStatusView!=null){
                            venueStatusView.onError();
                        }
                    }
                });
    }
}
