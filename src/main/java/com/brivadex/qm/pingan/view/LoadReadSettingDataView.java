/*
 * View callback that receives a ReadSettingSubBean after the read settings load.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.pingan.bean.ReadSettingSubBean;

public interface LoadReadSettingDataView extends MvpView {

    void loadSettingDataSuccess(ReadSettingSubBean bean);
}
