/*
 * View contract whose single callback receives the ResultBean of confirming an order.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface ConfirmMyOrderView extends MvpView {

    void confirmMyOrderResult(ResultBean result);
}
