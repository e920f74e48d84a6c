/*
 * Loads an order's logistics by forwarding a request bean to a logistics model created from the
 * given view.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadLogisticInfoModel;
import com.brivadex.qm.booking.model.entity.ExpressLogiSubBean;
import com.brivadex.qm.booking.view.LoadLogisticInfoView;

public class LogisticOrderPresenter {

	LoadLogisticInfoModel loadLogisticInfoModel;
	/**
	 * 构造
	 */
	public LogisticOrderPresenter(LoadLogisticInfoView loadLogisticInfoView) {
		loadLogisticInfoModel = new LoadLogisticInfoModel(loadLogisticInfoView);
	}

	/**
	 * 加载订单物流信息
	 */
	public void loadLogisticInfo(ExpressLogiSubBean subBean) {
		// A null bean returns quietly, so the model is not called and no error is raised.
		if(subBean==null)
			return;
		loadLogisticInfoModel.loadLogisticInfo(subBean);
	}


}
