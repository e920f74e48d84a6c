/*
 * Serves the scene order detail screen with two independent actions, loading an order's details
 * and reporting it. Each is forwarded unchanged to a model built from the matching view in the
 * constructor, so no state is shared and the calls can come in any order.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadUserOrderDetailModel;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.my.model.ReportInfoModel;
import com.brivadex.qm.my.view.OnReportInfoView;

public class SceneOrderDetailPresenter {
    LoadUserOrderDetailModel userOrderDetailModel;
    ReportInfoModel reportInfoModel;

    public SceneOrderDetailPresenter(LoadUserOrderDetailView detailView, OnReportInfoView infoView) {
        userOrderDetailModel = new LoadUserOrderDetailModel(detailView);
        reportInfoModel = new ReportInfoModel(infoView);
    }

    /**
     * 加载订单详细信息
     *
     * @param orderId
     */
    public void loadUserOrderDetail(String orderId) {
        userOrderDetailModel.loadUserOrderDetail(orderId);
    }

    /**
     * 举报
     *
     * @param id
     * @param reason
     */
    public void reportInfo(String id, String reason) {
        reportInfoModel.reportInfo(id, reason);
    }
}
