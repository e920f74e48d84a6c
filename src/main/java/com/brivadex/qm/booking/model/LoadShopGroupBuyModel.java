/*
 * Fetches a shop's group-buy offers, marks each one expired or purchasable by its invalid
 * date-time, and gives the result to a view. loadGroupBuyData shows loading and enqueues the call.
 * On a response it hides loading, replaces a null body with an error bean, runs rebuild on it and
 * then calls loadGroupBuyDataView. rebuild runs only when a view is attached; transport failures
 * call onError.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;
import com.brivadex.qm.booking.model.entitystr.ShopGroupBuyStrBean;
import com.brivadex.qm.booking.view.LoadShopGroupBuyView;
import com.brivadex.qm.util.CompareTimeUtil;
import com.brivadex.qm.util.ResultBeanUtil;

import java.text.ParseException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadShopGroupBuyModel {

    LoadShopGroupBuyView loadShopGroupBuyView;
    public LoadShopGroupBuyModel( LoadShopGroupBuyView loadShopGroupBuyView  ){
        this.loadShopGroupBuyView = loadShopGroupBuyView;
    }

    public void loadGroupBuyData(String shopId ){
        if( loadShopGroupBuyView != null )  loadShopGroupBuyView.showLoading();
        RetrofitAPIManager.provideClientApi( DemoCache.getToken() ).loadShopGroupBuyData( shopId ).enqueue(
                new Callback<ShopGroupBuyStrBean>() {
                    @Override
                    public void onResponse(Call<ShopGroupBuyStrBean> call, Response<ShopGroupBuyStrBean> response) {
                        if( loadShopGroupBuyView != null ) loadShopGroupBuyView.hideLoading();

                        ShopGroupBuyStrBean groupBuyStrBean = response.body();

                        // A non-2xx reply gets an error bean with code, message and HTTP code;
                        // rebuild treats its null data list as empty.
                        if( groupBuyStrBean == null ){
                            groupBuyStrBean = new ShopGroupBuyStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson( response );
                            groupBuyStrBean.setCode( resultBean.getCode() );
                            groupBuyStrBean.setMsg( resultBean.getMsg() );
                            groupBuyStrBean.setHttpCode( resultBean.getHttpCode() );
                        }
                        if( loadShopGroupBuyView != null  ) {
                            // Must come before the view call, since it sets outDate on the same
                            // beans the view receives.
                            rebuild( groupBuyStrBean );
                            loadShopGroupBuyView.loadGroupBuyDataView( groupBuyStrBean );
                        }
                    }

                    @Override
                    public void onFailure(Call<ShopGroupBuyStrBean> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if( loadShopGroupBuyView  != null ) loadShopGroupBuyView.onError();
                    }
                }
        );
    }

    /**
     * 设置商品是否为过期的团购
     * @param groupBuyStrBean
     */
    private void rebuild(ShopGroupBuyStrBean groupBuyStrBean) {
        if( groupBuyStrBean == null ) return ;

        List<ShopGroupBuyBean> groupBuyBeanList = groupBuyStrBean.getData();
        int size = groupBuyBeanList == null ? 0 : groupBuyBeanList.size();

        ShopGroupBuyBean groupBuyBean = null;

        // Null offers are skipped; for the rest, both outDate and its reason are written in either
        // branch.
        for( int index = 0; index < size; index++ ){
            groupBuyBean = groupBuyBeanList.get( index );
            if( groupBuyBean == null ) continue;
            groupBuyBean.getGroupBuyEffectiveDateTime();
            String endTime =  groupBuyBean.getGroupBuyInvalidDateTime();

            try {
                // For example, an invalid time an hour ago gives false, so the offer is marked out
                // of date; one an hour ahead gives true, so it is marked purchasable.
                if (!CompareTimeUtil.compareTwoTime(endTime)) { //为false说明endTime已早于当前时间
                    groupBuyBean.setOutDate( true );
                    groupBuyBean.setOutDateReason( "已经过了有效时间，不能购买" );
                } else {
                    groupBuyBean.setOutDate( false );
                    groupBuyBean.setOutDateReason( "在购买期限内" );
                }
            } catch (ParseException e1) {
                // On a parse error the offer keeps whatever outDate and reason it already had, and
                // the loop goes on to the next offer.
                e1.printStackTrace();
            }
        }

    }
}
