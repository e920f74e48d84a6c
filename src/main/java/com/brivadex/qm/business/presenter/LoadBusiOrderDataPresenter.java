/*
 * Backs the merchant's order list screen with three models: one loads order pages, one sends
 * goods, and one handles refund and receipt decisions. Paging goes through loadOrderData for a
 * first or reset load and loadMoreOrderData for later pages, both sharing the same order data
 * model. The refund and receipt actions all go to the one refund model. Each method forwards its
 * arguments unchanged.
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

public class LoadBusiOrderDataPresenter {
    LoadBusiOrderDataModel orderDataModel;
    DeliveryGoodsModel deliveryGoodsModel;
    BusiDoRefundOrderModel doRefundOrderModel;

    /**
     * Each view is bound to its model here; a null view is passed straight into that model's
     * constructor.
     */
    public LoadBusiOrderDataPresenter(LoadBusiOrderDataView loadBusiOrderDataView, DeliveryGoodsView deliveryGoodsView, BusiDoRefundOrderView doRefundOrderView)
    {
        orderDataModel=new LoadBusiOrderDataModel(loadBusiOrderDataView);
        deliveryGoodsModel=new DeliveryGoodsModel(deliveryGoodsView);
        doRefundOrderModel=new BusiDoRefundOrderModel(doRefundOrderView);
    }
    /**
     * isAllType is forwarded to the model together with the request bean; the bean's condition and
     * page carry the filters.
     */
    public void loadOrderData(RequestOrderBean bean,boolean isAllType)
    {
        orderDataModel.loadOrderData(bean,isAllType);
    }

    /**
     * Uses the same model as loadOrderData, so any paging state between the two calls lives in
     * that model.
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
     * Agree and refuse both take an OrderRefundDoSubBean; only the method chosen here tells the
     * model which decision was made.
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
     * Accepting an order needs only the two ids, while refusing it takes a bean that also carries
     * the merchant's reply.
     */
    public void receiverOrder(String requestId,String orderId)
    {
        doRefundOrderModel.receiverOrder(requestId, orderId);
    }

    /**
     * Shares doRefundOrderModel with the refund actions, so its results reach the same
     * BusiDoRefundOrderView.
     */
    public void refuseReceiverOrder(BusiRefuseOrderSubBean subBean)
    {
        doRefundOrderModel.refuseReceiverOrder(subBean);
    }

}
