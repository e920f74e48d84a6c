/*
 * Supports a store order detail screen with loads of the order itself, the seller's business info
 * and the order's logistics, plus reporting. Each has its own model built from the matching view
 * in the constructor. Every method forwards its arguments unchanged except loadLogisticInfo, which
 * drops a null request.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadLogisticInfoModel;
import com.brivadex.qm.booking.model.LoadUserOrderDetailModel;
import com.brivadex.qm.booking.model.entity.ExpressLogiSubBean;
import com.brivadex.qm.booking.view.LoadLogisticInfoView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.my.model.LoadBusiInfoModel;
import com.brivadex.qm.my.model.ReportInfoModel;
import com.brivadex.qm.my.view.LoadBusinessInfoView;
import com.brivadex.qm.my.view.OnReportInfoView;

public class ProOrderDetailPresenter {

    LoadUserOrderDetailModel userOrderDetailModel;

    ReportInfoModel reportInfoModel;

    LoadBusiInfoModel loadBusiInfoModel;

    LoadLogisticInfoModel loadLogisticInfoModel;

    public ProOrderDetailPresenter(LoadUserOrderDetailView loadUserOrderDetailView,
                                   OnReportInfoView reportInfoView,
                                   LoadBusinessInfoView loadBusinessInfoView,
                                   LoadLogisticInfoView loadLogisticInfoView) {
        // Each model is given only its own view; none of these models share a view, unlike those
        // in LoadOrderPayPresenter.
        userOrderDetailModel = new LoadUserOrderDetailModel(loadUserOrderDetailView);
        reportInfoModel = new ReportInfoModel(reportInfoView);
        loadBusiInfoModel = new LoadBusiInfoModel(loadBusinessInfoView);
        loadLogisticInfoModel = new LoadLogisticInfoModel(loadLogisticInfoView);
    }

    /**
     * 加载商城订单数据
     */
    public void loadUserOrderDetail(String orderId){
        userOrderDetailModel.loadUserOrderDetail(orderId);
    }

    /**
     * 举报信息
     */
    public void reportInfo(String poId,String content){
        reportInfoModel.reportInfo(poId, content);
    }

    /**
     * 加载商家信息
     */
    public void loadBusiInfo(String busiId){
        loadBusiInfoModel.loadBusiInfo(busiId);
    }

    /**
     * 加载订单物流信息
     */
    public void loadLogisticInfo(ExpressLogiSubBean subBean) {
        // Uses the same guard as LogisticOrderPresenter: with a null bean nothing is requested and
        // no error is raised.
        if(subBean==null)
            return;
        loadLogisticInfoModel.loadLogisticInfo(subBean);
    }
}
