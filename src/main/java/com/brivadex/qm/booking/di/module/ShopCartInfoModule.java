/*
 * Dagger module that provides the LoadShopCartDataView passed in at construction, so every
 * injection in a component that installs it gets that view.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadShopCartDataView;

import dagger.Provides;

@dagger.Module
public class ShopCartInfoModule {
    LoadShopCartDataView loadShopCartView;

    public ShopCartInfoModule(LoadShopCartDataView loadShopCartView) {
        this.loadShopCartView = loadShopCartView;
    }

    @Provides
    public LoadShopCartDataView provideGetLoadShopCartDataView() {
        return loadShopCartView;
    }

}
