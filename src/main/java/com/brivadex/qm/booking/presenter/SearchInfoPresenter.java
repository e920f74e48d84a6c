/*
 * Lets the search screen load merchant data and page through more of it through one model built
 * from the given view. Both methods forward the subBean and refresh flag unchanged, and the
 * presenter keeps no paging state of its own.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadBusiShopModel;
import com.brivadex.qm.booking.model.entity.BusiShopDataSubBean;
import com.brivadex.qm.booking.view.LoadBusiShopDataView;

public class SearchInfoPresenter {
    LoadBusiShopModel loadBusiShopModel;

    public SearchInfoPresenter(LoadBusiShopDataView busiShopDataView) {
        loadBusiShopModel = new LoadBusiShopModel(busiShopDataView);
    }

    /**
     * 优选商家
     * @param subBean
     * @param isRefresh
     */
    public void loadBusiShopData(BusiShopDataSubBean subBean, boolean isRefresh) {
        loadBusiShopModel.loadBusiShopData(subBean, isRefresh);
    }

    /**
     * 更多其它分类
     *
     * @param subBean
     * @param isRefresh
     */
    public void loadMoreBusiShopData(BusiShopDataSubBean subBean, boolean isRefresh) {
        loadBusiShopModel.loadMoreBusiShopData(subBean, isRefresh);
    }


}
