/*
 * Deletes one or more venue sites named by an IdsBean in a single request. The view shows loading
 * first. On response it hides loading and receives the ResultBean with the id list that was sent.
 * On a network failure it gets onError only.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.business.view.DelVenueSiteView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DelVenueSiteModel {

    DelVenueSiteView delVenueSiteView;
    public DelVenueSiteModel(DelVenueSiteView delVenueSiteView){
        this.delVenueSiteView  = delVenueSiteView;
    }

    public void delVenue(IdsBean idsBean) {
        if(delVenueSiteView!=null){
            delVenueSiteView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .delVenueSite(idsBean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(delVenueSiteView!=null){
                            delVenueSiteView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            // Non-2xx or empty responses have a null body in Retrofit and are
                            // turned into a result by ResultBeanUtil.getErrorJson.
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(delVenueSiteView!=null){
                            // The id list comes from the request bean captured by the callback, so
                            // the view is told which ids this result refers to.
                            delVenueSiteView.delVenueResult(resultBean,idsBean.getIdList());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if(delVenueSiteView!=null){
                            delVenueSiteView.onError();
                        }
                    }
                });
    }
}
