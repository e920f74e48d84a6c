/*
 * Dagger module that hands out the SubmitShopOrderView supplied to its constructor, returning the
 * same stored reference every time.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.SubmitShopOrderView;

import dagger.Provides;

@dagger.Module
public class ConfirmShopOrderModule {
    SubmitShopOrderView shopOrderView;
    public ConfirmShopOrderModule(SubmitShopOrderView shopOrderView) {
        this.shopOrderView = shopOrderView;
    }

    @Provides
    public SubmitShopOrderView provideGetSubmitOrderView() {
        return shopOrderView;
    }
}
