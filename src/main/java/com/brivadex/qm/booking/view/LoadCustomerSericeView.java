/*
 * MVP view callback delivering the loaded customer service list result to its listener.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.CustomerServiceStrBean;

/**
 * Description:客服列表
 */
public interface LoadCustomerSericeView extends MvpView {

    void loadCustomerSerice(CustomerServiceStrBean strBean);
}
