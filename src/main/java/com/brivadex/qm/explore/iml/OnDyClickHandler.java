package com.brivadex.qm.explore.iml;

import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.bean.DyInfoBean;

/**
 * Callbacks DyAdapter raises for taps on a Dy item, its author icon, its delete control, or an
 * activity entry and its button.
 */
public interface OnDyClickHandler {
    void onDyItemClick(DyInfoBean dyInfoBean);

    void onPersonIconClick(String accid);

    void onDeleteClick(DyInfoBean dy);

    void onActivityItemClick(ActivityBean activityBean);

    void onActivityBtnClick(ActivityBean activityBean);
}
