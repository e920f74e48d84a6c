/*
 * Creates and edits a venue site through one model, where both operations take the same
 * AddVenueSiteBean and report to one view.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.business.model.CreateMerchantVenueModel;
import com.brivadex.qm.business.model.entity.AddVenueSiteBean;
import com.brivadex.qm.business.view.CreateMerchantVenueView;

public class PlaceCreateVenuePresenter {
    CreateMerchantVenueModel merchantVenueModel;

    public PlaceCreateVenuePresenter(CreateMerchantVenueView createMerchantVenueView)
    {
        merchantVenueModel=new CreateMerchantVenueModel(createMerchantVenueView);
    }

    public void createVenue(AddVenueSiteBean bean)
    {
        merchantVenueModel.createVenue(bean);
    }

    /**
     * Uses the same bean type as createVenue, so the bean's contents must tell the model which
     * venue to change.
     */
    public void changeVenueInfo(AddVenueSiteBean bean)
    {
        merchantVenueModel.changeVenueInfo(bean);
    }
}
