/*
 * Turns ShopCartInfoModule's provider into a Factory for LoadShopCartDataView. get and the static
 * provideGetLoadShopCartDataView both end in module.provideGetLoadShopCartDataView, whose result
 * must be non-null.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadShopCartDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopCartInfoModule_ProvideGetLoadShopCartDataViewFactory implements Factory<LoadShopCartDataView> {
    /**
     * The module is fixed at construction, but each get re-reads the module's current view instead
     * of caching it.
     */
    private final ShopCartInfoModule module;

    public ShopCartInfoModule_ProvideGetLoadShopCartDataViewFactory(ShopCartInfoModule module) {
        this.module = module;
    }

    @Override
    public LoadShopCartDataView get() {
        return provideGetLoadShopCartDataView(module);
    }

    public static ShopCartInfoModule_ProvideGetLoadShopCartDataViewFactory create(ShopCartInfoModule module) {
        return new ShopCartInfoModule_ProvideGetLoadShopCartDataViewFactory(module);
    }

    public static LoadShopCartDataView provideGetLoadShopCartDataView(ShopCartInfoModule module) {
        // A null view raises a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGetLoadShopCartDataView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
