/*
 * Loads a merchant's venue schedule for a date through one model that holds the
 * LoadMerchantVenView it reports to.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.business.model.LoadMerVenSchduleModel;
import com.brivadex.qm.business.view.LoadMerchantVenView;

public class LoadMerSchdulePresenter {
    LoadMerVenSchduleModel loadMerVenSchduleModel;

    public LoadMerSchdulePresenter(LoadMerchantVenView loadMerchantVenView)
    {
        loadMerVenSchduleModel=new LoadMerVenSchduleModel(loadMerchantVenView);
    }
    /**
     * requestId and date are passed through as strings, with no parsing or checks here.
     */
    public void loadMerchantSchduleData(String requestId,String date)
    {
        loadMerVenSchduleModel.loadMerchantSchduleData(requestId,date);
    }

}
