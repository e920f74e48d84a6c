/*
 * Fetches logistics tracking data for an express query through the client API's loadLogisticInfo
 * and reports it to a LoadLogisticInfoView. loadLogisticInfo shows loading, sends the
 * ExpressLogiSubBean as given and hides loading on any HTTP reply. It then hands over the parsed
 * body or an error-filled bean. A transport failure calls onError, and every view call is
 * null-checked.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.ExpressLogiSubBean;
import com.brivadex.qm.booking.model.entitystr.LogisticInfoStrBean;
import com.brivadex.qm.booking.view.LoadLogisticInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadLogisticInfoModel {

    /**
     * May be null; each use below is guarded, so the request runs even with no view.
     */
    LoadLogisticInfoView loadLogisticInfoView;

    public LoadLogisticInfoModel(LoadLogisticInfoView loadLogisticInfoView){
        this.loadLogisticInfoView = loadLogisticInfoView;
    }

    /**
     * subBean is sent unchanged and unchecked; what it must contain is decided by the server.
     */
    public void loadLogisticInfo(ExpressLogiSubBean subBean){

        if(loadLogisticInfoView!=null){
            loadLogisticInfoView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadLogisticInfo(subBean)
                .enqueue(new Callback<LogisticInfoStrBean>() {
                    @Override
                    public void onResponse(Call<LogisticInfoStrBean> call, Response<LogisticInfoStrBean> response) {

                        if(loadLogisticInfoView!=null){
                            loadLogisticInfoView.hideLoading();
                        }

                        // When Retrofit yields a null body, as it does for a non-2xx reply, a new
                        // bean is filled from ResultBeanUtil.getErrorJson with code, HTTP status
                        // and message. The view then always gets an object and tells error from
                        // success by its code.
                        LogisticInfoStrBean strBean = response.body();
                        if(strBean==null){
                            strBean = new LogisticInfoStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            strBean.setCode(resultBean.getCode());
                            strBean.setHttpCode(resultBean.getHttpCode());
                            strBean.setMsg(resultBean.getMsg());
                        }

                        if(loadLogisticInfoView!=null){
                            loadLogisticInfoView.loadLogisticInfoData(strBean);
                        }

                    }

                    @Override
                    public void onFailure(Call<LogisticInfoStrBean> call, Throwable t) {
                        // Reached when no usable reply arrives, such as a network error or a
                        // failed body conversion. The view is told only through onError.
                        t.printStackTrace();
                        if(loadLogisticInfoView!=null){
                            loadLogisticInfoView.onError();
                        }
                    }
                });

    }

}
