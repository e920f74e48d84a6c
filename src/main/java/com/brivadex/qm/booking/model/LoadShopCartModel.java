/*
 * Wraps the shopping-cart endpoints of the Retrofit client API for one view: loading a merchant's
 * cart, adding a product, deleting products, clearing the cart and changing an entry. Each method
 * builds the client with the cached token and enqueues its call. In onResponse it hides loading,
 * substitutes an error bean when the body is null, and passes the result to the matching view
 * callback; onFailure prints the trace and calls onError. The calls are independent, so several
 * can be in flight at once, and their callbacks follow the order in which the replies come back.
 */
package com.brivadex.qm.booking.model;

import android.util.Log;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entitystr.AddCartSuccessStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopCardInfoStrBean;
import com.brivadex.qm.booking.view.LoadShopCartDataView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：购物车的操作类
 *
 */
public class LoadShopCartModel {

    /**
     * Shared by every operation; null is tolerated because each view call is checked first.
     */
    LoadShopCartDataView loadShopCartDataView;
    public LoadShopCartModel( LoadShopCartDataView loadShopCartDataView ){
        this.loadShopCartDataView = loadShopCartDataView;
    }


    public void loadShopCardData( String merchantId ){
        // Query map for loadShopCartData; the merchant id is its only entry.
        HashMap<String, String > params = new HashMap<String, String>();
        params.put("merchantId", merchantId);
        RetrofitAPIManager.provideClientApi( DemoCache.getToken() ).loadShopCartData( params ).enqueue(new Callback<ShopCardInfoStrBean>() {
            @Override
            public void onResponse(Call<ShopCardInfoStrBean> call, Response<ShopCardInfoStrBean> response) {
                if( loadShopCartDataView != null )  loadShopCartDataView.hideLoading();
                ShopCardInfoStrBean shopCardInfoStrBean = response.body();


                // A null body means a non-2xx reply; an error bean takes code, HTTP code and
                // message from ResultBeanUtil.getErrorJson, so loadShopCartData never receives
                // null.
                if( shopCardInfoStrBean == null ){
                    shopCardInfoStrBean = new ShopCardInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson( response );
                    shopCardInfoStrBean.setCode( resultBean.getCode() );
                    shopCardInfoStrBean.setHttpCode( resultBean.getHttpCode() );
                    shopCardInfoStrBean.setMsg( resultBean.getMsg() );
                }

                if( loadShopCartDataView != null )   loadShopCartDataView.loadShopCartData( shopCardInfoStrBean );
            }

            @Override
            public void onFailure(Call<ShopCardInfoStrBean> call, Throwable throwable) {
                // Transport failure with no HTTP response: the trace is printed and only onError
                // reaches the view.
                throwable.printStackTrace();
                if( loadShopCartDataView != null ) loadShopCartDataView.onError();
            }
        });
    }

    /**
     * 添加产品加入到购物车
     * @param shopCartBean
     */
    public void addProduceInCart( AddShopCartBean shopCartBean){
        if( loadShopCartDataView != null) loadShopCartDataView.showLoading();
        RetrofitAPIManager.provideClientApi( DemoCache.getToken() ).addIntoShopCartInfo( shopCartBean ).enqueue(
                new Callback<AddCartSuccessStrBean>() {
                    @Override
                    public void onResponse(Call<AddCartSuccessStrBean> call, Response<AddCartSuccessStrBean> response) {
                        // Logged as soon as any HTTP response arrives, before the body is
                        // examined.
                        Log.i("add","添加购物车成功--");
                        if( loadShopCartDataView != null ) loadShopCartDataView.hideLoading();
                        AddCartSuccessStrBean cartSuccessStrBean = response.body();

                        // Same substitution as for the cart load: code, message and HTTP code are
                        // copied from the parsed error body into a new AddCartSuccessStrBean.
                        if( cartSuccessStrBean == null  ){
                            ResultBean resultBean = ResultBeanUtil.getErrorJson( response );
                            cartSuccessStrBean = new AddCartSuccessStrBean();
                            cartSuccessStrBean.setCode( resultBean.getCode() );
                            cartSuccessStrBean.setMsg( resultBean.getMsg() );
                            cartSuccessStrBean.setHttpCode( resultBean.getHttpCode() );
                        }

                        if(  loadShopCartDataView != null ) loadShopCartDataView.addShopCartInfo( cartSuccessStrBean );
                    }

                    @Override
                    public void onFailure(Call<AddCartSuccessStrBean> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if( loadShopCartDataView != null ) loadShopCartDataView.onError();

                    }
                }
        );
    }


    /**
     * 删除购物车中的某一个商品
     * @param idsBean
     */
    public void delProInShopCard(final IdsBean idsBean){
        // idsBean is final so the callback can hand it back to delShopCartInfo together with the
        // result, telling the view which items the reply belongs to.
        if( loadShopCartDataView != null )  loadShopCartDataView.showLoading();

        RetrofitAPIManager.provideClientApi( DemoCache.getToken() ).delShopCartData( idsBean ).enqueue(
                new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(loadShopCartDataView != null ) loadShopCartDataView.hideLoading();
                        ResultBean resultBean = response.body();
                        // For the plain ResultBean type, the parsed error bean itself replaces a
                        // null body, with no copying into another type.
                        if ( resultBean == null ){
                            resultBean = ResultBeanUtil.getErrorJson( response );
                        }

                        if( loadShopCartDataView != null ) loadShopCartDataView.delShopCartInfo( resultBean , idsBean );
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if( loadShopCartDataView != null ) loadShopCartDataView.onError();
                    }
                }
        );

    }

    /**
     * 清除购物车中所有的商品信息
     * @param bean
     */
    public void clearAllProInShopCard( IdsBean bean ){
        // Uses the same delShopCartData endpoint as delProInShopCard, so what is removed depends
        // on the ids in bean; only the result, not the ids, reaches clearAllShopCartInfo.
        if( loadShopCartDataView != null )  loadShopCartDataView.showLoading();

        RetrofitAPIManager.provideClientApi( DemoCache.getToken() ).delShopCartData(bean ).enqueue(
                new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if(loadShopCartDataView != null ) loadShopCartDataView.hideLoading();
                        ResultBean resultBean = response.body();
                        if ( resultBean == null ){
                            resultBean = ResultBeanUtil.getErrorJson( response );
                        }

                        if( loadShopCartDataView != null ) loadShopCartDataView.clearAllShopCartInfo( resultBean  );
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if( loadShopCartDataView != null ) loadShopCartDataView.onError();
                    }
                }
        );
    }

    /**
     * 修改购物车中的商品信息
     * @param cartBean
     */
    public void changeProShopCardInfo( final AddShopCartBean cartBean ){
        if( loadShopCartDataView != null ) loadShopCartDataView.showLoading();
        // cartBean is final so changeShopCartInfo receives both the result and the bean that was
        // sent.
        RetrofitAPIManager.provideClientApi( DemoCache.getToken() ).changeShopCardInfo( cartBean ).enqueue(
                new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if( loadShopCartDataView != null ) loadShopCartDataView.hideLoading();
                        ResultBean resultBean = response.body();
                        if( resultBean == null ){
                            resultBean = ResultBeanUtil.getErrorJson( response );
                        }

                        if( loadShopCartDataView!= null ) loadShopCartDataView.changeShopCartInfo( resultBean , cartBean);
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable throwable) {
                        // As in the other operations, a failure without a response only prints the
                        // trace and calls onError.
                        throwable.printStackTrace();
                        if( loadShopCartDataView != null ) loadShopCartDataView.onError();
                    }
                }
        );
    }
}
