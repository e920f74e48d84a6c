/*
 * Sends a like request for one item by id and reports the result to a DoZanFromDyView, with no
 * loading indicator. The view gets the DoDyZanBean together with the same id and list position
 * that were passed in, so it can match the async reply to that row. Transport failures go to
 * onError.
 */
package com.brivadex.qm.explore.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.DoDyZanBean;
import com.brivadex.qm.explore.view.DoZanFromDyView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoZanFromDyModel {

    DoZanFromDyView doZanFromDyView;

    public DoZanFromDyModel(DoZanFromDyView doZanFromDyView) {
        this.doZanFromDyView = doZanFromDyView;
    }

    /**
     * position is never sent to the server; it is only carried through the callback unchanged. id
     * is captured by the anonymous callback, so it must stay effectively final.
     */
    public void doZanFromDy(String id, final int position) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .doZanFromDy(id).enqueue(new Callback<DoDyZanBean>() {
            @Override
            public void onResponse(Call<DoDyZanBean> call, Response<DoDyZanBean> response) {
                DoDyZanBean doDyZanBean = response.body();
                if (doDyZanBean == null) {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    doDyZanBean = new DoDyZanBean();
                    doDyZanBean.setCode(resultBean.getCode());
                    doDyZanBean.setMsg(resultBean.getMsg());
                    doDyZanBean.setHttpCode(resultBean.getHttpCode());
                }
                if (doZanFromDyView != null) {
                    doZanFromDyView.onDoZanDyResult(doDyZanBean, id, position);
                }
            }

            @Override
            public void onFailure(Call<DoDyZanBean> call, Throwable t) {
                t.printStackTrace();
                if (doZanFromDyView != null) {
                    doZanFromDyView.onError();
                }
            }
        });
    }

}
