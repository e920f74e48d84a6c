/*
 * Splits nearby-people results into a first page and further pages, so the list is replaced or
 * extended.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.explore.model.entitystr.ArroundPersonStrBean;

public interface LoadArroundPersonView extends MvpView {

    void loadArroundPerData(ArroundPersonStrBean bean);

    void loadMoreArroundPerData(ArroundPersonStrBean bean);
}
