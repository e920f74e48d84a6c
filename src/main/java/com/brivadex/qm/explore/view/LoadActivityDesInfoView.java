/*
 * Hands the screen the detail bean of one activity once it has loaded.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.explore.model.entitystr.ActivityDetailStrBean;

public interface LoadActivityDesInfoView extends MvpView {

    void loadActivityDetailInfo(ActivityDetailStrBean bean);
}
