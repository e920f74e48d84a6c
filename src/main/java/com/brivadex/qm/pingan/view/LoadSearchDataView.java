/*
 * View callback that receives a SearchDataSubBean after a search load succeeds.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.pingan.bean.SearchDataSubBean;

public interface LoadSearchDataView extends MvpView {

    void loadSearchDataSuccess(SearchDataSubBean bean);
}
