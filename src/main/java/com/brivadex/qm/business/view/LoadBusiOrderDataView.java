/*
 * Separate callbacks for loading merchant order data and for loading more of it, both carrying a
 * BusiOrderDataStrBean.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.business.model.entitystr.BusiOrderDataStrBean;

public interface LoadBusiOrderDataView extends MvpView {

    void loadOrderDataResult(BusiOrderDataStrBean businessBean);

    void loadMoreOrderDataResult(BusiOrderDataStrBean orderDataStrBean);
}
