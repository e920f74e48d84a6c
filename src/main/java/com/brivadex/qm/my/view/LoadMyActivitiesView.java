/*
 * View contract for paged activity lists; both callbacks take MyActivityInfoStrBean, so the method
 * called marks a first or later page.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.bean.MyActivityInfoStrBean;

public interface LoadMyActivitiesView extends MvpView {

    void loadMyActivitiesData(MyActivityInfoStrBean result);
    void loadMoreMyActivitiesData(MyActivityInfoStrBean result);
}
