/*
 * Gathers the server calls an order payment flow needs into one object: order pay info, pay
 * methods, user pay info and balance, pay or recharge order parameters, third-party account
 * binding, order and merchant details, balance transfer and consumption apply. The constructor
 * takes eight views and builds eleven models, one per field. Each public method forwards its
 * arguments unchanged to a single model. Four models are built from the same requestOrderParView,
 * so pay, recharge, transfer and consumption requests share that view.
 */
package com.brivadex.qm.booking.presenter;

import android.util.Log;

import com.brivadex.qm.booking.model.LoadOrderPayInfoModel;
import com.brivadex.qm.booking.model.LoadUserOrderDetailModel;
import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.model.PayCousumeApplyModel;
import com.brivadex.qm.booking.model.RechargeOrderParmeterModel;
import com.brivadex.qm.booking.model.RequestOrderParModel;
import com.brivadex.qm.booking.model.TransferAccountsModel;
import com.brivadex.qm.booking.model.entity.RequestOrderParBean;
import com.brivadex.qm.booking.view.LoadOrderPayInfoView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.booking.view.RequestOrderParView;
import com.brivadex.qm.explore.model.LoadBusiMerchantInfoModel;
import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;
import com.brivadex.qm.mvp.login.model.BindThirdAccoumtModel;
import com.brivadex.qm.mvp.login.view.BindThirdAccoumtView;
import com.brivadex.qm.my.model.LoadPayMethodModel;
import com.brivadex.qm.my.model.QueryBalanceModel;
import com.brivadex.qm.my.view.LoadPayMethodView;
import com.brivadex.qm.my.view.QueryBalanceView;

public class LoadOrderPayPresenter {

	LoadOrderPayInfoModel orderPayInfoModel;
	
	LoadPayMethodModel payMethodModel;

    LoadUserPayInfoModel loadUserPayInfoModel;

    RequestOrderParModel requestOrderParModel;

    BindThirdAccoumtModel thirdAccoumtModel;

    RechargeOrderParmeterModel rechargeOrderModel;

    LoadUserOrderDetailModel orderDetaiInfoModel;

    QueryBalanceModel queryBalanceModel;

    TransferAccountsModel transferAccountsModel;

    PayCousumeApplyModel payCousumeApplyModel;

    LoadBusiMerchantInfoModel busiMerchantInfoModel;
	
	/**
	 * 构造
	 */
	public LoadOrderPayPresenter(LoadOrderPayInfoView loadOrderPayInfoView,
                                 LoadPayMethodView loadPayMethodView,
								LoadUserPayInfoView loadUserPayInfoView,
								RequestOrderParView requestOrderParView,
								BindThirdAccoumtView bindThirdAccoumtView,
                                 LoadUserOrderDetailView loadUserOrderDetailView,
                                 QueryBalanceView queryBalanceView,
                                 LoadBusiMerchantInfoView busiMerchantInfoView) {
		// Models are created eagerly here, so every field is set before any public method can run.
		orderPayInfoModel = new LoadOrderPayInfoModel(loadOrderPayInfoView);
		payMethodModel = new LoadPayMethodModel(loadPayMethodView);
        loadUserPayInfoModel = new LoadUserPayInfoModel(loadUserPayInfoView);
        requestOrderParModel = new RequestOrderParModel(requestOrderParView);
        thirdAccoumtModel = new BindThirdAccoumtModel(bindThirdAccoumtView);
        // Reuses requestOrderParView because the constructor has no separate recharge view
        // parameter.
        rechargeOrderModel = new RechargeOrderParmeterModel(requestOrderParView);
        orderDetaiInfoModel = new LoadUserOrderDetailModel(loadUserOrderDetailView);
        queryBalanceModel = new QueryBalanceModel(queryBalanceView);
        // The transfer and consumption models are likewise built from requestOrderParView.
        transferAccountsModel = new TransferAccountsModel(requestOrderParView);
        payCousumeApplyModel = new PayCousumeApplyModel(requestOrderParView);
        busiMerchantInfoModel = new LoadBusiMerchantInfoModel(busiMerchantInfoView);
	}

	/**
	 * 加载订单支付信息
	 */
	public void loadOrderPayInfo(String orderId) {
		orderPayInfoModel.loadOrderPayInfo(orderId);
	}
	
	/**
	 * 加载支付方式
	 */
	public void loadPayMethod(String type,String pId) {
		// type and pId are passed through as given, with no defaults filled in here.
		payMethodModel.loadPayMethod(type, pId);
	}

    /**
     * 加载用户支付信息
     */
    public void loadUserPayInfo() {
        // Takes no arguments, so nothing here selects whose pay info is loaded.
        loadUserPayInfoModel.loadUserPayInfo();
    }

    /**
     * 向服务器请求支付订单信息
     */
    public void requestOrderParmeter(RequestOrderParBean parBean,String orderNo) {
        // requestOrderParmeter and rechargeOrderParmeter take the same bean and order number but
        // go to different models, so choosing the method chooses the model.
        requestOrderParModel.requestOrderParmeter(parBean, orderNo);
    }

    /**
     * 向服务器请求充值订单信息
     */
    public void rechargeOrderParmeter(RequestOrderParBean parBean,String orderNo) {
        rechargeOrderModel.rechargeOrderParmeter(parBean, orderNo);
    }

    /**
     * 向服务器请求添加第三方账户
     */
    public void bindThirdAccoumt(String thirdId,String thirdName) {
        thirdAccoumtModel.bindThirdAccoumt(thirdId,thirdName);
    }

    /**
     * 向服务器请求商城订单详情信息
     */
    public void loadUserOrderDetail(String orderId){
        orderDetaiInfoModel.loadUserOrderDetail(orderId);
    }

    /**
     * 向服务器请求余额查询
     */
    public void queryBalance(){
        queryBalanceModel.queryBalance();
    }

    /**
     * 余额转给他人
     */
    public void transferAccount(String desUserAccount,double payAmount, String rechargePassword, String message, String key){
        // The amount, password, message and key reach the model untouched. There is no range check
        // here, so a zero or negative payAmount is not rejected at this point.
        transferAccountsModel.transferAccount(desUserAccount, payAmount, rechargePassword, message,key);
    }

    /**
     * 消费申请
     */
    public void cousumeApply(RequestOrderParBean requestBean,String pId){
        payCousumeApplyModel.cousumeApply(requestBean, pId);
    }

    /**
     * 向服务器请求商家信息
     */
    public void loadMerchantInfo(String merchantId){
        // Writes an info log with tag qm before each merchant lookup.
        Log.i("qm","------获取商家信息-------------");
        busiMerchantInfoModel.loadMerchantInfo(merchantId);
    }
}
