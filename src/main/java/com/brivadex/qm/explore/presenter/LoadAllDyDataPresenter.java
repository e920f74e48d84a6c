/*
 * Presenter over Dy data. It builds a list loader, a delete model and a Zan model, each on its own
 * view, and passes each request to the matching model. Loading, deleting and Zan results therefore
 * arrive on three different views, and this class keeps no list state of its own.
 */
package com.brivadex.qm.explore.presenter;

import com.brivadex.qm.explore.model.DelMyDyModel;
import com.brivadex.qm.explore.model.DoZanFromDyModel;
import com.brivadex.qm.explore.model.LoadAllDyDataModel;
import com.brivadex.qm.explore.view.DelMyDyView;
import com.brivadex.qm.explore.view.DoZanFromDyView;
import com.brivadex.qm.explore.view.LoadAllDyDataView;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;

public class LoadAllDyDataPresenter {
    LoadAllDyDataModel allDyDataModel;
    DelMyDyModel delMyDyModel;
    DoZanFromDyModel zanFromDyModel;

    public LoadAllDyDataPresenter(LoadAllDyDataView allDyDataView, DelMyDyView delMyDyView, DoZanFromDyView zanFromDyView) {
        allDyDataModel = new LoadAllDyDataModel(allDyDataView);
        delMyDyModel = new DelMyDyModel(delMyDyView);
        zanFromDyModel = new DoZanFromDyModel(zanFromDyView);
    }

    /**
     * The middle argument is always false here, so only isFirst changes between calls. Callers
     * cannot set that flag through this presenter.
     */
    public void loadAllDyData(LoadDyDataBean bean, boolean isFirst) {
        allDyDataModel.loadAllDyData(bean,false, isFirst);
    }

    public void loadMoreAllDyData(LoadDyDataBean bean) {
        allDyDataModel.loadMoreAllDyData(bean);
    }

    public void delMyDy(String messageId) {
        delMyDyModel.delMyDy(messageId);
    }

    /**
     * The id and position are passed on unchanged, and this class checks neither of them.
     */
    public void doZanFromDy(String dyId,int position) {
        zanFromDyModel.doZanFromDy(dyId,position);
    }
}
