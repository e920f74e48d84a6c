/*
 * Forwards a MallGoodsSubBean request to one model built around the given view. The presenter
 * holds nothing besides that model, so paging or filtering comes from the bean.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.shopmall.model.LoadMallActGoodsModel;
import com.brivadex.qm.shopmall.model.entity.MallGoodsSubBean;
import com.brivadex.qm.shopmall.view.LoadMallActGoodsView;

public class InviteFriendPresenter {
    LoadMallActGoodsModel loadMallActGoodsModel;

    public InviteFriendPresenter(LoadMallActGoodsView loadMallActGoodsView) {
        loadMallActGoodsModel = new LoadMallActGoodsModel(loadMallActGoodsView);
    }

    public void loadMallActGoodsData(MallGoodsSubBean goodsSubBean) {
        loadMallActGoodsModel.loadMallActGoodsData(goodsSubBean);
    }
}
