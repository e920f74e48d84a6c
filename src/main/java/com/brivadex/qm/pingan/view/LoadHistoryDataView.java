/*
 * View callbacks that deliver a HistoryStrBean, one for the first load and one for each further
 * page.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.pingan.bean.HistoryStrBean;

public interface LoadHistoryDataView extends MvpView {

    void loadDataSuccess(HistoryStrBean bean);

    void loadMoreDataSuccess(HistoryStrBean bean);
}
