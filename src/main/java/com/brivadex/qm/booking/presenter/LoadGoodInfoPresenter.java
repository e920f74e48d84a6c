/*
 * Serves a product detail screen. It loads one product's details and also drives that screen's
 * shopping cart, forwarding listing, adding, removing and changing cart items to a cart model.
 * Both models are created in the constructor from the two views, so the presenter can be used as
 * soon as it is built. The constructor is also marked for injection.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadGoodInfoModel;
import com.brivadex.qm.booking.model.LoadShopCartModel;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.view.LoadGoodInfoView;
import com.brivadex.qm.booking.view.LoadShopCartDataView;

import javax.inject.Inject;

/**
 * 加载商品详情
 *
 */

public class LoadGoodInfoPresenter {

	LoadGoodInfoModel loadGoodInfoModel;

	LoadShopCartModel loadShopCartModel;

	/**
	 * 构造
	 */
	@Inject
	public LoadGoodInfoPresenter(LoadGoodInfoView loadGoodInfoView,LoadShopCartDataView loadShopCartDataView) {
		loadGoodInfoModel = new LoadGoodInfoModel(loadGoodInfoView);
		loadShopCartModel = new LoadShopCartModel(loadShopCartDataView);
	}

	/**
	 * 加载商品详情
	 */
	public void loadGoodInfo(String goodId){
		loadGoodInfoModel.loadGoodInfo(goodId);
	}

	/**
	 * 向服务器请求数据
	 */
	public void loadShopCardData(String shopId) {
		// All four cart methods share the one cart model built from loadShopCartDataView.
		loadShopCartModel.loadShopCardData(shopId);
	}

	/**
	 * 商品加入购物车
	 */
	public void addProduceInCart(AddShopCartBean addShopCart){
		loadShopCartModel.addProduceInCart(addShopCart);
	}

	/**
	 * 购物车中商品删除
	 */
	public void delProInShopCard(IdsBean ids){
		loadShopCartModel.delProInShopCard(ids);
	}

	/**
	 * 购物车商品信息变更
	 */
	public void changeProShopCardInfo(AddShopCartBean addShopCart){
		loadShopCartModel.changeProShopCardInfo(addShopCart);
	}
}
