/*
 * Backs venue site management with three separate models for deleting sites, changing their
 * enabled status and reordering them. Each model receives its own view at construction and the
 * presenter keeps only the models. Every public method forwards its argument unchanged to one
 * model, so the three actions do not depend on each other's order.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.business.model.ChangeVenueStatusModel;
import com.brivadex.qm.business.model.DelVenueSiteModel;
import com.brivadex.qm.business.model.SortVenueSiteModel;
import com.brivadex.qm.business.model.entity.IdsStatusBean;
import com.brivadex.qm.business.model.entity.VenueSortBean;
import com.brivadex.qm.business.view.ChangeVenueStatusView;
import com.brivadex.qm.business.view.DelVenueSiteView;
import com.brivadex.qm.business.view.SortVenueSiteView;

import java.util.List;

public class SceneManaVenuePresenter {
    DelVenueSiteModel delVenueSiteModel;
    ChangeVenueStatusModel changeVenueStatusModel;
    SortVenueSiteModel sortVenueSiteModel;

    /**
     * A view passed here stays bound to its model for the presenter's lifetime.
     */
    public SceneManaVenuePresenter(DelVenueSiteView delVenueSiteView, ChangeVenueStatusView changeVenueStatusView, SortVenueSiteView sortVenueSiteView)
    {
        delVenueSiteModel=new DelVenueSiteModel(delVenueSiteView);
        changeVenueStatusModel=new ChangeVenueStatusModel(changeVenueStatusView);
        sortVenueSiteModel=new SortVenueSiteModel(sortVenueSiteView);
    }

    /**
     * IdsBean is a booking package type, reused here for deletion.
     */
    public void delVenue(IdsBean bean)
    {
        delVenueSiteModel.delVenue(bean);
    }

    /**
     * IdsStatusBean applies one enable value to every id in its list.
     */
    public void changeVenueStatus(IdsStatusBean bean)
    {
        changeVenueStatusModel.changeVenueStatus(bean);
    }

    /**
     * The new order is given as a list of VenueSortBean, passed whole to the model.
     */
    public void sortVenueSite(List<VenueSortBean> datas)
    {
        sortVenueSiteModel.sortVenueSite(datas);
    }
}
