/*
 * Presenter for an activity list. It pairs the list model with a booking menu model and a join
 * model, each built on its own view. Every method passes its arguments through unchanged, so list,
 * menu and join results land on three separate views.
 */
package com.brivadex.qm.explore.presenter;

import com.brivadex.qm.booking.model.LoadBookingModel;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.explore.model.JoinActivityModel;
import com.brivadex.qm.explore.model.LoadActivityModel;
import com.brivadex.qm.explore.model.entity.JoinActivityBean;
import com.brivadex.qm.explore.model.entity.LoadActivityInfoBean;
import com.brivadex.qm.explore.view.JoinActivityResultView;
import com.brivadex.qm.explore.view.LoadActivityDataView;

public class LoadActivityInfoPresenter {
    LoadActivityModel activityModel;
    LoadBookingModel loadBookingModel;
    JoinActivityModel joinActivityModel;

    public LoadActivityInfoPresenter(LoadActivityDataView activityDataView, LoadBookMenuView bookMenuView, JoinActivityResultView joinActivityResultView) {
        activityModel = new LoadActivityModel(activityDataView);
        loadBookingModel = new LoadBookingModel(bookMenuView);
        joinActivityModel = new JoinActivityModel(joinActivityResultView);
    }

    /**
     * The showProgress flag goes to the model, which decides whether to show a progress indicator.
     * The paging call below takes no such flag.
     */
    public void loadActivityData(LoadActivityInfoBean bean, boolean showProgress) {
        activityModel.loadActivityData(bean, showProgress);
    }

    public void loadMoreActivityData(LoadActivityInfoBean bean) {
        activityModel.loadMoreActivityData(bean);
    }

    /**
     * This is the same model type that CreateActiPresenter uses, but it is a separate instance
     * that reports to this screen's menu view.
     */
    public void loadBookMenu(int pageNum, boolean showProgress) {
        loadBookingModel.loadBookMenu(pageNum, showProgress);
    }

    public void joinActivity(JoinActivityBean bean) {
        joinActivityModel.joinActivity(bean);
    }
}
