/*
 * Splits post-list results into a first-load callback and a load-more callback.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.explore.bean.DyInfoStrBean;

public interface LoadAllDyDataView extends com.brivadex.qm.base.MvpView {
    void loadAllDyData(DyInfoStrBean dyInfoStr);

    void loadMoreAllDyData(DyInfoStrBean dyInfoStr);
}
