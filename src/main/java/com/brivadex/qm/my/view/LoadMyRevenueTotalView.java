package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.MyRevenueTotalStrBean;

/**
 * Receives the revenue totals as MyRevenueTotalStrBean.
 */
public interface LoadMyRevenueTotalView extends MvpView {

    void loadMyRevenueTotal(MyRevenueTotalStrBean result);
}
