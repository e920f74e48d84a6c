/*
 * Backs the merchant order detail screen with two models: one loads an order's detail and one
 * handles sending the goods. Each view is handed to its model in the constructor and is not kept
 * by the presenter. Both methods forward their arguments unchanged.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.business.model.DeliveryGoodsModel;
import com.brivadex.qm.business.model.LoadBusiOrderDetaiInfoModel;
import com.brivadex.qm.business.view.DeliveryGoodsView;
import com.brivadex.qm.business.view.LoadBusiOrderDetailView;

public class BusiOrderDetailPresenter {
    LoadBusiOrderDetaiInfoModel orderDetaiInfoModel;
    DeliveryGoodsModel deliveryGoodsModel;

    /**
     * Builds new model instances for each presenter, so models are not shared with other
     * presenters.
     */
    public BusiOrderDetailPresenter(LoadBusiOrderDetailView loadBusiOrderDetailView, DeliveryGoodsView deliveryGoodsView)
    {
        orderDetaiInfoModel=new LoadBusiOrderDetaiInfoModel(loadBusiOrderDetailView);
        deliveryGoodsModel=new DeliveryGoodsModel(deliveryGoodsView);
    }


    public void loadOrderDetailInfo(String requestId, String orderId)
    {
        orderDetaiInfoModel.loadOrderDetailInfo(requestId,orderId);
    }


    /**
     * Takes only a requestId; the order to send is chosen by the model from that value.
     */
    public void sendOrderGood(String requestId)
    {
        deliveryGoodsModel.sendGood(requestId);
    }

}
