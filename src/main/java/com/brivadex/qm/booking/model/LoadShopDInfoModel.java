/*
 * Loads a restaurant's detail, reshapes it for display and passes it to a view. After the detail
 * call returns, rebuildData flattens the goods of every category into one list on the detail bean
 * and tags each good with its category. It also computes a deduction price where allowed, and
 * calls checkOutDateGood to mark goods outside their sale window. Finally it drops empty or
 * unavailable carousel pictures. The data object is changed in place before loadShopDetailData
 * runs, so the view sees the rebuilt form.
 */
package com.brivadex.qm.booking.model;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.ShopDetailInfoBean;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.model.entitystr.ShopDetailInfoStrBean;
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.booking.view.LoadShopDetailInfoView;
import com.brivadex.qm.util.CompareTimeUtil;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.MyDoubleUtil;
import com.brivadex.qm.util.ResultBeanUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadShopDInfoModel {
    LoadShopDetailInfoView detailInfoView;
    public LoadShopDInfoModel( LoadShopDetailInfoView detailInfoView  ){
        this.detailInfoView = detailInfoView;
    }

    public void loadShopDetailData( String retasurantId  ){
        if( detailInfoView != null ) detailInfoView.showLoading();
        //商户信息
        RetrofitAPIManager.provideClientApi( DemoCache.getToken() ).loadShopDetailInfo( retasurantId ).enqueue(new Callback<ShopDetailInfoStrBean>() {
            @Override
            public void onResponse(Call<ShopDetailInfoStrBean> call, Response<ShopDetailInfoStrBean> response) {
                if( detailInfoView != null )  detailInfoView.hideLoading();
                ShopDetailInfoStrBean bean = response.body();
                // A null body means a non-2xx reply; the error bean still goes through
                // rebuildData, which returns at once when getData() is null.
                if( bean == null ) {
                    bean = new ShopDetailInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson( response );
                    bean.setCode( resultBean.getCode() );
                    bean.setMsg( resultBean.getMsg() );
                    bean.setHttpCode( resultBean.getHttpCode() );
                }

                if( detailInfoView != null && bean != null ){
                    // Must run before the view call, because it writes goodsList, cateCount and
                    // the trimmed picture list into the same data object the view reads.
                    rebuildData( bean.getData() );
                    detailInfoView.loadShopDetailData( bean );

                }
            }

            @Override
            public void onFailure(Call<ShopDetailInfoStrBean> call, Throwable throwable) {
                throwable.printStackTrace();
                if( detailInfoView != null )  detailInfoView.onError();
            }
        });
    }

    /**
     * 将各分类goodsCategoryList下的商品展开成一维的List<ShopGoodBean>
     * @param shopInfoBean
     */
    private void rebuildData( ShopDetailInfoBean shopInfoBean ){
        if( shopInfoBean == null ) return ;

        // Flat list built across all categories in category order; it replaces goodsList at the
        // end.
        List<ShopGoodCategoryBean.ShopGoodBean> shopGoodBeanList = new ArrayList<>();
        boolean canPingandouDkou =  shopInfoBean.isCanUsePindAndouDikou();
        BigDecimal pingAnRatioOfBuysent = shopInfoBean.getPingAnDeduction();

        List<ShopGoodCategoryBean> shopGoodCategoryBeanList = shopInfoBean.getGoodsCategoryList();
        // A null category list counts as zero, which leaves an empty goods list and a cateCount of
        // 0.
        int cateSize = shopGoodCategoryBeanList == null ? 0 : shopGoodCategoryBeanList.size();

        ShopGoodCategoryBean shopGoodCategoryBean = null;
        for( int cateIndex = 0; cateIndex < cateSize; cateIndex++ ){
            shopGoodCategoryBean = shopGoodCategoryBeanList.get( cateIndex );
            List<ShopGoodCategoryBean.ShopGoodBean> shopBeanList = shopGoodCategoryBean.getGoodsList();

            int goodSize = shopBeanList == null ? 0 : shopBeanList.size();
            for(int index = 0; index < goodSize; index++ ){
                ShopGoodCategoryBean.ShopGoodBean bean = shopBeanList.get( index );
                if( bean == null ) continue;

                // Only the first good of each category carries cateId and cateTitleName, marking
                // where a category starts in the flat list. If that first good is null it is
                // skipped, and the category gets no marker.
                if( index == 0 ){
                    bean.setCateId( shopGoodCategoryBean.getId() );
                    bean.setCateTitleName( shopGoodCategoryBean.getName() );
                }

                // The deduction is price times ratio, passed through MyDoubleUtil.formatDouble;
                // for example, price 30 and ratio 0.1 give 3. It is stored through getDikouAmount
                // only if it reaches getRateOfOneDou(); otherwise pingAnDkPrice is left unset.
                if( canPingandouDkou ){
                    if(  pingAnRatioOfBuysent.doubleValue() > 0.0 ) {
                        BigDecimal pingDouDikou =
                                MyDoubleUtil.formatDouble( bean.getPrice().multiply( pingAnRatioOfBuysent )) ;
                        if( pingDouDikou != null && pingDouDikou.doubleValue() >= DisplayPingAnInfoUtil.getRateOfOneDou() ){
                            bean.setPingAnDkPrice(DisplayPingAnInfoUtil.getDikouAmount(pingDouDikou).doubleValue());
                        }
                    }
                }
                checkOutDateGood( bean );
                // Unlike cateId, every non-null good gets categoryId and categoryName.
                bean.setCategoryId( shopGoodCategoryBean.getId()  );
                bean.setCategoryName( shopGoodCategoryBean.getName() );
                shopGoodBeanList.add( bean );
            }
        }
        shopInfoBean.setGoodsList( shopGoodBeanList );

        // Counts entries in the category list, not goods.
        shopInfoBean.setCateCount( cateSize );

        //删除为空或不可用的图片对象
        List<ShopDetailInfoBean.MallCarousePicBean> mallCarousePicList = shopInfoBean.getMallCarouselPicList();
        int picSize = mallCarousePicList == null ? 0 : mallCarousePicList.size();

        // Removing an item shifts later items left, so index is stepped back and picSize refreshed
        // to re-check the same position. For example, with [A, null, B], the null at 1 is removed,
        // index returns to 0, and the loop moves on to 1, where B now sits.
        for( int index = 0; index < picSize; index++ ){
            ShopDetailInfoBean.MallCarousePicBean bean = mallCarousePicList.get( index );
            if( bean == null ||  ( bean != null && !bean.isAvailable() )){  mallCarousePicList.remove( index );  index--; picSize = mallCarousePicList.size();   }
        }
    }


    /**
     * 计算是否是过期的商品
     * @param shopGoodBean
     */
    private void checkOutDateGood(ShopGoodCategoryBean.ShopGoodBean shopGoodBean) {
        if( shopGoodBean == null ) return ;

        String openeDate = shopGoodBean.getStartDate();
        String endDate = shopGoodBean.getEndDate();

        String openTime = shopGoodBean.getStartTime();
        String endTime = shopGoodBean.getEndTime();

        // With neither end date nor end time the good has no sale limit and keeps its current
        // outDate value.
        if( StringUtil.isEmpty( endDate) && StringUtil.isEmpty( endTime) )  return ;

        try {
            // Here exactly one of the two end fields is empty.
            if( StringUtil.isEmpty( endDate ) || StringUtil.isEmpty( endTime ) ){
                if( StringUtil.isEmpty( endDate) ){//结束日期为空，只按每天的时分判断
                    // compareTwoTime is false once the given time is earlier than now. So the good
                    // is closed if today's open time is still ahead or today's end time has
                    // passed.
                    if( CompareTimeUtil.compareTwoTime( DateTiemUtil.getCurrentDayMonthYear() + " " + openTime ) ||
                            !CompareTimeUtil.compareTwoTime( DateTiemUtil.getCurrentDayMonthYear() + " " + endTime) ){
                        shopGoodBean.setOutDate( true );
                        shopGoodBean.setOutDateReason( "在" + openTime + "-" + endTime + "时间段内售卖" );
                    }

                }else if( StringUtil.isEmpty( endTime )){ // 结束时分为空，只按日期判断
                    // The end date is a date only, so it is compared as the end of that day.
                    if( CompareTimeUtil.compareTwoDay( openeDate ) || !CompareTimeUtil.compareTwoTime( endDate + " 23:59:59" ) ){
                        // Either test marks the good as ended, with the same reason text.
                        shopGoodBean.setOutDate( true );
                        shopGoodBean.setOutDateReason( "已经结束售卖" );
                    }
                }

            }else{
                //在售卖的日期范围内，再按每天的时分判断
                if( !CompareTimeUtil.compareTwoTime( openeDate + " " + openTime )  &&
                        CompareTimeUtil.compareTwoTime(endDate + " " + endTime ) ){
                    // Inside the full date-time range, the daily window is checked the same way as
                    // when the end date is empty.
                    if( CompareTimeUtil.compareTwoTime( DateTiemUtil.getCurrentDayMonthYear() + " " + openTime ) ||
                            !CompareTimeUtil.compareTwoTime( DateTiemUtil.getCurrentDayMonthYear() + " " + endTime) ){
                        shopGoodBean.setOutDate( true );
                        shopGoodBean.setOutDateReason( "在" + openTime + "-" + endTime + "时间段内售卖" );
                    }
                }else{
                    // Anything outside the range, including a start still ahead, is marked as
                    // ended.
                    shopGoodBean.setOutDate( true );
                    shopGoodBean.setOutDateReason( "已经结束售卖" );
                }
            }
        } catch (ParseException e) {
            // A parse error leaves outDate untouched, since the flags are set only after the
            // comparisons succeed.
            e.printStackTrace();
        }

    }

}
