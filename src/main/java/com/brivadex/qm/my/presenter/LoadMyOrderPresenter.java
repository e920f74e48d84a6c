/*
 * Fronts two separate models. Order-list paging goes to a LoadMyOrdersModel built around the
 * order-list view, and receipt confirmation goes to a ConfirmMyOrderModel built around its own
 * view, so the two flows never share a model.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.ConfirmMyOrderModel;
import com.brivadex.qm.my.model.LoadMyOrdersModel;
import com.brivadex.qm.my.model.entity.PageConditionBean;
import com.brivadex.qm.my.view.ConfirmMyOrderView;
import com.brivadex.qm.my.view.LoadMyOrderView;

public class LoadMyOrderPresenter {


    LoadMyOrdersModel myOrdersModel;
    ConfirmMyOrderModel confirmMyOrderModel;


    public LoadMyOrderPresenter(LoadMyOrderView myOrderView, ConfirmMyOrderView confirmMyOrderView) {

        myOrdersModel = new LoadMyOrdersModel(myOrderView);

        confirmMyOrderModel = new ConfirmMyOrderModel(confirmMyOrderView);

    }


    public void loadMyOrders(PageConditionBean pageConditionBean, boolean
            isFirstPost) {

        myOrdersModel.loadMyOrders(pageConditionBean, isFirstPost);

    }


    public void loadMoreMyOrders(PageConditionBean pageConditionBean) {

        myOrdersModel.loadMoreMyOrders(pageConditionBean);

    }


    /**
     * Takes only the order id and uses the model bound to the ConfirmMyOrderView, not the one
     * bound to the list view.
     */
    public void confirmOrderReceiver(String orderId) {

        confirmMyOrderModel.confirmOrderReceiver(orderId);

    }

}
