package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.MyRevenueInfosStrBean;

/**
 * Receives one page of revenue records; isLoadMore tells a next page from a first load.
 */
public interface LoadMyRevenueDetailView extends MvpView {

    void loadMyRevenueDetailList(MyRevenueInfosStrBean result, boolean isLoadMore);
}
