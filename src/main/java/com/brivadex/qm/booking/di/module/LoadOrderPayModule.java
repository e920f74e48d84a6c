/*
 * Dagger module that hands out the LoadOrderPayInfoView given to its constructor.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadOrderPayInfoView;

import dagger.Provides;

@dagger.Module
public class LoadOrderPayModule {
    LoadOrderPayInfoView orderPayInfoView;

    public LoadOrderPayModule(LoadOrderPayInfoView orderPayInfoView) {
        this.orderPayInfoView = orderPayInfoView;
    }

    @Provides
    public LoadOrderPayInfoView provideOrderPayView() {
        return orderPayInfoView;
    }

}
