/*
 * Drives a shop detail screen. It loads a shop's details, manages that shop's cart, records
 * favourites and checks favourite status, and files reports. Four models are built once by the
 * injected constructor, one per view, and each public method forwards its arguments unchanged to
 * one of them.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadShopCartModel;
import com.brivadex.qm.booking.model.LoadShopDInfoModel;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.view.LoadShopCartDataView;
import com.brivadex.qm.booking.view.LoadShopDetailInfoView;
import com.brivadex.qm.my.model.AddFavModel;
import com.brivadex.qm.my.model.ReportInfoModel;
import com.brivadex.qm.my.model.entity.AddFavSubBean;
import com.brivadex.qm.my.view.AddFavResultView;
import com.brivadex.qm.my.view.OnReportInfoView;

import javax.inject.Inject;

public class LoadShopDInfoPresenter {

    LoadShopDInfoModel shopDInfoModel;

    AddFavModel addFavModel;

    ReportInfoModel reportInfoModel;

    /**
     * This single cart model is shared by the five cart methods below: load, add, delete, clear
     * and change.
     */
    LoadShopCartModel addCartModel;

    @Inject
    public LoadShopDInfoPresenter(LoadShopDetailInfoView shopDetailInfoView,
                         AddFavResultView addFavResultView,
                         OnReportInfoView reportInfoView,
                         LoadShopCartDataView shopCartDataView) {
        shopDInfoModel = new LoadShopDInfoModel(shopDetailInfoView);
        addFavModel = new AddFavModel(addFavResultView);
        reportInfoModel = new ReportInfoModel(reportInfoView);
        addCartModel = new LoadShopCartModel(shopCartDataView);
    }

    /**
     * 加载商家详情
     * @param busiId
     */
    public void loadShopDetailData(String busiId){
        shopDInfoModel.loadShopDetailData(busiId);
    }

    /**
     * 加载购物车
     * @param shopId
     */
    public void loadShopCardData(String shopId){
        addCartModel.loadShopCardData(shopId);
    }

    /**
     * 商品加入购物车
     * @param addShopCart
     */
    public void addProduceInCart(AddShopCartBean addShopCart){
        addCartModel.addProduceInCart(addShopCart);
    }

    /**
     * 购物车商品数量减一
     * @param ids
     */
    public void delProInShopCard(IdsBean ids){
        addCartModel.delProInShopCard(ids);
    }

    /**
     * 清空购物车商品
     * @param ids
     */
    public void clearAllShopCard(IdsBean ids){
        // The public name differs from the model's: clearAllShopCard calls clearAllProInShopCard,
        // taking the same IdsBean type as the single-item delete.
        addCartModel.clearAllProInShopCard(ids);
    }

    /**
     * 修改购物车中商品数量
     * @param addShopCart
     */
    public void changeProShopCardInfo(AddShopCartBean addShopCart){
        addCartModel.changeProShopCardInfo(addShopCart);
    }

    /**
     * 收藏
     * @param addFav
     */
    public void addFav(AddFavSubBean addFav){
        addFavModel.addFav(addFav);
    }

    /**
     * 是否收藏了
     * @param poId
     */
    public void isHadFav(String poId,String type){
        // addFav and isHadFav share addFavModel, so both the favourite request and the status
        // check go through the one model built on addFavResultView.
        addFavModel.isHadFav(poId, type);
    }

    /**
     * Forwards the item id and report text to reportInfoModel, the same call
     * ProOrderDetailPresenter makes.
     */
    public void reportInfo(String poId,String content){
        reportInfoModel.reportInfo(poId, content);
    }

}
