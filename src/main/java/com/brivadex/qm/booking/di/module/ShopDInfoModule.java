package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadShopDetailInfoView;

import dagger.Provides;

/**
 * Binds the LoadShopDetailInfoView passed to the constructor. Every request returns that same
 * object.
 */
@dagger.Module
public class ShopDInfoModule {
    LoadShopDetailInfoView shopDetailInfoView;

    public ShopDInfoModule(LoadShopDetailInfoView shopDetailInfoView) {
        this.shopDetailInfoView = shopDetailInfoView;
    }

    @Provides
    public LoadShopDetailInfoView provideGetShopDInfoView() {
        return shopDetailInfoView;
    }

}
