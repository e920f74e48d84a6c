/*
 * Backs the merchant management screen with three independent models for merchant info, today's
 * income and the merchant list. The constructor pairs each model with its own view, and the
 * presenter keeps only the models. Each public method forwards to exactly one of these models,
 * with no ordering between them enforced here.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.business.model.LoadMerchantIncomeModel;
import com.brivadex.qm.business.model.LoadMerchantListModel;
import com.brivadex.qm.business.view.LoadMerchantIncomeView;
import com.brivadex.qm.business.view.LoadMerchantListView;
import com.brivadex.qm.explore.model.LoadBusiMerchantInfoModel;
import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;

public class BusinesManagerPresenter {
    LoadBusiMerchantInfoModel busiMerchantInfoModel;
    LoadMerchantIncomeModel incomeModel;
    LoadMerchantListModel loadMerchantListModel;

    /**
     * The three views are required up front because each model is built with its view and cannot
     * be swapped later.
     */
    public BusinesManagerPresenter(LoadBusiMerchantInfoView loadBusiMerchantInfoView, LoadMerchantIncomeView loadMerchantIncomeView, LoadMerchantListView loadMerchantListView)
    {
        busiMerchantInfoModel=new LoadBusiMerchantInfoModel(loadBusiMerchantInfoView);
        incomeModel=new LoadMerchantIncomeModel(loadMerchantIncomeView);
        loadMerchantListModel=new LoadMerchantListModel(loadMerchantListView);
    }

    public void loadMerchantInfo(String requestId)
    {
        busiMerchantInfoModel.loadMerchantInfo(requestId);
    }

    /**
     * canRefresh is passed through untouched; whether a refresh actually happens is decided in the
     * model.
     */
    public void loadIncomeToday(boolean canRefresh,String requestId)
    {
        incomeModel.loadIncomeToday(canRefresh,requestId);
    }


    /**
     * Takes no arguments, unlike the other two loads, so the presenter supplies no request id for
     * the list.
     */
    public void loadMerchantList()
    {
        loadMerchantListModel.loadMerchantList();
    }

}
