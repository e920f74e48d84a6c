/*
 * Factory for LoadShopDetailInfoView over a ShopDInfoModule. get passes to the static
 * provideGetShopDInfoView, which returns the module's shop detail view after a null check.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadShopDetailInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopDInfoModule_ProvideGetShopDInfoViewFactory implements Factory<LoadShopDetailInfoView> {
    private final ShopDInfoModule module;

    public ShopDInfoModule_ProvideGetShopDInfoViewFactory(ShopDInfoModule module) {
        this.module = module;
    }

    @Override
    public LoadShopDetailInfoView get() {
        return provideGetShopDInfoView(module);
    }

    public static ShopDInfoModule_ProvideGetShopDInfoViewFactory create(ShopDInfoModule module) {
        return new ShopDInfoModule_ProvideGetShopDInfoViewFactory(module);
    }

    public static LoadShopDetailInfoView provideGetShopDInfoView(ShopDInfoModule module) {
        // Only the detail view is checked here, and this factory never reads the module's
        // LoadBusiMerchantInfoView, so a module built with either constructor works with it.
        return Preconditions.checkNotNull(module.provideGetShopDInfoView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
