/*
 * View contract for paged orders; both callbacks take OrderInfoStrBean, so the method tells a
 * first load from a load-more.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.OrderInfoStrBean;

public interface LoadMyOrderView extends MvpView {

    void loadMyOrderData(OrderInfoStrBean result);
    void loadMoreMyOrderData(OrderInfoStrBean result);
}
