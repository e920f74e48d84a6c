/*
 * Backs the history order screen with the same three models and the same forwarding as
 * LoadBusiOrderDataPresenter. Order pages load through loadOrderData and then loadMoreOrderData on
 * one shared order data model. Sending goods has its own model. Refund and receipt decisions all
 * go to one refund model. Each instance builds its own models, so none are shared with the other
 * order presenter.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.business.model.BusiDoRefundOrderModel;
import com.brivadex.qm.business.model.DeliveryGoodsModel;
import com.brivadex.qm.business.model.LoadBusiOrderDataModel;
import com.brivadex.qm.business.model.entity.BusiRefuseOrderSubBean;
import com.brivadex.qm.business.model.entity.OrderRefundDoSubBean;
import com.brivadex.qm.business.model.entity.RequestOrderBean;
import com.brivadex.qm.business.view.BusiDoRefundOrderView;
import com.brivadex.qm.business.view.DeliveryGoodsView;
import com.brivadex.qm.business.view.LoadBusiOrderDataView;

public class LoadHistoryOrderPresenter {
    LoadBusiOrderDataModel orderDataModel;
    DeliveryGoodsModel deliveryGoodsModel;
    BusiDoRefundOrderModel doRefundOrderModel;

    /**
     * Each view goes into its own model; the presenter keeps no reference to the views.
     */
    public LoadHistoryOrderPresenter(LoadBusiOrderDataView loadBusiOrderDataView, DeliveryGoodsView deliveryGoodsView, BusiDoRefundOrderView doRefundOrderView)
    {
        orderDataModel=new LoadBusiOrderDataModel(loadBusiOrderDataView);
        deliveryGoodsModel=new DeliveryGoodsModel(deliveryGoodsView);
        doRefundOrderModel=new BusiDoRefundOrderModel(doRefundOrderView);
    }
    /**
     * Same call as the live order list, so history versus current orders must be told apart by the
     * bean's condition or by isAllType.
     */
    public void loadOrderData(RequestOrderBean bean,boolean isAllType)
    {
        orderDataModel.loadOrderData(bean,isAllType);
    }

    /**
     * Later pages reuse orderDataModel, which is the only place paging state could be kept.
     */
    public void loadMoreOrderData(RequestOrderBean bean)
    {
        orderDataModel.loadMoreOrderData(bean);
    }

    public void sendOrderGood(String requestId)
    {
        deliveryGoodsModel.sendGood(requestId);
    }

    /**
     * Agree and refuse pass the same bean type; the method name alone tells the model which
     * outcome is meant.
     */
    public void agreeRefundOrder(OrderRefundDoSubBean subBean)
    {
        doRefundOrderModel.agreeRefundOrder(subBean);
    }

    public void refuseRefundOrder(OrderRefundDoSubBean subBean)
    {
        doRefundOrderModel.refuseRefundOrder(subBean);
    }

    /**
     * Receiving needs only the request id and the order id.
     */
    public void receiverOrder(String requestId,String orderId)
    {
        doRefundOrderModel.receiverOrder(requestId, orderId);
    }

    /**
     * Refusing receipt instead takes a bean that adds the merchant's reply title and content.
     */
    public void refuseReceiverOrder(BusiRefuseOrderSubBean subBean)
    {
        doRefundOrderModel.refuseReceiverOrder(subBean);
    }

}
