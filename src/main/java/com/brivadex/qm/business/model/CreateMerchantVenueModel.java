/*
 * Creates a venue site or updates an existing one from an AddVenueSiteBean, through two endpoints
 * that share one view. Both methods show loading, enqueue the call with the cached token, and on
 * response hide loading. Each then hands the ResultBean to a separate view method, createVenue or
 * changeVenueResult, so the two results arrive apart. Network failures from either call reach the
 * same onError.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.model.entity.AddVenueSiteBean;
import com.brivadex.qm.business.view.CreateMerchantVenueView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMerchantVenueModel {

    /**
     * Receives all callbacks; it may be null, and each use checks it.
     */
    CreateMerchantVenueView createMerchantVenueView;

    public CreateMerchantVenueModel(CreateMerchantVenueView createMerchantVenueView){
        this.createMerchantVenueView  = createMerchantVenueView;
    }

    /**
     * Posts the whole bean unchanged to the add-site endpoint; the result carries no id, so the
     * view gets only the ResultBean.
     */
    public void createVenue(AddVenueSiteBean addVenueSiteBean) {
        if(createMerchantVenueView!=null){
            createMerchantVenueView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .addMerchantVenueSite(addVenueSiteBean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(createMerchantVenueView!=null){
                            createMerchantVenueView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        // A null body, as Retrofit gives for non-2xx or empty responses, is
                        // replaced through ResultBeanUtil.getErrorJson.
                        if(resultBean==null){
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(createMerchantVenueView!=null){
                            createMerchantVenueView.createVenue(resultBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if(createMerchantVenueView!=null){
                            createMerchantVenueView.onError();
                        }
                    }
                });
    }

    /**
     * Same steps as createVenue against the change-site endpoint; which site is changed can only
     * come from the bean, as nothing else is sent.
     */
    public void changeVenueInfo(AddVenueSiteBean addVenueSiteBean) {
        if(createMerchantVenueView!=null){
            createMerchantVenueView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .changeMerchantVenueSite(addVenueSiteBean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(createMerchantVenueView!=null){
                            createMerchantVenueView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(createMerchantVenueView!=null){
                            createMerchantVenueView.changeVenueResult(resultBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        // onError takes no argument, so the view cannot tell whether the create
                        // call or the change call failed.
                        t.printStackTrace();
                        if(createMerchantVenueView!=null){
                            createMerchantVenueView.onError();
                        }
                    }
                });
    }
}
