/*
 * Passes a search-data load request straight to a LoadSearchDataModel bound to the view supplied
 * at construction.
 */
package com.brivadex.qm.pingan.presenter;

import com.brivadex.qm.pingan.model.LoadSearchDataModel;
import com.brivadex.qm.pingan.view.LoadSearchDataView;

public class SearchItemFragmentPresenter {

    LoadSearchDataModel searchDataModel;

    public SearchItemFragmentPresenter(LoadSearchDataView loadSearchDataView) {
        searchDataModel = new LoadSearchDataModel(loadSearchDataView);
    }

    public void loadSearchData() {
        searchDataModel.loadSearchData();
    }
}
