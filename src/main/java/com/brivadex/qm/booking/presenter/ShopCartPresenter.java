/*
 * Handles loading, deleting and changing quantities on the cart screen through two models. The
 * constructor hands the same cart view to both models. Loading the whole cart goes to one model,
 * while deleting items and changing quantities go to the other.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadAllShopCartModel;
import com.brivadex.qm.booking.model.LoadShopCartModel;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.view.LoadShopCartDataView;

public class ShopCartPresenter {
    LoadShopCartModel loadShopCartModel;
    LoadAllShopCartModel loadAllShopCartModel;

    public ShopCartPresenter(LoadShopCartDataView cartDataView) {
        loadShopCartModel = new LoadShopCartModel(cartDataView);
        loadAllShopCartModel = new LoadAllShopCartModel(cartDataView);
    }

    /**
     * 加载购物车信息
     *
     * @param isRefresh 是否刷新
     */
    public void loadAllShopCartInfo(boolean isRefresh) {
        loadAllShopCartModel.loadAllShopCartInfo(isRefresh);
    }

    /**
     * 删除购物车数据
     *
     * @param ids
     */
    public void delProInShopCard(IdsBean ids) {
        loadShopCartModel.delProInShopCard(ids);
    }

    /**
     * 修改商品数量
     *
     * @param addShopCartBean
     */
    public void changeProShopCardInfo(AddShopCartBean addShopCartBean) {
        loadShopCartModel.changeProShopCardInfo(addShopCartBean);
    }
}
