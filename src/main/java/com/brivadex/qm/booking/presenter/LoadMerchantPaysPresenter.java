/*
 * Backs a merchant payment screen with two independent calls: loading a merchant's pay information
 * by business id, and submitting a scan payment from a prepared request bean. Each call is
 * forwarded unchanged to its own model, created once in the constructor from the matching view.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadMerchantPaysInfoModel;
import com.brivadex.qm.booking.model.PayMerchantPerModel;
import com.brivadex.qm.booking.model.entity.PayMerchantPerSubBean;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.booking.view.PayMerchantScanView;

public class LoadMerchantPaysPresenter {

	LoadMerchantPaysInfoModel merchantPaysInfoModel;

	PayMerchantPerModel payMerchantPerModel;
	/**
	 * 构造
	 */
	public LoadMerchantPaysPresenter(LoadMerchantPaysInfoView loadMerchantPaysView,
			PayMerchantScanView payMerchantScanView) {
		merchantPaysInfoModel = new LoadMerchantPaysInfoModel(loadMerchantPaysView);
		payMerchantPerModel = new PayMerchantPerModel(payMerchantScanView);
	}

	/**
	 * 加载商家代买单信息
	 */
	public void loadMerchantPays(String busiId) {
		merchantPaysInfoModel.loadMerchantPays(busiId);
	}

	/**
	 * 向服务器请求数据
	 */
	public void payMerchantScan(PayMerchantPerSubBean payMerchantPerSubBean) {
		payMerchantPerModel.payMerchantScan(payMerchantPerSubBean);
	}


}
