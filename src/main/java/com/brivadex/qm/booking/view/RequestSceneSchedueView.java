/*
 * Single callback that delivers a SceneSchedueStrBean result to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entitystr.SceneSchedueStrBean;

public interface RequestSceneSchedueView extends MvpView {
    void requestSceneSchedueView(SceneSchedueStrBean sceneSchedueStrBean);
}
