/*
 * Backs the merchant venue screen with three models: loading the merchant's venues, loading the
 * booking menu, and adding a venue category. Each view is bound to its own model when the
 * presenter is built. Every method forwards to exactly one model, so the three flows run
 * independently.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.booking.model.LoadBookingModel;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.business.model.AddMerchantCateModel;
import com.brivadex.qm.business.model.LoadMerchantVenueModel;
import com.brivadex.qm.business.view.AddMerVenueCateView;
import com.brivadex.qm.business.view.LoadMerchantVenView;

public class LoadMerchantVenPresenter {
    LoadMerchantVenueModel venueModel;
    LoadBookingModel loadBookingModel;
    AddMerchantCateModel addMerchantCateModel;



    /**
     * The booking model comes from the booking package and is reused here with its own
     * LoadBookMenuView.
     */
    public LoadMerchantVenPresenter(LoadMerchantVenView loadMerchantVenView, LoadBookMenuView loadBookMenuView, AddMerVenueCateView addMerVenueCateView)
    {
        venueModel=new LoadMerchantVenueModel(loadMerchantVenView);
        loadBookingModel=new LoadBookingModel(loadBookMenuView);
        addMerchantCateModel=new AddMerchantCateModel(addMerVenueCateView);

    }

    public void loadMerchantVenueData(String requestId)
    {
        venueModel.loadMerchantVenueData(requestId);
    }

    /**
     * isLoadBusiMenu is forwarded as given; choosing the merchant menu over the other one is done
     * in the booking model.
     */
    public void loadBookMenu(int menuType,boolean isLoadBusiMenu)
    {
        loadBookingModel.loadBookMenu(menuType,isLoadBusiMenu);

    }

    /**
     * A new category is identified only by requestId and its name; no id is supplied by the
     * caller.
     */
    public void addVenueCate(String requestId,String name)
    {
        addMerchantCateModel.addVenueCate(requestId,name);
    }

}
