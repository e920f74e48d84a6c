/*
 * Feeds the sport fragment with banners, booking menu entries and merchant lists, each from its
 * own model built from the matching view in the constructor. Every method forwards its type,
 * subBean and refresh arguments unchanged. Merchant loading and paging match SearchInfoPresenter
 * but use a separate model instance, so the two screens share no state here.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadBannerModel;
import com.brivadex.qm.booking.model.LoadBookingModel;
import com.brivadex.qm.booking.model.LoadBusiShopModel;
import com.brivadex.qm.booking.model.entity.BusiShopDataSubBean;
import com.brivadex.qm.booking.view.LoadBannerView;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.booking.view.LoadBusiShopDataView;

public class SportFragmentPresenter {
    LoadBannerModel bannerModel;
    LoadBookingModel bookingModel;
    LoadBusiShopModel busiShopModel;

    public SportFragmentPresenter(LoadBannerView bannerView, LoadBookMenuView bookMenuView, LoadBusiShopDataView busiShopDataView) {
        bannerModel = new LoadBannerModel(bannerView);
        bookingModel = new LoadBookingModel(bookMenuView);
        busiShopModel = new LoadBusiShopModel(busiShopDataView);
    }

    /**
     * 加载Banner信息
     * @param bannerType
     */
    public void loadBanner(int bannerType) {
        bannerModel.loadBanner(bannerType);
    }

    /**
     * 获取预订栏目
     * @param menuType
     * @param isRefresh    是否更新
     */
    public void loadBookMenu(int menuType,boolean isRefresh) {
        bookingModel.loadBookMenu(menuType, isRefresh);
    }

    /**
     * 优选商家
     * @param subBean
     * @param isRefresh
     */
    public void loadBusiShopData(BusiShopDataSubBean subBean, boolean isRefresh) {
        busiShopModel.loadBusiShopData(subBean, isRefresh);
    }

    /**
     * 更多其它分类
     *
     * @param subBean
     * @param isRefresh
     */
    public void loadMoreBusiShopData(BusiShopDataSubBean subBean, boolean isRefresh) {
        busiShopModel.loadMoreBusiShopData(subBean, isRefresh);
    }
}
