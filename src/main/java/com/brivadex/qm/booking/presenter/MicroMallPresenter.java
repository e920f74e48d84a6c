/*
 * Loads first and further pages of shop listings through one model. Unlike LifeFragmentPresenter,
 * it takes a request bean the caller has already built, so paging, sort and location are set by
 * the caller.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadBusiShopModel;
import com.brivadex.qm.booking.model.entity.BusiShopDataSubBean;
import com.brivadex.qm.booking.view.LoadBusiShopDataView;

public class MicroMallPresenter {

	LoadBusiShopModel loadBusiShopModel;

	public MicroMallPresenter(LoadBusiShopDataView busiShopDataView) {
		loadBusiShopModel = new LoadBusiShopModel(busiShopDataView);
	}

	/**
	 * 加载商家数据
	 */
	public void loadBusiShopData(BusiShopDataSubBean busiShopDataSubBean,boolean isUsable) {
		loadBusiShopModel.loadBusiShopData(busiShopDataSubBean, isUsable);
	}

	/**
	 * 加载更多商家数据
	 */
	public void loadMoreBusiShopData(BusiShopDataSubBean busiShopDataSubBean,boolean isUsable) {
		loadBusiShopModel.loadMoreBusiShopData(busiShopDataSubBean, isUsable);
	}

}
