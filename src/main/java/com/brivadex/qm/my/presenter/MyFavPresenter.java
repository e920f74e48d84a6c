/*
 * Forwards favourite-list loading and deletion to one LoadMyFavModel built around the single
 * injected result view, so one model serves both tasks. Dagger builds it through
 * MyFavPresenter_Factory.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entity.LoadMyFavSubBean;
import com.brivadex.qm.my.model.LoadMyFavModel;
import com.brivadex.qm.my.view.LoadMyFavResultView;

import javax.inject.Inject;

public class MyFavPresenter {

    LoadMyFavModel loadMyFavModel;


    @Inject
    public MyFavPresenter(LoadMyFavResultView loadMyFavResultView) {

        loadMyFavModel = new LoadMyFavModel(loadMyFavResultView);

    }


    public void loadMyFavData(LoadMyFavSubBean loadMyFavSubBean) {
        loadMyFavModel.loadMyFavData(loadMyFavSubBean);
    }


    public void loadMoreMyFavData(LoadMyFavSubBean loadMyFavSubBean) {
        loadMyFavModel.loadMyFavData(loadMyFavSubBean);
    }


    /**
     * Uses the same model as the loads, so deletion needs no separate view.
     */
    public void delMyFav(IdsBean bean) {
        loadMyFavModel.delMyFav(bean);
    }


}
