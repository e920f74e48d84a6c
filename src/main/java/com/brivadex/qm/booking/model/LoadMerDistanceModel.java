/*
 * Asks the server for the distance to a merchant with the client API's getMerchantDistance and
 * hands the result to a LoadMerDistanceView. Unlike most of these loaders, loadDistance shows no
 * loading indicator, so the view gets only a data or error callback. A null request bean is
 * ignored. A null reply body becomes a bean carrying the error fields.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.merchantDistanceSubBean;
import com.brivadex.qm.booking.model.entitystr.MerDistanceStrBean;
import com.brivadex.qm.booking.view.LoadMerDistanceView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadMerDistanceModel {

    /**
     * May be null; both callbacks check it before use.
     */
    LoadMerDistanceView loadMerDistanceView;

    public LoadMerDistanceModel(LoadMerDistanceView loadMerDistanceView){
        this.loadMerDistanceView = loadMerDistanceView;
    }


    /**
     * A null subBean returns at once with no request and no view callback, so the view cannot tell
     * this case from a pending request.
     */
    public void loadDistance(merchantDistanceSubBean subBean){

        if(subBean==null){
            return;
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .getMerchantDistance(subBean)
                .enqueue(new Callback<MerDistanceStrBean>() {
                    @Override
                    public void onResponse(Call<MerDistanceStrBean> call, Response<MerDistanceStrBean> response) {
                        // Retrofit gives a null body for a non-2xx reply. A new bean then takes
                        // HTTP status, code and message from ResultBeanUtil.getErrorJson, so
                        // loadMerDistance is never called with null.
                        MerDistanceStrBean strBean = response.body();
                        if(strBean==null){
                            strBean = new MerDistanceStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            strBean.setHttpCode(resultBean.getHttpCode());
                            strBean.setCode(resultBean.getCode());
                            strBean.setMsg(resultBean.getMsg());
                        }

                        if(loadMerDistanceView!=null){
                            loadMerDistanceView.loadMerDistance(strBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<MerDistanceStrBean> call, Throwable t) {
                        // Transport-level failure; only the stack trace is logged before onError.
                        t.printStackTrace();
                        if(loadMerDistanceView!=null){
                            loadMerDistanceView.onError();
                        }
                    }
                });

    }

}
