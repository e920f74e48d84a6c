/*
 * MVP view callback receiving an order-deletion result plus that order's id.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface DeleteMyOrderView extends MvpView {

    void deleteMyOrderResult(ResultBean resultBean, String orderId);
}
