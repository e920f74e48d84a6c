/*
 * Gives the life-tab screen one entry point for loading its banner, its booking menu and pages of
 * shop listings, each forwarded to its own model built around the matching view. Shop-listing
 * calls do not pass raw arguments on. Both the first-page and load-more paths go through
 * getRequestDataBean, which packs paging, sort type, city and, when a cached location exists, the
 * user's coordinates into one request bean.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.booking.model.LoadBannerModel;
import com.brivadex.qm.booking.model.LoadBookingModel;
import com.brivadex.qm.booking.model.LoadBusiShopModel;
import com.brivadex.qm.booking.model.entity.BusiShopDataSubBean;
import com.brivadex.qm.booking.view.LoadBannerView;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.booking.view.LoadBusiShopDataView;

public class LifeFragmentPresenter {

	LoadBannerModel bannerModel;

	LoadBookingModel bookingModel;

	LoadBusiShopModel busiShopModel;

	/**
	 * 构造
	 */
	public LifeFragmentPresenter(LoadBannerView bannerView,
			LoadBookMenuView bookMenuView, LoadBusiShopDataView busiShopDataView) {
		bannerModel = new LoadBannerModel(bannerView);
		bookingModel = new LoadBookingModel(bookMenuView);
		busiShopModel = new LoadBusiShopModel(busiShopDataView);
	}

	/**
	 * 加载轮播图
	 */
	public void loadBanner(int type) {
		bannerModel.loadBanner(type);
	}

	/**
	 * 加载营销菜单
	 */
	public void loadBookMenuUsable(int type, boolean isUsable) {
		// The middle argument is always 0 here, so callers of this presenter cannot choose it.
		bookingModel.loadBookMenuUsable(type, 0,isUsable);
	}

	/**
	 * 加载营销数据
	 */
	public void loadBusiShopData(int page, String  sort,String city,boolean isUsable) {
		busiShopModel.loadBusiShopData(getRequestDataBean(page,sort,city), isUsable);
	}

	/**
	 * 加载更多营销数据
	 */
	public void loadMoreBusiShopData(int page, String sort,String city,boolean isUsable) {
		busiShopModel.loadMoreBusiShopData(getRequestDataBean(page,sort, city), isUsable);
	}

	/**
	 * 封装请求数据
	 */
	private BusiShopDataSubBean getRequestDataBean(int page,String sort,String city){
		// A new bean is built on every call, so a load-more request never carries over fields from
		// the previous page's request.
		BusiShopDataSubBean busiShopDataSubBean = new BusiShopDataSubBean();
		BusiShopDataSubBean.Page pageBean = new BusiShopDataSubBean.Page();
		//每页25条数据
		pageBean.setSize(25);
		// For example, loadMoreBusiShopData(3, sort, city, true) yields a bean with size 25 and
		// current 3. The page number is passed through unchanged, with no check for zero or
		// negative values.
		pageBean.setCurrent(page);
		BusiShopDataSubBean.Condition condition = new BusiShopDataSubBean.Condition();
		condition.setType(sort);
		condition.setOrderByDistance("0");
		condition.setCity(city);
		// Coordinates are set only when a location has been cached. Otherwise userLat and userLon
		// are left unset in the condition.
		if(DemoCache.getLocationBean()!=null){
			condition.setUserLat(String.valueOf(DemoCache.getLocationBean().getLatitude()));
			condition.setUserLon(String.valueOf(DemoCache.getLocationBean().getLongitude()));
		}

		busiShopDataSubBean.setPage(pageBean);
		busiShopDataSubBean.setCondition(condition);
		return busiShopDataSubBean;
	}

}
