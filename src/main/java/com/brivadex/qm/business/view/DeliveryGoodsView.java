/*
 * Delivers the result of shipping goods by express, together with the delivery company string.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface DeliveryGoodsView extends MvpView {
    /**
     * 快递发货
     */
    void sendGoodResult(ResultBean resultBean, String deliveryComp);
}
