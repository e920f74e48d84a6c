/*
 * Receives the order whose confirm-receipt control was clicked.
 */
package com.brivadex.qm.my.iml;

import com.brivadex.qm.my.bean.OrderInfoBean;

public interface OnMyOrderHandler {

    public void onConfirmReceiveClick(OrderInfoBean orderInfoBean);

}
