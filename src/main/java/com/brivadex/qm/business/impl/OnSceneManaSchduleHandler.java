/*
 * Callback fired when a venue schedule entry is chosen for editing.
 */
package com.brivadex.qm.business.impl;

import com.brivadex.qm.business.bean.VenueScheduleBean;

public interface OnSceneManaSchduleHandler {

    /**
     * 编辑时间表
     * @param bean
     */
    public void onEditClick(VenueScheduleBean bean);
}
