/*
 * Loads a user's Dy photo data, person info and Dy statistics through three models, each built in
 * the constructor around the view it reports to. Photo data has an initial request, which also
 * takes a showPro flag, and a loadMore request, and both take the same bean. The other two calls
 * take only a user id. Each method forwards one call, and the presenter keeps no state of its own.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.LoadDyPhotoDataModel;
import com.brivadex.qm.my.model.LoadDyStatisticsModel;
import com.brivadex.qm.my.model.LoadPersonInfoModel;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;
import com.brivadex.qm.my.view.LoadDyStatisticView;
import com.brivadex.qm.my.view.LoadMyPhotoDataView;
import com.brivadex.qm.my.view.LoadPersonInfoView;

import javax.inject.Inject;

public class LoadDyPhotoDataPresenter {
    LoadDyPhotoDataModel dyPhotoDataModel;
    LoadPersonInfoModel personInfoModel;
    LoadDyStatisticsModel dyStatisticsModel;

    @Inject
    public LoadDyPhotoDataPresenter(LoadMyPhotoDataView myPhotoDataView,LoadPersonInfoView personInfoView,
                                    LoadDyStatisticView dyStatisticView) {
        dyPhotoDataModel = new LoadDyPhotoDataModel(myPhotoDataView);
        personInfoModel = new LoadPersonInfoModel(personInfoView);
        dyStatisticsModel =new LoadDyStatisticsModel(dyStatisticView);
    }

    /**
     * showPro reaches the model unchanged, and the loadMore variant below sends no such flag.
     */
    public void loadDyPhotoData(LoadDyDataBean loadDyDataBean, boolean showPro){
        dyPhotoDataModel.loadDyPhotoData(loadDyDataBean,showPro);
    }

    public void loadMoreDyPhotoData(LoadDyDataBean loadDyDataBean){
        dyPhotoDataModel.loadMoreDyPhotoData(loadDyDataBean);
    }

    public void loadPersonInfo(String userId){
        personInfoModel.loadPersonInfo(userId);
    }

    public void loadDyStatisticsInfo(String userId){
        dyStatisticsModel.loadDyStatisticsInfo(userId);
    }
}
