/*
 * Submits a list of venue schedule edits in one request and reports only the overall outcome. The
 * view shows loading, then on response hides it and receives the ResultBean. A network failure
 * calls onError without hiding loading.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.model.entity.IdsSchduleBean;
import com.brivadex.qm.business.view.EditVenueSchduleInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditVenueSchduleInfoModel {
    /**
     * May be null; each view call checks it first.
     */
    EditVenueSchduleInfoView schduleInfoView;
    public EditVenueSchduleInfoModel(EditVenueSchduleInfoView schduleInfoView){
        this.schduleInfoView  = schduleInfoView;
    }

    /**
     * The whole list is sent as one request body, so a single ResultBean answers for every entry;
     * an empty or null list is passed on unchecked.
     */
    public void editSchduleInfo(List<IdsSchduleBean> idsSchduleBean) {
        if(schduleInfoView!=null){
            schduleInfoView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .editVenueSchduleInfo(idsSchduleBean)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(schduleInfoView!=null){
                            schduleInfoView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if(resultBean==null){
                            // A null body from a non-2xx or empty response is replaced through
                            // ResultBeanUtil.getErrorJson before reaching the view.
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if(schduleInfoView!=null){
                            schduleInfoView.editSchduleInfoResult(resultBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if(schduleInfoView!=null){
                            schduleInfoView.onError();
                        }
                    }
                });
    }
}
