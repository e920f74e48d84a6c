/*
 * Joins the revenue totals model and the revenue detail model. Each is bound at construction to
 * its own view, and calls pass straight through to it. The two loads are independent, can be
 * called in any order, and report asynchronously to their separate views.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.LoadMyRevenueDetailModel;
import com.brivadex.qm.my.model.LoadMyRevenueTotalModel;
import com.brivadex.qm.my.model.entity.MyRevenueSubBean;
import com.brivadex.qm.my.view.LoadMyRevenueDetailView;
import com.brivadex.qm.my.view.LoadMyRevenueTotalView;

public class MyRevenuePresenter {
    LoadMyRevenueTotalModel loadMyRevenueTotalModel;
    LoadMyRevenueDetailModel loadMyRevenueDetailModel;
    /**
     * Either view may be null. The models check before every callback, so a null view only
     * silences that result.
     */
    public MyRevenuePresenter(LoadMyRevenueTotalView loadMyRevenueTotalView, LoadMyRevenueDetailView loadMyRevenueDetailView){
        loadMyRevenueTotalModel=new LoadMyRevenueTotalModel(loadMyRevenueTotalView);
        loadMyRevenueDetailModel=new LoadMyRevenueDetailModel(loadMyRevenueDetailView);
    }

    public void loadMyRevenue(){
        loadMyRevenueTotalModel.loadMyRevenue();
    }
    public void loadMyRevenueDetail(MyRevenueSubBean subBean,boolean isLoadMore){
        loadMyRevenueDetailModel.loadMyRevenueDetail(subBean,isLoadMore);
    }

}
