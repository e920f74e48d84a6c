/*
 * Groups five requests: user pay info, balance, sign contract, pay methods and getCash. The
 * constructor builds each model around one of the five views. The presenter holds no state besides
 * these models and enforces no call order. Only loadPayMethod adds anything to its input, a null
 * second argument.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.my.model.GetCashModel;
import com.brivadex.qm.my.model.LoadPayMethodModel;
import com.brivadex.qm.my.model.LoadSignContractModel;
import com.brivadex.qm.my.model.QueryBalanceModel;
import com.brivadex.qm.my.view.GetCashInBankView;
import com.brivadex.qm.my.view.LoadPayMethodView;
import com.brivadex.qm.my.view.LoadSignContractView;
import com.brivadex.qm.my.view.QueryBalanceView;

public class RechargeGetCashPresenter {


    LoadUserPayInfoModel loadUserPayInfoModel;
    QueryBalanceModel queryBalanceModel;
    LoadSignContractModel loadSignContractModel;
    LoadPayMethodModel loadPayMethodModel;
    GetCashModel getCashModel;

    public RechargeGetCashPresenter(LoadUserPayInfoView loadUserPayInfoView,
                                    QueryBalanceView queryBalanceView,
                                    LoadSignContractView loadSignContractView,
                                    LoadPayMethodView loadPayMethodView,
                                    GetCashInBankView getCashInBankView) {

        loadUserPayInfoModel = new LoadUserPayInfoModel(loadUserPayInfoView);
        queryBalanceModel = new QueryBalanceModel(queryBalanceView);
        loadSignContractModel = new LoadSignContractModel(loadSignContractView);
        loadPayMethodModel = new LoadPayMethodModel(loadPayMethodView);
        getCashModel = new GetCashModel(getCashInBankView);

    }


    public void loadUserPayInfo() {

        loadUserPayInfoModel.loadUserPayInfo();

    }


    public void queryBalance() {

        queryBalanceModel.queryBalance();

    }


    public void loadSignContract() {

        loadSignContractModel.loadSignContract();

    }


    //加载充值方式
    public void loadPayMethod(String payMethod) {
        // Every call from this presenter gives the model's second parameter null, so only the pay
        // method string varies.
        loadPayMethodModel.loadPayMethod(payMethod, null);
    }


    /**
     * Hands the double amount and the pay password string to GetCashModel without checking or
     * converting either.
     */
    public void getCash(double amount, String payPwd) {
        getCashModel.getCash(amount, payPwd);
    }


}
