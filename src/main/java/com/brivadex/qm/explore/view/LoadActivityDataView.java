/*
 * First-page and further-page callbacks let the screen replace or append its activity list.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.explore.model.entitystr.ActivityInfoStrBean;

public interface LoadActivityDataView extends MvpView {

    void loadActivityData(ActivityInfoStrBean strBean);

    void loadMoreActivityData(ActivityInfoStrBean strBean);
}
