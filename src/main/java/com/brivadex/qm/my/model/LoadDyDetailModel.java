/*
 * Loads a post's detail and its first and later comment pages, and adds or deletes comments,
 * reporting each result to one DyDetailInfoView. Every method shows the view's loading state,
 * enqueues a Retrofit call built with the token read at that moment, hides loading when an HTTP
 * reply arrives, and passes the result to a view method specific to that request. When a reply has
 * no body, a bean of the expected type is filled with code, message and HTTP code from
 * ResultBeanUtil.getErrorJson. That way server errors travel the same path as successes, while
 * transport failures go to onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.DyCommentInfoStrBean;
import com.brivadex.qm.my.model.entity.DyCommentSubBean;
import com.brivadex.qm.my.model.entity.WriteDyCommentBean;
import com.brivadex.qm.my.model.entitystr.DyCommentAddResultStrBean;
import com.brivadex.qm.my.model.entitystr.DyDetailInfoStrBean;
import com.brivadex.qm.my.view.DyDetailInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadDyDetailModel {

    /**
     * Sole receiver of results. Every use is null-checked, so a model built with a null view still
     * sends requests but reports nothing.
     */
    DyDetailInfoView detailInfoView ;

    public LoadDyDetailModel(DyDetailInfoView infoView) {
        this.detailInfoView = infoView ;
    }

    /**
     * 加载动态详情数据
     * @param dyId
     * @param userId
     */
    public void loadDyDetailInfo(String dyId , String userId) {
        if (detailInfoView!=null){
            detailInfoView.showLoading();
        }
        // The token is fetched on each call, so a change of token takes effect on the next request
        // without rebuilding this model.
        Call<DyDetailInfoStrBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadDyDetailInfo(dyId,userId) ;
        call.enqueue(new Callback<DyDetailInfoStrBean>() {
            @Override
            public void onResponse(Call<DyDetailInfoStrBean> call, Response<DyDetailInfoStrBean> response) {
                if (detailInfoView!=null){
                    detailInfoView.hideLoading();
                }
                DyDetailInfoStrBean bean = response.body() ;
                // For example, a 401 reply has no body, so its code, message and HTTP code come
                // from the parsed error payload instead.
                if (bean==null){
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    bean = new DyDetailInfoStrBean() ;
                    // Only this handler checks the parsed error for null. If it is null, the view
                    // still receives a bean, but with no code, message or HTTP code set.
                    if (resultBean!=null){
                        bean.setMsg(resultBean.getMsg());
                        bean.setCode(resultBean.getCode());
                        bean.setHttpCode(resultBean.getHttpCode());
                    }
                }
                if (detailInfoView!=null){
                    detailInfoView.loadDyDetailInfo(bean);
                }
            }

            @Override
            public void onFailure(Call<DyDetailInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (detailInfoView!=null){
                    detailInfoView.onError();
                }
            }
        });
    }

    /**
     * 加载评论数据
     * @param bean
     */
    public void loadDyCommentData(DyCommentSubBean bean) {
        if (detailInfoView!=null){
            detailInfoView.showLoading();
        }
        // The load-more method below uses the same endpoint, so which comments come back depends
        // only on the DyCommentSubBean the caller passes in.
        Call<DyCommentInfoStrBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadDyCommontList(bean) ;
        call.enqueue(new Callback<DyCommentInfoStrBean>() {
            @Override
            public void onResponse(Call<DyCommentInfoStrBean> call, Response<DyCommentInfoStrBean> response) {
                if (detailInfoView!=null){
                    detailInfoView.hideLoading();
                }
                DyCommentInfoStrBean body = response.body() ;
                // The fallback bean keeps the view on its usual callback even when the server
                // rejects the request.
                if (body==null){
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    body = new DyCommentInfoStrBean() ;
                    body.setCode(resultBean.getCode());
                    body.setMsg(resultBean.getMsg());
                    body.setHttpCode(resultBean.getHttpCode());
                }
                if (detailInfoView!=null){
                    detailInfoView.loadDyCommentData(body);
                }
            }

            @Override
            public void onFailure(Call<DyCommentInfoStrBean> call, Throwable t) {
                // A transport failure here produces only onError, and loadDyCommentData is not
                // called for this request.
                t.printStackTrace();
                if (detailInfoView!=null){
                    detailInfoView.onError();
                }
            }
        });
    }

    /**
     * 加载更多评论数据
     * @param bean
     */
    public void loadMoreDyCommentData(DyCommentSubBean bean) {
        if (detailInfoView!=null){
            detailInfoView.showLoading();
        }
        // Same request as loadDyCommentData, but the result is delivered through
        // loadMoreDyCommentData, a network failure too, as an unset (failed) bean.
        Call<DyCommentInfoStrBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadDyCommontList(bean) ;
        call.enqueue(new Callback<DyCommentInfoStrBean>() {
            @Override
            public void onResponse(Call<DyCommentInfoStrBean> call, Response<DyCommentInfoStrBean> response) {
                if (detailInfoView!=null){
                    detailInfoView.hideLoading();
                }
                DyCommentInfoStrBean body = response.body() ;
                if (body==null){
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    body = new DyCommentInfoStrBean() ;
                    body.setCode(resultBean.getCode());
                    body.setMsg(resultBean.getMsg());
                    body.setHttpCode(resultBean.getHttpCode());
                }
                if (detailInfoView!=null){
                    detailInfoView.loadMoreDyCommentData(body);
                }
            }

            @Override
            public void onFailure(Call<DyCommentInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (detailInfoView!=null){
                    detailInfoView.onError();
                    // Sent after onError, so the view's load-more handler runs once for every
                    // request, whether it ended in a reply or a failure.
                    detailInfoView.loadMoreDyCommentData(new DyCommentInfoStrBean());
                }
            }
        });
    }

    /**
     * 写评论
     * @param bean
     */
    public void writeDyComment(WriteDyCommentBean bean) {
        if (detailInfoView!=null){
            detailInfoView.showLoading();
        }
        // The new comment is posted as a WriteDyCommentBean. The outcome arrives only through
        // writeDyCommentResult, and neither the detail nor the comment list is reloaded here.
        Call<DyCommentAddResultStrBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).writeDyComment(bean) ;
        call.enqueue(new Callback<DyCommentAddResultStrBean>() {
            @Override
            public void onResponse(Call<DyCommentAddResultStrBean> call, Response<DyCommentAddResultStrBean> response) {
                if (detailInfoView!=null){
                    detailInfoView.hideLoading();
                }
                DyCommentAddResultStrBean body = response.body() ;
                // A reply without a body becomes a bean carrying the server's error code and
                // message, so writeDyCommentResult also handles rejected comments.
                if (body==null){
                    body = new DyCommentAddResultStrBean() ;
                    ResultBean error = ResultBeanUtil.getErrorJson(response);
                    body.setCode(error.getCode());
                    body.setMsg(error.getMsg());
                    body.setHttpCode(error.getHttpCode());
                }
                if (detailInfoView!=null){
                    detailInfoView.writeDyCommentResult(body);
                }
            }

            @Override
            public void onFailure(Call<DyCommentAddResultStrBean> call, Throwable t) {
                t.printStackTrace();
                if (detailInfoView!=null){
                    detailInfoView.onError();
                }
            }
        });
    }

    public void delDyComment(String commentId) {
        if (detailInfoView!=null){
            detailInfoView.showLoading();
        }
        // Deletion answers with a plain ResultBean, so the parsed error payload can stand in for a
        // missing body without copying fields.
        Call<ResultBean> call = RetrofitAPIManager.provideClientApi(DemoCache.getToken()).deleteMyComment(commentId) ;
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (detailInfoView!=null){
                    detailInfoView.hideLoading();
                }
                ResultBean body = response.body() ;
                if (body==null){
                    body = ResultBeanUtil.getErrorJson(response);
                }
                if (detailInfoView!=null){
                    detailInfoView.deleteDyCommentResult(body);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                // This failure path calls onError and prints no stack trace.
                if (detailInfoView!=null){
                    detailInfoView.onError();
                }
            }
        });
    }
}
