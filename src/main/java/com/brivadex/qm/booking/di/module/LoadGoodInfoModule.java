/*
 * Dagger module returning the LoadGoodInfoView given to its constructor; every provision yields
 * that same stored reference.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadGoodInfoView;

import dagger.Provides;

@dagger.Module
public class LoadGoodInfoModule {
    LoadGoodInfoView loadGoodInfoView;

    public LoadGoodInfoModule(LoadGoodInfoView loadGoodInfoView) {
        this.loadGoodInfoView = loadGoodInfoView;
    }

    @Provides
    public LoadGoodInfoView provideLoadGoodInfoView() {
        return loadGoodInfoView;
    }
}
