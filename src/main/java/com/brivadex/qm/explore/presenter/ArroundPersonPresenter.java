/*
 * Thin presenter that builds one LoadArroundPersonModel on the given view and passes both the
 * first load and the paging load through to it unchanged. Results reach the view through the
 * model, not through this class.
 */
package com.brivadex.qm.explore.presenter;

import com.brivadex.qm.explore.model.LoadArroundPersonModel;
import com.brivadex.qm.explore.model.entity.LoadArroundPerSubBean;
import com.brivadex.qm.explore.view.LoadArroundPersonView;

public class ArroundPersonPresenter {
    LoadArroundPersonModel arroundPersonModel;

    public ArroundPersonPresenter(LoadArroundPersonView arroundPersonView) {
        arroundPersonModel = new LoadArroundPersonModel(arroundPersonView);
    }

    public void loadArroundPer(LoadArroundPerSubBean bean) {
        arroundPersonModel.loadArroundPer(bean);
    }

    public void loadMoreArroundPer(LoadArroundPerSubBean bean) {
        arroundPersonModel.loadMoreArroundPer(bean);
    }
}
