package com.brivadex.qm.explore.iml;

import com.brivadex.qm.explore.bean.ActivityBean;

/**
 * Callbacks for tapping an activity list item or its button.
 */
public interface OnActiListClickHandler {
    void onItemClick(ActivityBean activityBean);

    void onBtnClick(ActivityBean activityBean);
}
