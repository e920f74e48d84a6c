/*
 * Loads the group-buy details of one order through the client API's loadGroupBuyOrderInfo and
 * passes them to a LoadGroupBuyInfoView. loadGroupBuyInfo shows loading before enqueueing and
 * hides it when any HTTP reply arrives. It then delivers either the body or, when the body is
 * null, a bean carrying the error code, message and HTTP status. Transport failures reach the view
 * only as onError.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.ShopGroupBuyInfoStrBean;
import com.brivadex.qm.booking.view.LoadGroupBuyInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadGroupBuyInfoModel {

    /**
     * May be null; all view calls below check it, so the model needs no view to send a request.
     */
    LoadGroupBuyInfoView loadGroupBuyInfoView;

    public LoadGroupBuyInfoModel(LoadGroupBuyInfoView loadGroupBuyInfoView) {
        this.loadGroupBuyInfoView = loadGroupBuyInfoView;
    }

    /**
     * orderId is passed through as given; no null or empty check is made here.
     */
    public void loadGroupBuyInfo(String orderId){

        if(loadGroupBuyInfoView!=null){
            loadGroupBuyInfoView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadGroupBuyOrderInfo(orderId)
                .enqueue(new Callback<ShopGroupBuyInfoStrBean>() {
                    @Override
                    public void onResponse(Call<ShopGroupBuyInfoStrBean> call, Response<ShopGroupBuyInfoStrBean> response) {

                        if(loadGroupBuyInfoView!=null){
                            loadGroupBuyInfoView.hideLoading();
                        }

                        // Retrofit returns a null body for a non-2xx reply. The substitute bean
                        // copies code, message and HTTP status from ResultBeanUtil.getErrorJson,
                        // so loadGroupBuyInfoView is never handed null and the caller decides
                        // success by the code.
                        ShopGroupBuyInfoStrBean strBean = response.body();
                        if(strBean==null){
                            strBean = new ShopGroupBuyInfoStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            strBean.setCode(resultBean.getCode());
                            strBean.setMsg(resultBean.getMsg());
                            strBean.setHttpCode(resultBean.getHttpCode());
                        }

                        if(loadGroupBuyInfoView!=null){
                            loadGroupBuyInfoView.loadGroupBuyInfoView(strBean);
                        }

                    }

                    @Override
                    public void onFailure(Call<ShopGroupBuyInfoStrBean> call, Throwable t) {
                        // No hideLoading call on this path; the view learns of the failure only
                        // through onError.
                        t.printStackTrace();
                        if(loadGroupBuyInfoView!=null){
                            loadGroupBuyInfoView.onError();
                        }
                    }
                });

    }

}
