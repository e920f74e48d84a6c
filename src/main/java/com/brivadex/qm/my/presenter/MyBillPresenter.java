/*
 * Pages through pay bills by forwarding to a single LoadBillInfoModel bound to the bill view.
 * loadPayBill handles the first request and loadMorePayBill handles later ones, and each passes
 * its PayBillSubBean unchanged.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.LoadBillInfoModel;
import com.brivadex.qm.my.model.entity.PayBillSubBean;
import com.brivadex.qm.my.view.PayBillInfoView;

public class MyBillPresenter {

    LoadBillInfoModel loadBillInfoModel;


    public MyBillPresenter(PayBillInfoView payBillInfoView) {

        loadBillInfoModel = new LoadBillInfoModel(payBillInfoView);

    }


    public void loadPayBill(PayBillSubBean payBillSubBean) {

        loadBillInfoModel.loadPayBill(payBillSubBean);

    }


    public void loadMorePayBill(PayBillSubBean payBillSubBean) {

        loadBillInfoModel.loadMorePayBill(payBillSubBean);

    }

}
