/*
 * Dagger module that offers two views: a LoadShopDetailInfoView, which either constructor sets,
 * and a LoadBusiMerchantInfoView, which only the two-argument constructor sets.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadShopDetailInfoView;

import dagger.Provides;
import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;

@dagger.Module
public class ShopDInfoModule {
    LoadShopDetailInfoView shopDetailInfoView;

    /**
     * Stays null after the one-argument constructor, and provideLoadBusiMechantInfoView then
     * returns null.
     */
    LoadBusiMerchantInfoView busiMerchantInfoView;

    public ShopDInfoModule(LoadShopDetailInfoView shopDetailInfoView) {
        this.shopDetailInfoView = shopDetailInfoView;
    }

    /**
     * Use this constructor when a LoadBusiMerchantInfoView must also be provided.
     */
    public ShopDInfoModule(LoadShopDetailInfoView shopDetailInfoView, LoadBusiMerchantInfoView busiMerchantInfoView) {
        this.shopDetailInfoView = shopDetailInfoView;
        this.busiMerchantInfoView = busiMerchantInfoView;
    }

    @Provides
    public LoadShopDetailInfoView provideGetShopDInfoView() {
        return shopDetailInfoView;
    }

    @Provides
    public LoadBusiMerchantInfoView provideLoadBusiMechantInfoView() {
        return busiMerchantInfoView;
    }

}
