/*
 * Single callback that delivers a SceneDetailSchduleBean to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.bean.SceneDetailSchduleBean;

public interface RequestSceneDetailView extends MvpView {
    void loadSceneSchduleData(SceneDetailSchduleBean sceneDetailSchduleBean);
}
