/*
 * Exposes shop cart operations alone: loading a shop's cart, adding an item, deleting, clearing
 * and changing item info. It holds a single cart model built from the given view, and each method
 * forwards its argument unchanged. It is the cart part of LoadShopDInfoPresenter without details,
 * favourites or reports.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadShopCartModel;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.view.LoadShopCartDataView;

public class LoadShopInfoPresenter {

	LoadShopCartModel addCartModel;

	/**
	 * 构造
	 */
	public LoadShopInfoPresenter(LoadShopCartDataView loadShopCartDataView) {
		addCartModel = new LoadShopCartModel(loadShopCartDataView);
	}

	/**
	 * 向服务器请求数据
	 */
	public void loadShopCardData(String shopId) {
		addCartModel.loadShopCardData(shopId);
	}

	/**
	 * 商品加入购物车
	 */
	public void addProduceInCart(AddShopCartBean addShopCart){
		addCartModel.addProduceInCart(addShopCart);
	}

	/**
	 * 购物车中商品删除
	 */
	public void delProInShopCard(IdsBean ids){
		addCartModel.delProInShopCard(ids);
	}

	/**
	 * 清空购物车商品
	 */
	public void clearAllShopCard(IdsBean ids){
		addCartModel.clearAllProInShopCard(ids);
	}


	/**
	 * 购物车商品信息变更
	 */
	public void changeProShopCardInfo(AddShopCartBean addShopCart){
		addCartModel.changeProShopCardInfo(addShopCart);
	}

}
