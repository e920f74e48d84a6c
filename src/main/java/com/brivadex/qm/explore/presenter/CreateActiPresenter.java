/*
 * Presenter for creating an activity. It owns three models, each built on one of the three
 * injected views, and passes each request to the matching model without adding logic. Results come
 * back only through those views: menu loads go to the book menu view, creation to the success
 * view, and pay info to the pay info view.
 */
package com.brivadex.qm.explore.presenter;

import com.brivadex.qm.booking.model.LoadBookingModel;
import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.explore.model.CreateActiModel;
import com.brivadex.qm.explore.model.entity.CreateNewActiBean;
import com.brivadex.qm.explore.view.CreateActiSuccessView;

import javax.inject.Inject;

public class CreateActiPresenter {
    LoadBookingModel loadBookingModel;
    CreateActiModel createActiModel;
    LoadUserPayInfoModel loadUserPayInfoModel;

    /**
     * Dagger builds this through the generated CreateActiPresenter_Factory, which supplies the
     * three views from providers.
     */
    @Inject
    public CreateActiPresenter(LoadBookMenuView bookMenuView, CreateActiSuccessView createActiSuccessView, LoadUserPayInfoView loadUserPayInfoView) {
        loadBookingModel = new LoadBookingModel(bookMenuView);
        createActiModel = new CreateActiModel(createActiSuccessView);
        loadUserPayInfoModel = new LoadUserPayInfoModel(loadUserPayInfoView);
    }

    public void loadBookMenu(int pageNum, boolean showProgress) {
        loadBookingModel.loadBookMenu(pageNum, showProgress);
    }

    public void createActivity(CreateNewActiBean bean) {
        createActiModel.createActivity(bean);
    }

    public void loadUserPayInfo() {
        loadUserPayInfoModel.loadUserPayInfo();
    }
}
