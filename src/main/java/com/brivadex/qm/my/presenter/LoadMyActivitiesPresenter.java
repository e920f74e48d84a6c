/*
 * Sends requests for the user's activity list to one LoadMyActivitiesModel, which the constructor
 * builds around the given view. loadMyActivityData handles a first request and passes its
 * isFirstPost flag through unchanged, and loadMoreMyActivityData handles later pages.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.explore.model.entity.LoadActivityInfoBean;
import com.brivadex.qm.my.model.LoadMyActivitiesModel;
import com.brivadex.qm.my.view.LoadMyActivitiesView;

public class LoadMyActivitiesPresenter {


    LoadMyActivitiesModel myActivitiesModel;


    public LoadMyActivitiesPresenter(LoadMyActivitiesView myActivitiesView) {

        myActivitiesModel = new LoadMyActivitiesModel(myActivitiesView);

    }


    public void loadMyActivityData(LoadActivityInfoBean loadMyActivitySubBean, boolean
            isFirstPost) {

        myActivitiesModel.loadMyActivityData(loadMyActivitySubBean, isFirstPost);

    }


    public void loadMoreMyActivityData(LoadActivityInfoBean loadMyActivitySubBean) {

        myActivitiesModel.loadMoreMyActivityData(loadMyActivitySubBean);

    }

}
