/*
 * Backs schedule management by combining loading and editing. The same LoadMerVenSchduleModel and
 * EditVenueSchduleInfoModel used in LoadMerSchdulePresenter and SceneSchduleEditPresenter are
 * built here as separate instances. Each is bound to its own view.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.business.model.EditVenueSchduleInfoModel;
import com.brivadex.qm.business.model.LoadMerVenSchduleModel;
import com.brivadex.qm.business.model.entity.IdsSchduleBean;
import com.brivadex.qm.business.view.EditVenueSchduleInfoView;
import com.brivadex.qm.business.view.LoadMerchantVenView;

import java.util.List;

public class SchduleManaPresenter {
    LoadMerVenSchduleModel loadMerVenSchduleModel;
    EditVenueSchduleInfoModel schduleInfoModel;

    /**
     * Builds fresh model instances, so state is not shared with the schedule presenters that use
     * the same model classes.
     */
    public SchduleManaPresenter(LoadMerchantVenView loadMerchantVenView, EditVenueSchduleInfoView editVenueSchduleInfoView)
    {
        loadMerVenSchduleModel=new LoadMerVenSchduleModel(loadMerchantVenView);
        schduleInfoModel=new EditVenueSchduleInfoModel(editVenueSchduleInfoView);
    }
    /**
     * Passes requestId and date unchanged to the loading model.
     */
    public void loadMerchantSchduleData(String requestId,String date)
    {
        loadMerVenSchduleModel.loadMerchantSchduleData(requestId,date);
    }

    /**
     * Edits go to a different model than loading, so the schedule shown is not reloaded by this
     * call.
     */
    public void editSchduleInfo(List<IdsSchduleBean> datas)
    {
        schduleInfoModel.editSchduleInfo(datas);
    }

}
