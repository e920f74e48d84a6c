/*
 * View callbacks for a merchant's order decisions: accepting or refusing an order and agreeing to
 * or refusing a refund. Each passes back the ResultBean together with the type string for that
 * request.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface BusiDoRefundOrderView extends MvpView {
    /**
     * 拒绝接收订单
     */
    void refuseReceiverOrder(ResultBean resultBean, String type);

    /**
     * 接收订单
     */
    void receiverOrder(ResultBean resultBean, String type);

    /**
     * 拒绝退款请求
     */
    void refuseRefundOrder(ResultBean resultBean, String type);

    /**
     * 同意退款请求
     */
    void agreeRefundOrder(ResultBean resultBean, String type);


}
