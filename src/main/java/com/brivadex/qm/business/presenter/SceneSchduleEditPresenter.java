/*
 * Saves edited schedule entries for venues through one model bound to the given view.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.business.model.EditVenueSchduleInfoModel;
import com.brivadex.qm.business.model.entity.IdsSchduleBean;
import com.brivadex.qm.business.view.EditVenueSchduleInfoView;

import java.util.List;

public class SceneSchduleEditPresenter {
    EditVenueSchduleInfoModel schduleInfoModel;

    public SceneSchduleEditPresenter(EditVenueSchduleInfoView editVenueSchduleInfoView)
    {
        schduleInfoModel=new EditVenueSchduleInfoModel(editVenueSchduleInfoView);
    }

    /**
     * The whole list of IdsSchduleBean goes to the model in one call; nothing is checked or split
     * here.
     */
    public void editSchduleInfo(List<IdsSchduleBean> datas)
    {
        schduleInfoModel.editSchduleInfo(datas);
    }
}
