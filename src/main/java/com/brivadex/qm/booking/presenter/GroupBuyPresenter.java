/*
 * Forwards a request for group-buy data, keyed by the given id, to LoadShopGroupBuyModel, which
 * was bound to the view at construction.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadShopGroupBuyModel;
import com.brivadex.qm.booking.view.LoadShopGroupBuyView;

public class GroupBuyPresenter {
    public GroupBuyPresenter(LoadShopGroupBuyView view) {
        loadShopGroupBuyModel = new LoadShopGroupBuyModel(view);
    }
    LoadShopGroupBuyModel loadShopGroupBuyModel;
    /**
     * 请求拼团数据
     */
    public void loadGroupBuyData(String id){
        loadShopGroupBuyModel.loadGroupBuyData(id);
    }
}
