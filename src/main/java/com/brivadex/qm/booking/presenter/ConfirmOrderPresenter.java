/*
 * Presenter behind order confirmation that binds models to view callbacks for order submission,
 * reverse lookup of an address from coordinates, merchant payment methods, cart clearing, merchant
 * distance, business service info and message counts. Dagger can build it through the @Inject
 * constructor from six views. Every public method is void and forwards one call to its model, so
 * results flow back only through the views handed to the models. No ordering between the calls is
 * enforced here.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.ConfirmOrderModel;
import com.brivadex.qm.booking.model.ConfirmRemoveProCartModel;
import com.brivadex.qm.booking.model.GetLocationByLonlatModel;
import com.brivadex.qm.booking.model.LoadMerDistanceModel;
import com.brivadex.qm.booking.model.LoadMerchantPaysInfoModel;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entity.SubmitShopOrderBean;
import com.brivadex.qm.booking.model.entity.merchantDistanceSubBean;
import com.brivadex.qm.booking.view.GetLocationByLonView;
import com.brivadex.qm.booking.view.LoadMerDistanceView;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.booking.view.SubmitShopOrderView;
import com.brivadex.qm.my.model.LoadBusiInfoModel;
import com.brivadex.qm.my.view.LoadBusinessInfoView;
import com.brivadex.qm.pingan.model.LoadCountDataModel;
import com.brivadex.qm.pingan.view.LoadCountDataView;

import javax.inject.Inject;

public class ConfirmOrderPresenter {
    /**
     * Takes six views but builds seven models, because the cart-removal model is constructed
     * without a view.
     */
    @Inject
    public ConfirmOrderPresenter(SubmitShopOrderView submitOrderView,GetLocationByLonView getLocation,
                                 LoadMerchantPaysInfoView paysModel,LoadMerDistanceView distanceView,
                                 LoadBusinessInfoView business, LoadCountDataView msgCount) {
        confirmOrderModel = new ConfirmOrderModel(submitOrderView);
        locationByLonlatModel = new GetLocationByLonlatModel(getLocation);
        loadMerchantPaysInfoModel = new LoadMerchantPaysInfoModel(paysModel);
        // Unlike every other model here, this one gets no view, so cart clearing has no result
        // callback wired through this presenter.
        removeProCartModel = new ConfirmRemoveProCartModel();
        loadMerDistanceModel = new LoadMerDistanceModel(distanceView);
        loadBusiInfoModel = new LoadBusiInfoModel(business);
        loadCountDataModel = new LoadCountDataModel(msgCount);
    }
    ConfirmOrderModel confirmOrderModel;
    GetLocationByLonlatModel locationByLonlatModel;
    LoadMerchantPaysInfoModel loadMerchantPaysInfoModel;
    ConfirmRemoveProCartModel removeProCartModel;
    LoadMerDistanceModel loadMerDistanceModel;
    LoadBusiInfoModel loadBusiInfoModel;
    LoadCountDataModel loadCountDataModel;
    /**
     * 运营功能提交货定单
     */
    public void submitBusiOrder(SubmitShopOrderBean shopOrderBean){
        // The business, scene and shared-shop submit methods all use this single
        // ConfirmOrderModel, so they share one SubmitShopOrderView callback.
        confirmOrderModel.submitBusiOrder(shopOrderBean);
    }
    /**
     * 提交场景预定单
     */
    public void submitSceneOrder(SubmitShopOrderBean shopOrderBean){
        confirmOrderModel.submitSceneOrder(shopOrderBean);
    }
    /**
     * 根据经纬度请求地址
     */
    public void getLocationByLonlat(String lon,String lat){
        // Longitude comes first, matching both this method's parameters and the model call;
        // swapping them would look up the wrong place.
        locationByLonlatModel.getLocationByLonlat( lon, lat);
    }
    /**
     * 加载收款方式
     */
    public void loadMerchantPays(String merchantId){
        loadMerchantPaysInfoModel.loadMerchantPays(merchantId);
    }
    /**
     * 清空购物车产品
     */
    public void clearAllProInShopCard(IdsBean ids){
        removeProCartModel.clearAllProInShopCard(ids);
    }
    /**
     * 请求距离
     */
    public void loadDistance(merchantDistanceSubBean data){
        // The request bean is passed through unchanged; distance results go to the
        // LoadMerDistanceView given at construction.
        loadMerDistanceModel.loadDistance(data);
    }
    /**
     * 请求运营服务信息
     */
    public void loadBusiInfo(String id){
        loadBusiInfoModel.loadBusiInfo(id);
    }
    /**
     * 提交共享货定单
     */
    public void submitShareShopOrder(SubmitShopOrderBean shopOrderBean){
        confirmOrderModel.submitShareShopOrder(shopOrderBean);
    }
    /**
     * 加载计数数据
     */
    public void loadCountData(){
        // Takes no argument; the count request depends entirely on the model and the
        // LoadCountDataView it was built with.
        loadCountDataModel.loadCountData();
    }
}
