/*
 * Handles one refund through a single model: loading its detail, loading its history and
 * cancelling it. All three take the same refund id and share the one model built on the given
 * view.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.RefundDetailModel;
import com.brivadex.qm.booking.view.RefundDetailView;

public class RefundDetailPresenter {

	RefundDetailModel refundDetailModel;

	/**
	 * 构造
	 */
	public RefundDetailPresenter(RefundDetailView refundDetailView) {
		refundDetailModel = new RefundDetailModel(refundDetailView);
	}

	/**
	 * 加载退款详情
	 */
	public void loadRefundDetail(String refundId) {
		refundDetailModel.loadRefundDetail(refundId);
	}

	/**
	 * 加载退款历史
	 */
	public void loadRefundHistory(String refundId) {
		refundDetailModel.loadRefundHistory(refundId);
	}

	/**
	 * 取消退款
	 */
	public void cancelRefund(String refundId) {
		refundDetailModel.cancelRefund(refundId);
	}


}
