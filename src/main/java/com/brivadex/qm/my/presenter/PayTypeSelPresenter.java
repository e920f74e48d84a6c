/*
 * Passes the chosen pay type string unchanged to a SelectPayTypeModel built around the view given
 * to the constructor. The string is not checked here.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.SelectPayTypeModel;
import com.brivadex.qm.my.view.SelectPayTypeView;

public class PayTypeSelPresenter {


    SelectPayTypeModel selectPayTypeModel;


    public PayTypeSelPresenter(SelectPayTypeView queryBalanceView) {

        selectPayTypeModel = new SelectPayTypeModel(queryBalanceView);

    }


    public void selectPayType(String payType) {

        selectPayTypeModel.selectPayType(payType);

    }

}
