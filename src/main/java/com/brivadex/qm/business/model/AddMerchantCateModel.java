/*
 * Sends a request that links a category to a merchant and reports the outcome to the view it was
 * built with. The view is told to show loading before the call, to hide it when a response
 * arrives, and then receives a ResultBean. A network failure goes to onError instead and does not
 * call hideLoading. The view may be null, since every view call is guarded.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.view.AddMerVenueCateView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMerchantCateModel {
    AddMerVenueCateView addMerVenueCateView;
    public AddMerchantCateModel(AddMerVenueCateView addMerVenueCateView){
        this.addMerVenueCateView  = addMerVenueCateView;
    }

    public void addVenueCate(String categoryId, String merchantId) {
        if(addMerVenueCateView!=null){
            addMerVenueCateView.showLoading();
        }
        // Both ids go into the request map as given; a null id is stored as a null value, because
        // nothing checks them first.
        Map<String,String> map = new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("merchantId",merchantId);

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .addMerchantVenueCate(map)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(addMerVenueCateView!=null){
                            addMerVenueCateView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            // Retrofit leaves body() null for non-2xx or empty responses, so those
                            // are passed through ResultBeanUtil.getErrorJson before the view sees
                            // them.
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(addMerVenueCateView!=null){
                            addMerVenueCateView.addCategoryResult(resultBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if(addMerVenueCateView!=null){
                            addMerVenueCateView.onError();
                        }
                    }
                });
    }
}
