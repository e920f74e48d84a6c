/*
 * Fetches one order's detail by id for a view and reports the outcome. loadUserOrderDetail shows
 * loading and enqueues the call with the cached token. On any HTTP response it hides loading and
 * passes a BusiOrderDetailInfoStrBean to the view. When no response arrives, it calls onError
 * instead.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.business.model.entitystr.BusiOrderDetailInfoStrBean;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadUserOrderDetailModel {
    /**
     * May be null; each call on it is guarded, so the request still runs without a view.
     */
    LoadUserOrderDetailView userOrderDetailView;
    public LoadUserOrderDetailModel( LoadUserOrderDetailView userOrderDetailView ){
        this.userOrderDetailView = userOrderDetailView;
    }

    public void loadUserOrderDetail( final String orderId ){
        if( userOrderDetailView != null ) userOrderDetailView.showLoading();
        RetrofitAPIManager.provideClientApi( DemoCache.getToken() ).loadUserOrderDetailInfo( orderId ).enqueue(
                new Callback<BusiOrderDetailInfoStrBean>() {
                    @Override
                    public void onResponse(Call<BusiOrderDetailInfoStrBean> call, Response<BusiOrderDetailInfoStrBean> response) {
                        if( userOrderDetailView != null ) userOrderDetailView.hideLoading();
                        BusiOrderDetailInfoStrBean bean = response.body();
                        // A null body means a non-2xx reply; message, code and HTTP code from the
                        // parsed error body fill a new bean, so the view never receives null.
                        if( bean == null ){
                            bean = new BusiOrderDetailInfoStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson( response );
                            bean.setMsg( resultBean.getMsg()  );
                            bean.setCode( resultBean.getCode() );
                            bean.setHttpCode( resultBean.getHttpCode() );
                        }

                        if( userOrderDetailView != null ) userOrderDetailView.loadUserOrderDetail( bean );
                    }

                    @Override
                    public void onFailure(Call<BusiOrderDetailInfoStrBean> call, Throwable throwable) {
                        // No HTTP response arrived: the stack trace is printed, onError is called,
                        // and no bean is delivered.
                        throwable.printStackTrace();
                        if( userOrderDetailView != null )  userOrderDetailView.onError();
                    }
                }
        );
    }
}
