/*
 * Fetches one scene's detail by id through the Retrofit client API, using the cached token, and
 * hands the outcome to a view. loadSceneDetail shows the view's loading state and enqueues the
 * call. On any HTTP response it hides loading and passes a bean to the view. When no response
 * arrives, it calls onError instead.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.BusiShopInfoStrBean;
import com.brivadex.qm.booking.view.LoadSceneDetailInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：查询场景的详情数据
 */
public class LoadSceneDetailInfoModel {
    /**
     * May be null; each view call below is guarded, so the request still runs without a view.
     */
    LoadSceneDetailInfoView infoView;
    public LoadSceneDetailInfoModel(LoadSceneDetailInfoView infoView){
        this.infoView = infoView;
    }

    public void loadSceneDetail(String sceneId){
        if( infoView != null )  infoView.showLoading();
        RetrofitAPIManager.provideClientApi( DemoCache.getToken() ).loadSceneDetailInfo( sceneId ).enqueue(
                new Callback<BusiShopInfoStrBean>() {
                    @Override
                    public void onResponse(Call<BusiShopInfoStrBean> call, Response< BusiShopInfoStrBean > response) {
                        if( infoView != null ) infoView.hideLoading();
                        BusiShopInfoStrBean bean = response.body();
                        // Retrofit leaves the body null for non-2xx replies, so an error bean is
                        // built from the parsed error body with code, HTTP code and message, and
                        // the view still receives a non-null bean.
                        if( bean == null ){
                            bean = new BusiShopInfoStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson( response );
                            bean.setCode( resultBean.getCode() );
                            bean.setHttpCode( resultBean.getHttpCode() );
                            bean.setMsg( resultBean.getMsg() );
                        }

                        if( infoView != null )
                            infoView.loadSceneDetailInfo( bean );
                    }

                    @Override
                    public void onFailure(Call<BusiShopInfoStrBean> call, Throwable throwable) {
                        // Reached only when no HTTP response arrived, such as on a network error;
                        // the view gets onError and no bean.
                        throwable.printStackTrace();
                        if( infoView != null )  infoView.onError();
                    }
                }
        );
    }
}
