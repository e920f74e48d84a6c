/*
 * Callback that passes the loaded merchant order detail bean to the view.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.business.bean.BusiOrderDetailStrBean;

public interface LoadBusiOrderDetailView extends MvpView {

    /**
     * 加载商家订单详情
     */
    void loadOrderDetailInfo(BusiOrderDetailStrBean bean);
}
