/*
 * Fetches popup information about a user by id through the client API's loadPopupInfo and passes
 * it to a LoadPopupInfoView. The id is sent as the queryUserId entry of a string map. No loading
 * indicator is shown. On a transport failure the view gets no callback at all, and only the stack
 * trace is logged.
 */
package com.brivadex.qm.booking.model;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.PopupInfoStrBean;
import com.brivadex.qm.booking.view.LoadPopupInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadPopupInfoModel {

    /**
     * May be null; the only view call below checks it first.
     */
    LoadPopupInfoView loadPopupInfoView;

    public LoadPopupInfoModel(LoadPopupInfoView loadPopupInfoView){
        this.loadPopupInfoView = loadPopupInfoView;
    }

    public void loadPopupInfo(String queryId){

        // An empty id returns before any request, and no view callback follows.
        if(StringUtil.isEmpty(queryId)){
            return;
        }

        Map<String,String> map = new HashMap<>();
        // The server reads the id from this key; the caller's queryId fills it unchanged.
        map.put("queryUserId",queryId);

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadPopupInfo(map)
                .enqueue(new Callback<PopupInfoStrBean>() {
                    @Override
                    public void onResponse(Call<PopupInfoStrBean> call, Response<PopupInfoStrBean> response) {

                        // A null body, which Retrofit gives for a non-2xx reply, is swapped for a
                        // bean carrying code, message and HTTP status from
                        // ResultBeanUtil.getErrorJson, so loadPopupInfoData is handed an object in
                        // either case.
                        PopupInfoStrBean strBean = response.body();
                        if(strBean==null){
                            strBean = new PopupInfoStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            strBean.setCode(resultBean.getCode());
                            strBean.setMsg(resultBean.getMsg());
                            strBean.setHttpCode(resultBean.getHttpCode());
                        }

                        if(loadPopupInfoView!=null){
                            loadPopupInfoView.loadPopupInfoData(strBean);
                        }

                    }

                    @Override
                    public void onFailure(Call<PopupInfoStrBean> call, Throwable t) {
                         // The failure is only logged; the view is not told, so it keeps whatever
                         // it showed before.
                         t.printStackTrace();

                    }
                });

    }
}
