/*
 * Gives the screen one MVP callback carrying the result bean of a created activity.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.explore.bean.CreateActivityResultBean;

public interface CreateActiSuccessView extends MvpView {

    void onCreateActiSuccess(CreateActivityResultBean bean);
}
