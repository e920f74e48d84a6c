/*
 * Callbacks a shopping-cart view implements for loading the cart, deleting entries, clearing it,
 * adding an item and changing an entry. The delete and change callbacks receive the request bean
 * next to the ResultBean, so the implementation can apply each outcome to the exact entries it
 * asked about.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entitystr.AddCartSuccessStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopCardInfoStrBean;

public interface LoadShopCartDataView extends MvpView {
    void loadShopCartData(ShopCardInfoStrBean shopCardInfoStrBean);
    void delShopCartInfo(ResultBean result, IdsBean idsBean);
    void clearAllShopCartInfo(ResultBean result);
    void addShopCartInfo(AddCartSuccessStrBean success);
    void changeShopCartInfo(ResultBean result, AddShopCartBean addShopCartBean);
}
