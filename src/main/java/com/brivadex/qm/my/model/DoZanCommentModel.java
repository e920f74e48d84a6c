/*
 * Sends a like for one comment and passes the reply to a view, together with the comment id and
 * list position it was made for. No loading indicator is used. A missing body is replaced by a
 * fresh bean carrying the error's message, code and HTTP code, and a transport failure goes to
 * onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.DoDyZanBean;
import com.brivadex.qm.my.view.DoZamCommentView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoZanCommentModel {

    DoZamCommentView doZanFromDyView;

    public DoZanCommentModel(DoZamCommentView doZanFromDyView) {
        this.doZanFromDyView = doZanFromDyView;
    }

    /**
     * commentId and position are captured final so the callback can return them unchanged, letting
     * the view update the matching row.
     */
    public void doZanComment(final String commentId, final int position){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .doZanFromComment(commentId).enqueue(new Callback<DoDyZanBean>() {
            @Override
            public void onResponse(Call<DoDyZanBean> call, Response<DoDyZanBean> response) {
                DoDyZanBean doDyZanBean = response.body();
                // Only msg, code and httpCode are copied; other fields of the new bean keep their
                // defaults.
                if (doDyZanBean == null){
                    doDyZanBean = new DoDyZanBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    doDyZanBean.setMsg(resultBean.getMsg());
                    doDyZanBean.setCode(resultBean.getCode());
                    doDyZanBean.setHttpCode(resultBean.getHttpCode());
                }
                if (doZanFromDyView != null){
                    doZanFromDyView.onDoZanCommentResult(doDyZanBean,commentId,position);
                }
            }

            @Override
            public void onFailure(Call<DoDyZanBean> call, Throwable t) {
                t.printStackTrace();
                if (doZanFromDyView != null){
                    doZanFromDyView.onError();
                }
            }
        });
    }

}
