/*
 * Forwards the refund screen's requests to three models: order-detail loading, upload-token
 * fetching and refund submission. The constructor builds each model from the matching view
 * argument, so every later call goes straight to a model that already exists. The presenter shares
 * no state between the models and adds no logic of its own.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.ApplyRefundModel;
import com.brivadex.qm.booking.model.LoadUserOrderDetailModel;
import com.brivadex.qm.booking.model.entity.ApplyRefundSubBean;
import com.brivadex.qm.booking.view.ApplyRefundOrderView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.my.model.UploadPicFileModel;
import com.brivadex.qm.my.view.GetUploadFileView;

public class RefundOrderPresenter {
    LoadUserOrderDetailModel userOrderDetailModel;
    UploadPicFileModel fileModel;
    ApplyRefundModel applyRefundModel;
    /**
     * All three models are created here at once, so all three views must be available when the
     * presenter is built.
     */
    public RefundOrderPresenter(LoadUserOrderDetailView detailView, GetUploadFileView fileView, ApplyRefundOrderView refundOrderView) {
        userOrderDetailModel = new LoadUserOrderDetailModel(detailView);
        fileModel = new UploadPicFileModel(fileView);
        applyRefundModel = new ApplyRefundModel(refundOrderView);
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
     * 获取文件上传token
     */
    public void getUploadFileToken() {
        fileModel.getUploadFileToken();
    }

    /**
     * 申请订单退款
     * @param subBean
     */
    public void refundOrder(ApplyRefundSubBean subBean) {
        applyRefundModel.refundOrder(subBean);
    }

    /**
     * 再次申请退款
     *
     * @param subBean
     */
    public void refundOrderAgain(ApplyRefundSubBean subBean) {
        applyRefundModel.refundOrderAgain(subBean);
    }
}
