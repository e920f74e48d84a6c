/*
 * Delivers the returned post bean to the screen after a post is published.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.explore.model.entitystr.DyInfoReturnStrBean;

public interface PublishDyView extends MvpView {

    void publishDyResult(DyInfoReturnStrBean bean);
}
