/*
 * Presenter for confirming a group-buy order. It loads a merchant's payment methods through
 * LoadMerchantPaysInfoModel and submits the order through ConfirmOrderModel, each built around the
 * view given to the constructor. Both public methods simply delegate and keep no state between
 * calls.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.ConfirmOrderModel;
import com.brivadex.qm.booking.model.LoadMerchantPaysInfoModel;
import com.brivadex.qm.booking.model.entity.SubmitShopOrderBean;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.booking.view.SubmitShopOrderView;

public class ConfirmGroupOrderPresenter {
    public ConfirmGroupOrderPresenter(LoadMerchantPaysInfoView loadMerchantPaysInfoView, SubmitShopOrderView submitShopOrderView) {
        loadMerchantPaysInfoModel = new LoadMerchantPaysInfoModel(loadMerchantPaysInfoView);
        confirmOrderModel = new ConfirmOrderModel(submitShopOrderView);
    }

    LoadMerchantPaysInfoModel loadMerchantPaysInfoModel;

    ConfirmOrderModel confirmOrderModel;

    /**
     * Requests the payment methods of the given merchant; results are not returned here, so they
     * reach the caller only through the LoadMerchantPaysInfoView the model was built with.
     */
    public void loadMerchantPays(String merchantId){
        loadMerchantPaysInfoModel.loadMerchantPays(merchantId);
    }

    /**
     * 拼团提交货定单
     */
    public void submitGroupBuyOrder(SubmitShopOrderBean shopOrderBean){
        // Uses the group-buy submit path of ConfirmOrderModel, which reports through the
        // SubmitShopOrderView passed to the constructor.
        confirmOrderModel.submitGroupBuyOrder(shopOrderBean);
    }

}
