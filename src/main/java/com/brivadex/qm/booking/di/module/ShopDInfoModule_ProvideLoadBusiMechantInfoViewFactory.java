/*
 * Dagger factory that supplies a LoadBusiMerchantInfoView by calling the provide method on the
 * ShopDInfoModule given at creation; get() keeps no cache, so each call asks the module again.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopDInfoModule_ProvideLoadBusiMechantInfoViewFactory implements Factory<LoadBusiMerchantInfoView> {
    private final ShopDInfoModule module;

    public ShopDInfoModule_ProvideLoadBusiMechantInfoViewFactory(ShopDInfoModule module) {
        this.module = module;
    }

    @Override
    public LoadBusiMerchantInfoView get() {
        return provideLoadBusiMechantInfoView(module);
    }

    public static ShopDInfoModule_ProvideLoadBusiMechantInfoViewFactory create(ShopDInfoModule module) {
        return new ShopDInfoModule_ProvideLoadBusiMechantInfoViewFactory(module);
    }

    public static LoadBusiMerchantInfoView provideLoadBusiMechantInfoView(ShopDInfoModule instance) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so consumers never receive null.
        return Preconditions.checkNotNull(instance.provideLoadBusiMechantInfoView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
