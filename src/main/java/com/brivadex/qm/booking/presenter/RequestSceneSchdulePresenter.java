/*
 * Wraps a single schedule model so a screen can request a scene's free time slots for a date and
 * shop; the call passes straight through to the model built from the constructor's view.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.RequestSceneSchedueModel;
import com.brivadex.qm.booking.view.RequestSceneSchedueView;

public class RequestSceneSchdulePresenter {
    RequestSceneSchedueModel sceneSchedueModel;

    public RequestSceneSchdulePresenter(RequestSceneSchedueView sceneSchedueView) {
        sceneSchedueModel = new RequestSceneSchedueModel(sceneSchedueView);
    }

    /**
     * 根据场地ID获取空闲时段
     * @param date
     * @param sceneId
     * @param shopId
     */
    public void requestSceneSchedue(String date,String sceneId,String shopId) {
        sceneSchedueModel.requestSceneSchedue(date,sceneId, shopId);
    }

}
