/*
 * Supports applying for a refund on a store order. It loads the order's details and submits a
 * first or repeat refund request. A refund model and an order detail model are built once in the
 * constructor from their views.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.ApplyRefundModel;
import com.brivadex.qm.booking.model.LoadUserOrderDetailModel;
import com.brivadex.qm.booking.model.entity.ApplyRefundSubBean;
import com.brivadex.qm.booking.view.ApplyRefundOrderView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;

public class RefundGroupOrderPresenter {

	ApplyRefundModel applyRefundModel;

	LoadUserOrderDetailModel loadUserOrderDetailModel;
	/**
	 * 构造
	 */
	public RefundGroupOrderPresenter(ApplyRefundOrderView loadApplyRefundOrderView,LoadUserOrderDetailView loadUserOrderDetailView) {
		applyRefundModel = new ApplyRefundModel(loadApplyRefundOrderView);
		loadUserOrderDetailModel = new LoadUserOrderDetailModel(loadUserOrderDetailView);
	}

	/**
	 * 加载商城订单数据
	 */
	public void loadUserOrderDetail(String orderId){
		loadUserOrderDetailModel.loadUserOrderDetail(orderId);
	}

	/**
	 * 申请退款
	 */
	public void refundOrder(ApplyRefundSubBean refundSubBean){
		applyRefundModel.refundOrder(refundSubBean);
	}

	/**
	 * 再次申请退款
	 */
	public void refundOrderAgain(ApplyRefundSubBean refundSubBean){

		// Takes the same bean type as refundOrder. The two differ only in which model method is
		// called.
		applyRefundModel.refundOrderAgain(refundSubBean);
	}


}
